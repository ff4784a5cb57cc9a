/*
 * Binds one circle post per list row: author info, title, content, images or video, topic, first
 * reply, location and phone model, and the like, dislike and collect buttons. The constructor
 * keeps the activity that is current at that moment; `convert` fills every view for a row and
 * attaches click handlers. The handlers route to thread detail, comment, video, picture-viewer or
 * login pages, or open the share and manager dialogs. The like, dislike and collect handlers
 * change both the shared `CircleDetailBean` and the visible counters, so a later rebind of the
 * same row shows the changed flags. `closeManagerDialog` dismisses only the dialog opened most
 * recently from any row.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.manager.ActivityManager;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.module.topic.view.ShowAllSpan;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;
import cn.net.vellazo.portal.widget.nine.NineGridImageViewAdapter;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Uses the single row layout passed in, and takes the row data from the quick adapter's data list.
 */
public class CircleDetailAdapter extends BaseQuickAdapter<CircleDetailBean, BaseViewHolder> {

    /**
     * Holds only the most recent manager dialog. Each manager click replaces it, so an earlier
     * dialog can no longer be reached through `closeManagerDialog`.
     */
    private PostManagerDialog mManagerDialog;
    /**
     * Captured once in the constructor. The share dialog reads `onSharedOperationListener` from
     * it, so the adapter should be built while the hosting activity is the current one.
     */
    private GfanBaseActivity activity;

    public CircleDetailAdapter(int layoutResId, @Nullable List<CircleDetailBean> data) {
        super(layoutResId, data);
        // Whatever activity `ActivityManager` reports at construction time is kept for the
        // adapter's whole life.
        activity = ActivityManager.getInstance().getActivity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final CircleDetailBean item) {
        TextView tvAttention = (TextView) helper.getView(R.id.tv_circle_detail_attention);//关注标签
        ImageView ivUserImage = (ImageView) helper.getView(R.id.iv_circle_detail_user_image);//用户图像
        // The attention tag is hidden for every row, whatever the item holds.
        tvAttention.setVisibility(View.GONE);
        GlideUtils.loadHeaderCircleImage(mContext, item.getAvatar(), ivUserImage);

        TextView tvNickName = (TextView) helper.getView(R.id.tv_circle_detail_nickname);
        tvNickName.setText(item.getNickname());


        TextView tvLabel = (TextView) helper.getView(R.id.tv_circle_detail_label);//用户头衔
        String label = item.getUser_title();
        if (TextUtils.isEmpty(label)) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(label);
        }

        RelativeLayout rvManager = (RelativeLayout) helper.getView(R.id.rl_circle_detail_manager);//管理员
        String op = item.getOp();
        // An empty `op` hides the manager entry. When shown, the same `op` string and item are
        // handed to the dialog on click.
        if (TextUtils.isEmpty(op)) {
            rvManager.setVisibility(View.GONE);
        } else {
            rvManager.setVisibility(View.VISIBLE);
        }
        rvManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleDetailAdapter.class);
                mManagerDialog = new PostManagerDialog(mContext, op, item);
                mManagerDialog.show();
            }
        });
        RelativeLayout rlBottom = (RelativeLayout) helper.getView(R.id.circle_detail_rl_bottom);//底部布局
        RelativeLayout rlPosition = (RelativeLayout) helper.getView(R.id.item_circle_detail_ll_position);//位置、手机型号布局
        TextView tvContentTitle = (TextView) helper.getView(R.id.tv_circle_detail_content_title);//标题
        TextView tvPosition = (TextView) helper.getView(R.id.tv_circle_detail_position);//位置

        LinearLayout llReply = (LinearLayout) helper.getView(R.id.item_circle_detail_ll_reply);//回复布局
        TextView tvPhone = (TextView) helper.getView(R.id.tv_circle_detail_phone);//手机型号
        TextView tvTopic = (TextView) helper.getView(R.id.tv_circle_detail_topic);//话题


        TextView tvCollect = (TextView) helper.getView(R.id.tv_circle_detail_collect);//收藏

        TextView tvMessage = (TextView) helper.getView(R.id.tv_circle_detail_message);//消息
        TextView tvReplyContent = (TextView) helper.getView(R.id.tv_circle_detail_reply_content);//回复内容
        TextView tvReplyCount = (TextView) helper.getView(R.id.tv_circle_detail_reply_count);//回复总数


        TextView tvLikeCount = (TextView) helper.getView(R.id.tv_circle_detail_like_count);//喜欢的数量

        ImageView ivMyImage = (ImageView) helper.getView(R.id.iv_circle_detail_my_image);//我的图像
        // Shows the signed-in user's own avatar, read from preferences under "portrait", not the
        // post author's.
        String portrait = Cfsp.getInstance().getString("portrait");
        GlideUtils.loadHeaderCircleImage(mContext, portrait, ivMyImage);

        TextView tvTime = (TextView) helper.getView(R.id.tv_circle_detail_time);//时间
        ImageView ivShare = (ImageView) helper.getView(R.id.iv_circle_detail_share);//分享
        ImageView ivMessage = (ImageView) helper.getView(R.id.iv_circle_detail_message);//消息
        LikeButton likeCollect = (LikeButton) helper.getView(R.id.like_circle_detail_collect);//收藏
        LikeButton likeLike = (LikeButton) helper.getView(R.id.like_circle_detail_like);//喜欢
        LikeButton likeUnLike = (LikeButton) helper.getView(R.id.like_circle_detail_unlike);//不喜欢
        NineGridImageView<String> nineGridImageView = (NineGridImageView<String>) helper.getView(R.id.nine_image);//9宫格图像
        TextView tvPublishTime = (TextView) helper.getView(R.id.tv_circle_detail_publish_time);

        ShowAllTextView tvTitle = (ShowAllTextView) helper.getView(R.id.tv_detail);
        LinearLayout llClick = (LinearLayout) helper.getView(R.id.ll_click);

        ImageView ivVideo = (ImageView) helper.getView(R.id.video_view);
        ImageView ivVideoLabel = (ImageView) helper.getView(R.id.video_view_icon);
        // The collect state is set here, before the collect listener is attached further down.
        if (item.getCollected() == 1) {
            likeCollect.setLiked(true);
        } else {
            likeCollect.setLiked(false);
        }
        // Opens thread detail with the last flag `true`; the content span and `llClick` below pass
        // `false` for it.
        rlBottom.setOnClickListener(v -> ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(),item.getTid(),false,true));
        tvPublishTime.setText(item.getPub_time());
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleDetailAdapter.class);
                showShareDialog(item);
            }
        });

        // Only an `admired` value of 1 counts as liked; any other value shows the button as not
        // liked.
        likeLike.setLiked(item.getAdmired() == 1);
        likeLike.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                // Without login, the button is put back to unliked and the login page opens; the
                // item and counter stay unchanged.
                if (!Util.isUserLogin()) {
                    likeLike.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().like(item.getTid());
                    int count;
                    count = item.getAdmire_count();
                    // Liking while the dislike is active cancels the dislike's minus one as well.
                    // For example, a count of 10 with the dislike on becomes 12; with the dislike
                    // off it becomes 11.
                    if (likeUnLike.isLiked()) {
                        item.setAdmire_count(count + 2);
                    } else {
                        item.setAdmire_count(count + 1);
                    }
                    item.setTrampled(0);
                    item.setAdmired(1);
                    // Liked and disliked are kept mutually exclusive, both on the item and on the
                    // buttons.
                    likeUnLike.setLiked(false);
                    // The shown value is clamped at 0, but the item keeps any negative count.
                    if (item.getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                    }
                }


            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    // A not-logged-in user cannot undo the like: the button is forced back on and
                    // login is launched.
                    likeLike.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // `LikeManager.like` is called for both liking and unliking, so it is given
                    // only the tid and no direction.
                    LikeManager.getInstance().like(item.getTid());
                    int count = item.getAdmire_count();
                    item.setAdmire_count(count - 1);
                    if (item.getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                    }
                    item.setAdmired(0);
                }

            }
        });
        // The dislike listener mirrors the like listener with the signs reversed. It also goes
        // through `LikeManager.unLike`, for both setting and clearing the dislike.
        likeUnLike.setLiked(item.getTrampled() == 1);
        likeUnLike.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    likeUnLike.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().unLike(item.getTid());
                    int count;
                    count = item.getAdmire_count();
                    // Disliking over an active like removes the like's plus one too. For example,
                    // a count of 10 with the like on becomes 8.
                    if (likeLike.isLiked()) {
                        item.setAdmire_count(count - 2);
                    } else {
                        item.setAdmire_count(count - 1);
                    }
                    if (item.getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                    }
                    likeLike.setLiked(false);
                    item.setAdmired(0);
                    item.setTrampled(1);
                }


            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    likeUnLike.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // Clearing a dislike adds back the one it took. For example, a count of -1
                    // becomes 0 and shows 0.
                    LikeManager.getInstance().unLike(item.getTid());
                    int count = item.getAdmire_count();
                    item.setAdmire_count(count + 1);
                    if (item.getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                    }
                    item.setTrampled(0);
                }

            }
        });

        // The collect handlers below parse this text back as their running count. Because it is
        // written with `String.valueOf`, it always parses.
        tvCollect.setText(String.valueOf(item.getCollect_count()));


        likeCollect.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    likeCollect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().collect(item.getTid());
                    // The count comes from the visible text, not the item, and only the text is
                    // updated; `collect_count` on the item is left as it was.
                    int count = Integer.parseInt(tvCollect.getText().toString());
                    tvCollect.setText(String.valueOf(count + 1));
                    item.setCollected(1);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    likeCollect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // `LikeManager.collect` is called both to collect and to uncollect; the tid
                    // alone is passed.
                    LikeManager.getInstance().collect(item.getTid());
                    int count = Integer.parseInt(tvCollect.getText().toString());
                    tvCollect.setText(String.valueOf(count - 1));
                    item.setCollected(0);

                }
            }
        });
        // The reply icon opens the comment page with the reply count captured at bind time and the
        // auto flag `false`.
        clickReply(ivMessage, item.getTid(), false, item.getReply_count());


        String title = item.getTitle();
        tvContentTitle.setText(title);

        tvPosition.setText(item.getPosition());
        tvPhone.setText(item.getPhone_model());

        // Position and phone model each hide when empty. Their shared container hides only when
        // both are hidden.
        tvPosition.setVisibility(
                TextUtils.isEmpty(item.getPosition()) ? View.GONE : View.VISIBLE);

        tvPhone.setVisibility(
                TextUtils.isEmpty(item.getPhone_model()) ? View.GONE : View.VISIBLE);
        if (tvPosition.getVisibility() == View.GONE && tvPhone.getVisibility() == View.GONE) {
            rlPosition.setVisibility(View.GONE);
        } else {
            rlPosition.setVisibility(View.VISIBLE);
        }
        final List<CircleDetailBean.TopicListBeanX> topic = item.getTopic_list();
        // Only the first topic is shown, wrapped as `#name#`. Tapping it opens that topic's main
        // page by its id.
        if (topic != null && topic.size() > 0) {
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText("#" + topic.get(0).getTopic_name() + "#");
            tvTopic.setOnClickListener(v -> RouterUtils.getInstance().gotoTopicMainPage(topic.get(0).getTopic_id()));
        } else {
            tvTopic.setVisibility(View.GONE);
        }


        tvMessage.setText(String.valueOf(item.getReply_count()));
        // Unlike the like handlers, this initial value is not clamped at 0.
        tvLikeCount.setText(String.valueOf(item.getAdmire_count()));


        List<CircleDetailBean.ReplyListBeanX> replyListBean = item.getReply_list();
        // Only the first reply is previewed. The count line uses the `look_how_much_reply` format
        // with the total reply count, and the whole block opens the comment page.
        if (replyListBean != null && replyListBean.size() > 0) {
            llReply.setVisibility(View.VISIBLE);
            CircleDetailBean.ReplyListBeanX bean = replyListBean.get(0);
            setReplyText(tvReplyContent, bean.getNickname(), bean.getContent());
            tvReplyCount.setText(String.format(mContext.getResources().getString(R.string.look_how_much_reply), item.getReply_count()));
            clickReply(llReply, item.getTid(), false, item.getReply_count());
        } else {
            llReply.setVisibility(View.GONE);
        }

        // Shows today's month and day from the device clock, not a value from the item.
        setCurrentTime(tvTime);
        // Attachment type 1 shows the nine-grid of images and type 2 a video cover. Any other
        // value hides both.
        int att_type = item.getAtt_type();//1：图片，2：视频
        if (att_type == 1) {
            List<String> imageList = new ArrayList<>();
            List<CircleDetailBean.ImageListBeanX> list = item.getImage_list();
            // A null image list gives an empty list to the grid. Thumbnails are shown here, while
            // the viewer gets full image URLs.
            if (list != null) {
                for (int i = 0, size = list.size(); i < size; i++) {
                    imageList.add(list.get(i).getThumb_url());
                }
            }
            setNineLayout(nineGridImageView, imageList, item);
            ivVideo.setVisibility(View.GONE);
            ivVideoLabel.setVisibility(View.GONE);
        } else if (att_type == 2) {//视频
            nineGridImageView.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
            ivVideoLabel.setVisibility(View.VISIBLE);
            if (item.getVideo_info() != null) {
                // Without a thumbnail URL, the video URL itself is handed to the image loader as
                // the cover source.
                if (TextUtils.isEmpty(item.getVideo_info().getThumb_url())) {
                    GlideUtils.loadImage(mContext, item.getVideo_info().getVideo_url(), ivVideo);
                } else {
                    GlideUtils.loadImage(mContext, item.getVideo_info().getThumb_url(), ivVideo);
                }
            }

            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CircleDetailAdapter.class);
                    RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
                }
            });
        } else {
            nineGridImageView.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            ivVideoLabel.setVisibility(View.GONE);
        }


        String q = item.getContent();
        // Null content becomes an empty string. Otherwise full-width characters are turned into
        // ASCII before trimming, so a leading full-width space (12288) is converted to 32 and then
        // removed by `trim`.
        String questionDesc = q == null ? "" : ToDBC(q).trim();
        // The text is cut to 3 lines with a "详情" link appended. Tapping that link or the
        // surrounding `llClick` opens the thread detail with the last flag `false`.
        tvTitle.setMaxShowLines(3);
        tvTitle.setMyText(questionDesc, "详情");
        tvTitle.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(),item.getTid(),false,false);
            }
        });

        llClick.setOnClickListener(v -> ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(),item.getTid(),false,false));
    }


    @SuppressLint("SetTextI18n")
    private void setCurrentTime(TextView tvTime) {
        Calendar calendar = Calendar.getInstance();
        // `Calendar.MONTH` counts from 0, so 1 is added. On March 5 this gives `month` 3, and the
        // text becomes "3-5".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        tvTime.setText(month + "-" + day);
    }

    /**
     * 回复者昵称加粗显示，后接回复内容
     */
    private void setReplyText(TextView tvReplyBean, String name, String content) {
        // With an empty name or content, the view's text is cleared and the method returns.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
            tvReplyBean.setText(null);
            return;
        }
        // The text is cleared first because the name span and the content are then appended to
        // whatever the view holds.
        tvReplyBean.setText(null);

        SpannableString spn = new SpannableString(name + ":");
        // This span serves only to style the name: no underline, black color and fake bold. Its
        // click does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(android.R.color.black));
                ds.setFakeBoldText(true);
            }
        };
        // The span covers the name and its trailing colon. The content appended afterwards stays
        // unstyled.
        spn.setSpan(clickableSpan, 0, spn.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvReplyBean.append(spn);

        tvReplyBean.append(content);

    }

    //分享
    private void showShareDialog(CircleDetailBean bean) {
        // Builds the share dialog for this tid with type 1 and a share image bean made from the
        // post. Results go to the listener of the activity captured in the constructor.
        DialogManager.getInstance().createShareDialog(mContext, bean.getTid(), 1, createShareImageBean(bean))
                .setSharedOperationListener(activity.onSharedOperationListener)
                .setCancelable(true).showShareDialog();

    }

    /**
     * `tID`, `size` and `auto` are captured when bound. The comment page gets the reply count as
     * it was at bind time, even if the item changes later.
     */
    private void clickReply(
            View view, int tID, boolean auto, int size) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleDetailAdapter.class);
                RouterUtils.getInstance().gotoCommmentPage(tID, size, auto);
            }
        });
    }

    /**
     * 设置九宫格
     */
    private void setNineLayout(
            NineGridImageView<String> nineGridImageView, List<String> list, CircleDetailBean item) {
        // A fresh adapter is installed on every bind. Images are loaded in the loop below, not by
        // the adapter's display callback.
        nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemImageClick(context, imageView, index, list);
                ImageOrVideoBean bean = new ImageOrVideoBean();
                bean.setAvatar(item.getAvatar());
                bean.setTitle(item.getTitle());
                bean.setCollected(item.getCollected());
                bean.setAdmired(item.getAdmired());
                bean.setTid(item.getTid());
                bean.setNickname(item.getNickname());
                bean.setCircle_id(item.getCircle_id());
                bean.setCircle_logo(item.getCircle_logo());
                bean.setCircle_name(item.getCircle_name());
                bean.setReply_count(item.getReply_count());
                bean.setContent(item.getContent());
                bean.setSummary(item.getSummary());
                bean.setCircle_desc(item.getCircle_desc());
                bean.setPub_time(item.getPub_time());
                List<ImageOrVideoBean.ImageListBean> imageListBeans = new ArrayList<>();

                List<CircleDetailBean.ImageListBeanX> imageListBeanXES = item.getImage_list();
                // A null or empty image list leaves the copied list empty, not null.
                if (imageListBeanXES != null && imageListBeanXES.size() > 0) {
                    for (CircleDetailBean.ImageListBeanX beanX : imageListBeanXES) {
                        ImageOrVideoBean.ImageListBean imageBean = new ImageOrVideoBean.ImageListBean();
                        imageBean.setImage_url(beanX.getImage_url());
                        imageBean.setThumb_url(beanX.getThumb_url());
                        imageListBeans.add(imageBean);
                    }
                }
                bean.setImage_list(imageListBeans);


                //跳转图片浏览页面
                RouterUtils.getInstance().gotoPicTuresDetailPages(item.getTid(), index, bean);
            }
        });
        // The loop relies on the grid having no more children than `list` has entries after this
        // call, because each child index is looked up in `list`.
        nineGridImageView.setImagesData(list);
        int count = nineGridImageView.getChildCount();
        for (int i = 0; i < count; i++) {
            WithTextImageView imageView = (WithTextImageView) nineGridImageView.getChildAt(i);
            String url = list.get(i);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // The extension check ignores case, so "A.GIF" is marked type 1 (gif) and everything
            // else type 0.
            if (url.toLowerCase().endsWith(".gif")) {
                imageView.setImageType(1);
            } else {
                imageView.setImageType(0);
            }

            // The tag keyed by the view's id remembers the URL last loaded into that cell. A
            // recycled cell already showing the same URL is not reloaded.
            if (!TextUtils.equals(url, (String) imageView.getTag(imageView.getId()))) {
                GlideUtils.loadImageRoundNoGif(mContext, imageView, url);
                imageView.setTag(imageView.getId(), url);
            }
        }
    }

    /**
     * Does nothing if no manager dialog has been opened yet. Otherwise it dismisses the last one
     * created.
     */
    public void closeManagerDialog() {
        if (mManagerDialog != null) {
            mManagerDialog.dismiss();
        }
    }

    /**
     * Turns full-width characters into their ASCII forms. The ideographic space 12288 becomes a
     * plain space 32; characters strictly between 65280 and 65375 move down by 65248, so
     * full-width 'A' (65313) becomes 'A' (65). Every other character is kept as is.
     */
    private String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    //创建分享
    private ShareImageBean createShareImageBean(CircleDetailBean bean) {
        ShareImageBean shareImageBean = new ShareImageBean();
        // The top block of the share image describes the circle; the content block describes the
        // post and its author.
        shareImageBean.setTopLogoString(bean.getCircle_logo());
        shareImageBean.setTopName(bean.getCircle_name());
        shareImageBean.setTopDesc(bean.getCircle_desc());
        shareImageBean.setContentLogoString(bean.getAvatar());
        shareImageBean.setContentUserTitle(bean.getUser_title());
        shareImageBean.setContentUserName(bean.getUsername());
        shareImageBean.setContentTitle(bean.getTitle());
        shareImageBean.setContentDesc(bean.getContent());
        // The nickname set here replaces the username set a few lines above, so the share image
        // shows the nickname.
        shareImageBean.setContentUserName(bean.getNickname());
        shareImageBean.setContentPublishTime(bean.getPub_time());
        List<ShareImageBean.SimpleShareImageBean> images = new ArrayList<>();
        if (bean.getImage_list() != null) {
            for (CircleDetailBean.ImageListBeanX x : bean.getImage_list()) {
                ShareImageBean.SimpleShareImageBean simple = new ShareImageBean.SimpleShareImageBean();
                // Every image entry gets the same type: 2 when the post has a non-empty video URL,
                // otherwise 1. The full image URL is used, not the thumbnail.
                simple.setType(bean.getVideo_info() != null && !TextUtils.isEmpty(bean.getVideo_info().getVideo_url()) ? 2 : 1);
                simple.setImageUrl(x.getImage_url());
                images.add(simple);
            }
        }
        shareImageBean.setImageList(images);
        // The share bean itself is always type 1, whatever the post's attachment type.
        shareImageBean.setType(1);
        return shareImageBean;
    }
}
