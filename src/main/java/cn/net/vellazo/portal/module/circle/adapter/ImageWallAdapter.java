/*
 * Lays out each adapter row as a wall of up to ten fixed slots, one per CircleCategoryBean in the
 * row's list. For each filled slot it loads a cover thumbnail, shows the reply and like counts,
 * and wires the taps. The cover opens a page chosen from link_mode and att_type, the reply count
 * and icon open the comment page, and the like button goes through LikeManager after a login
 * check. The parallel view-id arrays tie slot i to its views, and slots past the list's end are
 * hidden.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

public class ImageWallAdapter extends BaseQuickAdapter<List<CircleCategoryBean>, BaseViewHolder> {

    /**
     * The six id arrays are parallel: index i names the views of slot i, so all six must keep ten
     * entries in the same order.
     */
    private static final int[] ID_COVER = {R.id.item_image_wall_iv_1, R.id.item_image_wall_iv_2
            , R.id.item_image_wall_iv_3, R.id.item_image_wall_iv_4, R.id.item_image_wall_iv_5
            , R.id.item_image_wall_iv_6, R.id.item_image_wall_iv_7, R.id.item_image_wall_iv_8
            , R.id.item_image_wall_iv_9, R.id.item_image_wall_iv_10};

    private static final int[] ID_REPLY_NUMBER = {R.id.item_image_wall_tv_reply_number_1, R.id.item_image_wall_tv_reply_number_2
            , R.id.item_image_wall_tv_reply_number_3, R.id.item_image_wall_tv_reply_number_4, R.id.item_image_wall_tv_reply_number_5
            , R.id.item_image_wall_tv_reply_number_6, R.id.item_image_wall_tv_reply_number_7, R.id.item_image_wall_tv_reply_number_8
            , R.id.item_image_wall_tv_reply_number_9, R.id.item_image_wall_tv_reply_number_10};

    private static final int[] ID_LIKE_NUMBER = {R.id.item_image_wall_tv_like_number_1, R.id.item_image_wall_tv_like_number_2
            , R.id.item_image_wall_tv_like_number_3, R.id.item_image_wall_tv_like_number_4, R.id.item_image_wall_tv_like_number_5
            , R.id.item_image_wall_tv_like_number_6, R.id.item_image_wall_tv_like_number_7, R.id.item_image_wall_tv_like_number_8
            , R.id.item_image_wall_tv_like_number_9, R.id.item_image_wall_tv_like_number_10};

    private static final int[] ID_REPLY_IMAGE = {R.id.item_image_wall_iv_reply_1, R.id.item_image_wall_iv_reply_2
            , R.id.item_image_wall_iv_reply_3, R.id.item_image_wall_iv_reply_4, R.id.item_image_wall_iv_reply_5
            , R.id.item_image_wall_iv_reply_6, R.id.item_image_wall_iv_reply_7, R.id.item_image_wall_iv_reply_8
            , R.id.item_image_wall_iv_reply_9, R.id.item_image_wall_iv_reply_10};

    private static final int[] ID_LIKE_BUTTON = {R.id.item_image_wall_like_1, R.id.item_image_wall_like_2
            , R.id.item_image_wall_like_3, R.id.item_image_wall_like_4, R.id.item_image_wall_like_5
            , R.id.item_image_wall_like_6, R.id.item_image_wall_like_7, R.id.item_image_wall_like_8
            , R.id.item_image_wall_like_9, R.id.item_image_wall_like_10};

    /**
     * Container of each slot; the bind loop shows or hides it by index, matching the other arrays.
     */
    private static final int[] ID_RL = {R.id.rl_image_1, R.id.rl_image_2
            , R.id.rl_image_3, R.id.rl_image_4, R.id.rl_image_5
            , R.id.rl_image_6, R.id.rl_image_7, R.id.rl_image_8
            , R.id.rl_image_9, R.id.rl_image_10};

    public ImageWallAdapter(int layoutResId, @Nullable List<List<CircleCategoryBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<CircleCategoryBean> item) {

        // A null or empty list changes nothing in the row.
        if (item != null && item.size() > 0) {

            int len = item.size();

            // the layout holds at most 10 slots
            if (len > 10) {

            } else {

                // Slots 0 to len-1 are made visible. Later slots are hidden after the loop.
                for (int i = 0; i < len; i++) {
                    RelativeLayout rl = helper.getView(ID_RL[i]);
                    rl.setVisibility(View.VISIBLE);
                    CircleCategoryBean bean = item.get(i);

                    ImageView ivCover = helper.getView(ID_COVER[i]);
                    // att_type 1 uses the first image's thumbnail and 2 uses the video's
                    // thumbnail. Any other type, an empty image list or missing video info loads
                    // nothing into the cover.
                    if (bean.getAtt_type() == 1) {
                        List<CircleCategoryBean.ImageListBean> imageList = bean.getImage_list();

                        if (imageList != null && imageList.size() > 0) {
                            GlideUtils.loadImage(mContext, imageList.get(0).getThumb_url(), ivCover);
                        }
                    } else if (bean.getAtt_type() == 2) {
                        CircleCategoryBean.VideoInfoBean videoInfo = bean.getVideo_info();
                        if (videoInfo != null) {
                            GlideUtils.loadImage(mContext, videoInfo.getThumb_url(), ivCover);
                        }
                    }

                    ivCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ImageWallAdapter.class);
                            // link_mode is tested first: long_text, rich_text and url each open
                            // their own page whatever att_type is. Only when none matches does
                            // att_type 1 build a picture bean; every other type opens the video
                            // page.
                            String link_mode = bean.getLink_mode();
                            if (TextUtils.equals(link_mode, "long_text")) {
                                RouterUtils.getInstance().gotoPhotoTextDetailPage(bean.getTid(),false,false);
                            } else if (TextUtils.equals(link_mode, "rich_text")) {
                                RouterUtils.getInstance().gotoRichTextDetailPage(bean.getTid(),false,false);
                            } else if (TextUtils.equals(bean.getLink_mode(), "url")) {
                                RouterUtils.getInstance().launchWebView(bean.getTitle(), bean.getUrl());
                            } else if (bean.getAtt_type() == 1) {
                                // Copies title, author, counts, content, summary and time from the
                                // category bean into a new ImageOrVideoBean. Each image entry is
                                // converted to the other bean's ImageListBean type, keeping both
                                // URLs.
                                ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();
                                imageOrVideoBean.setAvatar(bean.getAvatar());
                                imageOrVideoBean.setTitle(bean.getTitle());
                                imageOrVideoBean.setCollected(bean.getCollected());
                                imageOrVideoBean.setAdmired(bean.getAdmired());
                                imageOrVideoBean.setTid(bean.getTid());
                                imageOrVideoBean.setNickname(bean.getNickname());
                                imageOrVideoBean.setReply_count(bean.getReply_count());
                                imageOrVideoBean.setContent(bean.getContent());
                                imageOrVideoBean.setSummary(bean.getSummary());
                                imageOrVideoBean.setPub_time(bean.getPub_time());
                                // An absent or empty source list still leaves a non-null, empty
                                // list on the new bean.
                                List<ImageOrVideoBean.ImageListBean> imageListBeans = new ArrayList<>();
                                List<CircleCategoryBean.ImageListBean> imageList = bean.getImage_list();
                                if (imageList != null && imageList.size() > 0) {
                                    for (CircleCategoryBean.ImageListBean ils : imageList) {
                                        ImageOrVideoBean.ImageListBean tempBean = new ImageOrVideoBean.ImageListBean();
                                        tempBean.setImage_url(ils.getImage_url());
                                        tempBean.setThumb_url(ils.getThumb_url());
                                        imageListBeans.add(tempBean);
                                    }
                                }
                                imageOrVideoBean.setImage_list(imageListBeans);
                                RouterUtils.getInstance().gotoPicTuresDetailPages(bean.getTid(), 0, imageOrVideoBean);
                            } else {
                                RouterUtils.getInstance().gotoVideoDetailPage(bean.getTid());
                            }
                        }
                    });

                    TextView tvReplyNumber = helper.getView(ID_REPLY_NUMBER[i]);

                    tvReplyNumber.setText(String.valueOf(bean.getReply_count()));

                    TextView tvLikeNumber = helper.getView(ID_LIKE_NUMBER[i]);

                    tvLikeNumber.setText(String.valueOf(bean.getAdmire_count()));

                    ImageView ivReplyImage = helper.getView(ID_REPLY_IMAGE[i]);

                    // The reply count text and the reply icon both open the comment page with this
                    // post's tid and reply count.
                    tvReplyNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ImageWallAdapter.class);
                            RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), bean.getReply_count(), false);
                        }
                    });

                    ivReplyImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ImageWallAdapter.class);
                            RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), bean.getReply_count(), false);
                        }
                    });

                    LikeButton likeButton = helper.getView(ID_LIKE_BUTTON[i]);


                    // Any admired value other than 1 shows the button unliked.
                    if(bean.getAdmired() == 1){
                        likeButton.setLiked(true);
                    }else{
                        likeButton.setLiked(false);
                    }

                    // Both callbacks send the same LikeManager.like(tid) and differ only in how
                    // they update the bean and the shown count. When no user is logged in, each
                    // resets the button and opens login, leaving the bean unchanged.
                    likeButton.setOnLikeListener(new OnLikeListener() {
                        @Override
                        public void liked(LikeButton likeButton) {
                            if(Util.isUserLogin()) {
                                LikeManager.getInstance().like(bean.getTid());
                                bean.setAdmired(1);
                                // Example: a count of 4 is stored as 5, and the label shows 5.
                                int admire_count = bean.getAdmire_count();
                                bean.setAdmire_count(admire_count + 1);
                                if (bean.getAdmire_count() <= 0)
                                    tvLikeNumber.setText(String.valueOf(0));
                                else
                                    tvLikeNumber.setText(String.valueOf(bean.getAdmire_count()));
                            }else{
                                // Sets the button back to unliked, since no like was sent for a
                                // logged-out user.
                                likeButton.setLiked(false);
                                RouterUtils.getInstance().launchLogin();
                            }
                        }
                        @Override
                        public void unLiked(LikeButton likeButton) {
                            if(Util.isUserLogin()) {
                                LikeManager.getInstance().like(bean.getTid());
                                bean.setAdmired(0);
                                int admire_count = bean.getAdmire_count();
                                bean.setAdmire_count(admire_count - 1);
                                // Only the label is clamped at 0; the bean keeps the raw value.
                                // For example, un-liking at count 0 stores -1 but shows 0.
                                if (bean.getAdmire_count() <= 0)
                                    tvLikeNumber.setText(String.valueOf(0));
                                else
                                    tvLikeNumber.setText(String.valueOf(bean.getAdmire_count()));
                            }else{
                                // Sets the button back to liked, since no un-like was sent.
                                likeButton.setLiked(true);
                                RouterUtils.getInstance().launchLogin();
                            }
                        }
                    });
                }
                // Hides slots len through 9. For example, a list of 3 hides slots 3 to 9,
                // including any left visible by an earlier bind of this holder.
                for (int i = len; i < ID_RL.length; i++) {
                    RelativeLayout rl = helper.getView(ID_RL[i]);
                    rl.setVisibility(View.GONE);
                }
            }
        }
    }
}
