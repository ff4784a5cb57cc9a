/*
 * Lays out one row of up to ten posts: each adapter item is a list of posts, and each post fills
 * one of ten fixed slots declared in the item layout. Slot i is wired from the i-th entry of six
 * parallel id arrays, so a post's container, image, counts, comment icon and like button all come
 * from the same index. Image taps route by link mode, then by attachment type, to a detail, web,
 * picture or video page through RouterUtils. Count taps open comments, and the like button updates
 * the post bean and its count text in place. Rows that are null, empty or longer than ten posts
 * are left unbound.
 */
package cn.net.vellazo.portal.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.like.LikeButton;
import com.like.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PostGridAdapter extends BaseQuickAdapter<List<PostBean>, BaseViewHolder> {

    /**
     * Ten ids per array; all six arrays are parallel and must keep the same order and length,
     * which also caps a row at ten posts.
     */
    private static final int[] imageIds = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5,
            R.id.img_6, R.id.img_7, R.id.img_8, R.id.img_9, R.id.img_10};
    private static final int[] replyCountIds = {R.id.img_1_reply, R.id.img_2_reply, R.id.img_3_reply, R
            .id.img_4_reply, R.id.img_5_reply, R.id.img_6_reply, R.id.img_7_reply, R.id.img_8_reply, R.id
            .img_9_reply, R.id.img_10_reply};
    private static final int[] admireCountIds = {R.id.img_1_admire, R.id.img_2_admire, R.id.img_3_admire,
            R.id.img_4_admire, R.id.img_5_admire, R.id.img_6_admire, R.id.img_7_admire, R.id.img_8_admire,
            R.id.img_9_admire, R.id.img_10_admire};
    private static final int[] commentIconIds = {R.id.img_1_comment, R.id.img_2_comment, R.id.img_3_comment,
            R.id.img_4_comment, R.id.img_5_comment, R.id.img_6_comment, R.id.img_7_comment, R.id
            .img_8_comment, R.id.img_9_comment, R.id.img_10_comment};
    private static final int[] likeButtonIds = {R.id.img_1_like_btn, R.id.img_2_like_btn, R.id.img_3_like_btn,
            R.id.img_4_like_btn, R.id.img_5_like_btn, R.id.img_6_like_btn, R.id.img_7_like_btn, R.id
            .img_8_like_btn, R.id.img_9_like_btn, R.id.img_10_like_btn};
    /**
     * Each slot's container is switched between VISIBLE and INVISIBLE, so a short row keeps the
     * space of its hidden slots.
     */
    private static final int[] containerIds = {R.id.re_post_comment_1, R.id.re_post_comment_2, R.id.re_post_comment_3, R
            .id.re_post_comment_4, R.id.re_post_comment_5, R.id.re_post_comment_6, R.id.re_post_comment_7, R
            .id.re_post_comment_8, R.id.re_post_comment_9, R.id.re_post_comment_10};

    public PostGridAdapter(int layoutResId, @Nullable List<List<PostBean>> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, List<PostBean> item) {
        //判空
        if (item == null || item.size() <= 0) {
            // The reused view is left as it was last bound; no slot is shown or hidden for an
            // empty row.
            return;
        }
        // More than ten posts would run past the id arrays, so such rows are skipped whole rather
        // than cut to ten.
        if (item.size() > 10) {
            return;
        }
        // Slots below item.size() are made visible here; later slots are hidden after the loop.
        for (int i = 0; i < item.size(); i++) {
            RelativeLayout linearLayout = helper.getView(containerIds[i]);
            linearLayout.setVisibility(View.VISIBLE);

            final PostBean post = item.get(i);
            ImageView imageView = helper.getView(imageIds[i]);
            // Type 1 shows the first image's thumbnail and type 2 the video thumbnail; any other
            // type clears the image.
            if (post.getAtt_type() == 1) {

                List<PostBean.ImageListBeanX> list = post.getImage_list();
                // With a null or empty image list the image view is not touched for this post.
                if (list != null && list.size() > 0) {
                    GlideImageLoader2.loadRoundedImageDefault(mContext, imageView, list.get(0).getThumb_url(), 3);
                }
            } else if (post.getAtt_type() == 2) {
                PostBean.VideoInfoBean videoInfoBean = post.getVideo_info();
                if (videoInfoBean != null) {
                    GlideImageLoader2.loadRoundedImageDefault(mContext, imageView, videoInfoBean.getThumb_url(), 3);
                }
            } else {
                imageView.setImageDrawable(null);
            }
            // The listener is reset on every bind and captures this slot's post, so a recycled
            // slot opens the post it currently shows.
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Link mode takes priority over attachment type: long_text, rich_text and url
                    // each pick a page whatever att_type is. Only when none match does att_type 1
                    // open the picture page, and every other att_type opens the video page.
                    String linkMode = post.getLink_mode();
                    if (TextUtils.equals(linkMode, "long_text")) {
                        //text
                        RouterUtils.getInstance().gotoPhotoTextDetailPage(post.getTid(), false, false);
                    } else if (TextUtils.equals(linkMode, "rich_text")) {
                        //richtext
                        RouterUtils.getInstance().gotoRichTextDetailPage(post.getTid(), false, false);
                    } else if (TextUtils.equals(post.getLink_mode(), "url")) {
                        RouterUtils.getInstance().launchWebView(post.getTitle(), post.getUrl());
                    } else if (post.getAtt_type() == 1) {
                        //图片
                        ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();
                        imageOrVideoBean.setAvatar(post.getAvatar());
                        imageOrVideoBean.setTitle(post.getTitle());
                        imageOrVideoBean.setCollected(post.getCollected());
                        imageOrVideoBean.setAdmired(post.getAdmired());
                        imageOrVideoBean.setTid(post.getTid());
                        imageOrVideoBean.setNickname(post.getNickname());
                        imageOrVideoBean.setReply_count(post.getReply_count());
                        imageOrVideoBean.setContent(post.getContent());
                        imageOrVideoBean.setSummary(post.getSummary());
                        imageOrVideoBean.setPub_time(post.getPub_time());
                        // Each image entry's full and thumb URLs are copied into the picture
                        // bean's own list type; a null image list yields an empty list.
                        List<ImageOrVideoBean.ImageListBean> imageList = new ArrayList<>();
                        List<PostBean.ImageListBeanX> list = post.getImage_list();
                        if (list != null && list.size() > 0) {
                            for (PostBean.ImageListBeanX imageListBeanX : list) {
                                ImageOrVideoBean.ImageListBean listBean = new ImageOrVideoBean.ImageListBean();
                                listBean.setImage_url(imageListBeanX.getImage_url());
                                listBean.setThumb_url(imageListBeanX.getThumb_url());
                                imageList.add(listBean);
                            }
                        }
                        imageOrVideoBean.setImage_list(imageList);
                        RouterUtils.getInstance().gotoNewPicturePage(post, 0);

                    } else {
                        //video
                        RouterUtils.getInstance().gotoVideoDetailPage(post.getTid());
                    }
                }
            });
            // Both counts are written from the bean on each bind; the like listener later rewrites
            // the admire text from the bean, not from the view.
            TextView replyCount = helper.getView(replyCountIds[i]);
            replyCount.setText(String.valueOf(post.getReply_count()));
            TextView admireCountView = helper.getView(admireCountIds[i]);
            admireCountView.setText(String.valueOf(post.getAdmire_count()));
            ImageView commentIcon = helper.getView(commentIconIds[i]);
            // The count text and the icon beside it open the same comment page with the post id
            // and its current reply count.
            replyCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoCommmentPage(post.getTid(), post.getReply_count(), false);
                }
            });
            commentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoCommmentPage(post.getTid(), post.getReply_count(), false);
                }
            });
            LikeButton likeButton = helper.getView(likeButtonIds[i]);
            likeButton.setLiked(post.getAdmired() == 1);
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // A logged-out tap is undone and the login page opened; the bean is left
                    // unchanged.
                    if (!UserSession.isLogin()) {
                        likeButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    } else {
                        // Liking and unliking both send the same like call with the post id; the
                        // bean count is adjusted locally without waiting for a result.
                        LikeManager.getInstance().like(post.getTid());
                        int count = post.getAdmire_count();
                        post.setAdmire_count(count + 1);
                        post.setAdmired(1);
                        admireCountView.setText(post.getAdmire_count() <= 0 ? String.valueOf(0) : String.valueOf(post.getAdmire_count()));
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!UserSession.isLogin()) {
                        likeButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    } else {
                        LikeManager.getInstance().like(post.getTid());
                        int count = post.getAdmire_count();
                        // The display is clamped at zero. For example, a bean count of 0 becomes
                        // -1 here but shows "0"; a later like brings the bean back to 0, still
                        // showing "0".
                        post.setAdmire_count(count - 1);
                        post.setAdmired(0);
                        admireCountView.setText(String.valueOf(post.getAdmire_count() <= 0 ? 0 : post.getAdmire_count()));
                    }
                }
            });
        }
        // Slots from item.size() up to nine are hidden; for example, a row of 7 posts hides
        // indexes 7, 8 and 9.
        for (int i = item.size(); i < containerIds.length; i++) {
            View slot = helper.getView(containerIds[i]);
            slot.setVisibility(View.INVISIBLE);
        }

    }
}
