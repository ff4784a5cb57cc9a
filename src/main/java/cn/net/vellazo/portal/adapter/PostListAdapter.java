/*
 * Turns a list of post entries into RecyclerView rows, picking one of eleven row layouts from each
 * entry's item type and filling that layout's views from the entry's PostBean. The constructor
 * links each type number to a layout. The BaseMultiItemQuickAdapter base calls convert() for each
 * bound row. convert() first sets the shared video icon, then hands off to one bind method, then
 * sets up a row click that opens the thread and sends a report. It also sets up two LikeButtons
 * whose listeners change the bean's admire and trample fields in place and call LikeManager. The
 * circle id and name from the constructor decide whether trackClickEvent sends anything. The topic
 * fields and managerDialog are adapter-wide state that the last clicked row overwrites.
 */
package cn.net.vellazo.portal.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.post.PostNineWidget;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.like.LikeButton;
import com.like.OnLikeListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each PostItemEntity gives its layout through getItemType() and its data through getPost(); rows
 * whose post is null get no binding at all in convert().
 */
public class PostListAdapter extends BaseMultiItemQuickAdapter<PostItemEntity, BaseViewHolder> {

    /**
     * Set only in the constructor; trackClickEvent drops every event when this is 0 or less or
     * when circleName is blank, so an adapter built with circleId 0 never reports content clicks
     * or like clicks.
     */
    private int circleId;
    private String circleName;
    /**
     * Holds only the dialog most recently opened from a media row; each click on a manager view
     * makes a new dialog and replaces this reference, so dismissDialog() can reach that last one
     * only.
     */
    private PostManagerDialog managerDialog;
    /**
     * Written by the row click listener just before it reports a click, from the clicked post's
     * first topic; the like listeners keep their own fields of the same names instead of these.
     */
    private int topicId;
    private String topicName;

    /**
     * The layouts must be registered here, before any row is bound, because the base adapter
     * inflates each row from the layout linked to its type.
     */
    public PostListAdapter(List<PostItemEntity> data, int fid, int circleId, String circleName) {
        super(data);
        // The first arguments, 1 to 11, are the same item types the switch in convert() dispatches on; a
        // new type needs an entry in both places.
        addItemType(1, R.layout.circle_style_nine_general_prupose);
        addItemType(2, R.layout.circle_style_nine_quick_info);
        addItemType(3, R.layout.circle_style_nine_reply_item);
        addItemType(4, R.layout.circle_style_nine_activity);
        addItemType(5, R.layout.circle_style_nine_product);
        // Each call stores one layout under one type number, so registering 7 before 6 changes
        // nothing.
        addItemType(7, R.layout.circle_style_staggered_item);
        addItemType(6, R.layout.circle_detail_item);
        addItemType(8, R.layout.circle_style_nine_wall_image);
        addItemType(9, R.layout.circle_style_wallpaper_item);
        addItemType(10, R.layout.circle_style_time_line);
        addItemType(11, R.layout.circle_style_nine_news);

        this.circleId = circleId;
        this.circleName = circleName;
    }


    /**
     * The tid, liked flag and reply count are captured when the row is bound, so a click sends the
     * reply count as it was at bind time, not the bean's value at click time; bindFlexImagePost is
     * the only caller and passes liked as false.
     */
    private void setCommentClickListener(View commentIcon, int tid, boolean liked, int reply_count) {
         commentIcon.setOnClickListener(v -> {
             RouterUtils.getInstance().gotoCommmentPage(tid, reply_count, liked);
         });
    }

    /**
     * Every caller in this adapter passes position 0, so the picture page always opens at the
     * first image.
     */
    private void openNewPicturePage(PostBean postBean, int position) {
        RouterUtils.getInstance().gotoNewPicturePage(postBean, position);
    }

    /**
     * 帖子卡片
     * @param holder
     * @param postBean
     */
    private void bindCardPost(BaseViewHolder holder, PostBean postBean) {
        // Only the first image's thumbnail is loaded into the cover; with a null or empty image
        // list no load call is made and the cover view is left untouched, while the title and both
        // description lines are always set.
        WithTextImageView cardCover = holder.getView(R.id.iv_card_post_cover);
        TextView cardTitle = holder.getView(R.id.tv_card_post_title);
        TextView cardDesc1 = holder.getView(R.id.tv_card_post_desc1);
        TextView cardDesc2 = holder.getView(R.id.tv_card_post_desc2);
        List<PostBean.ImageListBeanX> imageList = postBean.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            GlideImageLoader2.loadImageSimple(mContext, cardCover, imageList.get(0).getThumb_url(), 3);
        }
        cardTitle.setText(postBean.getTitle());
        cardDesc1.setText(postBean.getDesc1());
        cardDesc2.setText(postBean.getDesc2());
    }

    /**
     * 点击内容，点赞，取消点赞，事件上报
     */
    private void trackClickEvent(String eventId, String sourcePage, int tid, int topicId, String topicName, String view_mode) {
        // The timestamp is taken before the guards, so the clickTime sent is the moment of the
        // call, formatted as year-month-day and 24-hour time.
        long click_time = System.currentTimeMillis();
        // Three guards return without reporting: a blank circle name, a circleId of 0 or less, or
        // a tid of 0 or less.
        if (StringUtils.isBlank(circleName) ) {
           return;
        }
        if (circleId <= 0) {
           return;
        }
        if (tid <= 0) {
           return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("clickTime", DateUtil.dateToStr(click_time, "yyyy-MM-dd HH:mm:ss"));
        params.put("circleId", String.valueOf(circleId));
        params.put("circleName", circleName);
        params.put("clickSource", sourcePage);
        params.put("tid", String.valueOf(tid));
        // Topic fields go out only when topicId is above 0, and view_mode travels in
        // firstReservedField only in that case; with topicId 0 the map holds just clickTime,
        // circleId, circleName, clickSource and tid.
        if (topicId > 0) {
            params.put("topicId", String.valueOf(topicId));
            params.put("topicName", topicName);
            params.put("firstReservedField", view_mode);
        }
        StatsReporter.reportEvent(mContext, eventId, params);
    }

    /**
     * Always opens the comment page with liked set to false; callers read the reply count from the
     * bean when the click happens.
     */
    private void gotoComment(int tid, int replyCount) {
        RouterUtils.getInstance().gotoCommmentPage(tid, replyCount, false);
    }

    /**
     * Binds item type 1. Every view's visibility and listener is set again on each bind, because
     * the holder may still carry state from a different post.
     */
    private void bindMediaPost(BaseViewHolder holder, PostBean postBean) {
        TextView dingTip = holder.getView(R.id.tv_ding_tips);
        WithTextImageView cover = holder.getView(R.id.iv_media_cover);
        TextView title = holder.getView(R.id.tv_media_title);
        ImageView avatar = holder.getView(R.id.iv_media_avatar);
        // A second tap within the 1000 passed to isFastClick is only logged and ignored; otherwise
        // the post's uid is compared with the logged-in user's id to choose between the user's own
        // page and another user's page.
        avatar.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            if (postBean.getUid() == UserSession.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(postBean.getUid());
            }
        });
        TextView nickName = holder.getView(R.id.tv_media_nick_name);
        TextView time = holder.getView(R.id.tv_media_time);
        TextView comment = holder.getView(R.id.tv_media_comment);
        ImageView commentIcon = holder.getView(R.id.img_comment);
        RelativeLayout coverContainer = holder.getView(R.id.cover_container);
        RelativeLayout manager = holder.getView(R.id.rl_circle_detail_manager);
        // The manager view shows only when getOp() is non-empty; each tap builds a new
        // PostManagerDialog from the op string and the bean and stores it in managerDialog.
        manager.setVisibility(TextUtils.isEmpty(postBean.getOp()) ? View.GONE : View.VISIBLE);
        manager.setOnClickListener(v -> {
            managerDialog = new PostManagerDialog(mContext, postBean.getOp(), postBean);
            managerDialog.show();
        });

        // The icon and the count both open comments, and the reply count is read from the bean
        // when the tap happens.
        commentIcon.setOnClickListener(v -> {
           gotoComment(postBean.getTid(), postBean.getReply_count());
        });

        comment.setOnClickListener(v -> {
            gotoComment(postBean.getTid(), postBean.getReply_count());
        });
        // Link mode is checked before attachment type: "url" opens a web view with the title and
        // url, "embed_url" opens a page by tid, and only other modes fall through to att_type,
        // where 1 opens the picture page at index 0, 2 opens video detail and anything else opens
        // thread detail. For example, link_mode "url" with att_type 2 still opens the web view.
        coverContainer.setOnClickListener(v -> {
            String link_mode = postBean.getLink_mode();
            if (TextUtils.equals(link_mode, "url")) {
                RouterUtils.getInstance().launchWebView(postBean.getTitle(), postBean.getUrl());
            } else if (TextUtils.equals(link_mode, "embed_url")) {
                RouterUtils.getInstance().gotoLettlePage(postBean.getTid());
            } else {
                int attType = postBean.getAtt_type();
                if (attType == 1) {
                    openNewPicturePage(postBean, 0);
                } else if (attType == 2) {
                    RouterUtils.getInstance().gotoVideoDetailPage(postBean.getTid());
                } else {
                    ThreadDetailUtils.gotoThreadDetail(link_mode, postBean.getTid(), false, false);
                }
            }
        });

        // The tip is visible only when displayorder is exactly 1.
        dingTip.setVisibility(postBean.getDisplayorder() == 1 ? View.VISIBLE : View.GONE);
        // Reset to visible on every bind because the branches below may hide it, and a recycled
        // holder would otherwise stay hidden for a post that has a cover.
        coverContainer.setVisibility(View.VISIBLE);
        int att_type = postBean.getAtt_type();
        if (att_type == 1) {
            cover.setVisibility(View.VISIBLE);
            if (postBean.getImage_list() != null && postBean.getImage_list().size() > 0) {
                String thumbUrl = postBean.getImage_list().get(0).getThumb_url();
                if (!TextUtils.isEmpty(thumbUrl)) {
                    // The image type is chosen in this order: a thumb URL ending in ".gif" in any
                    // case gives 1; otherwise image_count above 1 gives 3; otherwise 0. For
                    // example, "a.GIF" with 5 images gives 1, and "a.jpg" with 2 images gives 3.
                    if (thumbUrl.toLowerCase().endsWith(".gif")) {
                        cover.setImageType(1);
                    } else {
                        if (postBean.getImage_count() > 1) {
                            cover.setImageType(3);
                        }  else {
                            cover.setImageType(0);
                        }
                    }
                    GlideImageLoader2.loadImageSimple(mContext, cover, postBean.getImage_list().get(0).getThumb_url(), 3);
                }
            } else {
                // Only an empty image list hides the container; it is shown again at the start
                // of the next bind.
                coverContainer.setVisibility(View.GONE);
            }
        } else if (att_type == 2) {
            // The video thumbnail comes first, then the video URL itself, and the container is
            // hidden only when both are empty; when video_info is null nothing is loaded and the
            // container stays visible.
            PostBean.VideoInfoBean videoInfo = postBean.getVideo_info();
            if (videoInfo != null) {
                String thumbUrl = videoInfo.getThumb_url();
                String videoUrl = videoInfo.getVideo_url();
                if (!TextUtils.isEmpty(thumbUrl)) {
                    GlideImageLoader2.loadImageSimple(mContext, cover, thumbUrl, 3);
                } else if (!TextUtils.isEmpty(videoUrl)) {
                    GlideImageLoader2.loadImageSimple(mContext, cover, videoUrl, 3);
                } else {
                    coverContainer.setVisibility(View.GONE);
                }
            }
            // Set for every att_type 2 post, even when no cover was loaded.
            cover.setImageType(0);
        } else {
            // Any att_type other than 1 or 2 hides the cover area.
            coverContainer.setVisibility(View.GONE);
        }

        title.setText(postBean.getTitle());
        GlideImageLoader2.loadCircleImage(mContext, postBean.getAvatar(), avatar, true);
        nickName.setText(postBean.getNickname());
        time.setText(postBean.getPub_time());
        // The media layout's comment count is shown as is, including 0, unlike the like count in
        // convert().
        comment.setText(String.valueOf(postBean.getReply_count()));

    }

    /**
     * 单排图片的帖子
     * @param holder
     * @param postBean
     */
    private void bindFlexImagePost(BaseViewHolder holder, PostBean postBean) {
        // Binds item type 8, a single image sized by a flexbox layout manager.
        ImageView image = holder.getView(R.id.iv_flex_image);
        TextView comment = holder.getView(R.id.tv_image_comment);
        ImageView commentIcon = holder.getView(R.id.iv_image_comment_icon);
        comment.setText(String.valueOf(postBean.getReply_count()));
        List<PostBean.ImageListBeanX> imageList = postBean.getImage_list();
        // 图片加载
        if (imageList != null && imageList.size() > 0) {
            GlideImageLoader2.loadImageSimple(mContext, image, imageList.get(0).getThumb_url(), 3);
        } else {
            // With no images, a null URL is still passed to the loader instead of skipping the
            // call.
            GlideImageLoader2.loadImageSimple(mContext, image, null, 3);
        }
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        // Flex grow is set only when the parent is a FlexboxLayoutManager; under any other layout
        // manager the params are left unchanged.
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) lp).setFlexGrow(1.0f);
        }
        // Uses the bind-time helper, so the reply count sent to the comment page is fixed when the
        // row is bound.
        setCommentClickListener(commentIcon, postBean.getTid(), false, postBean.getReply_count());
    }

    /**
     * 封面和标题
     *
     * @param holder
     * @param postBean
     */
    private void bindImageTitlePost(BaseViewHolder holder, PostBean postBean) {
        // Binds item type 11; only the first image is used.
        ImageView title_cover = holder.getView(R.id.img_right_cover);
        TextView title = holder.getView(R.id.tv_big_text);
        List<PostBean.ImageListBeanX> imageList = postBean.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            title_cover.setVisibility(View.VISIBLE);
            GlideImageLoader2.loadImageSimple(mContext, title_cover, imageList.get(0).getThumb_url(), 3);
        } else {
            // An empty image list hides the cover; a later bind with images shows it again.
            title_cover.setVisibility(View.GONE);
        }

        title.setText(postBean.getTitle());
    }

    /**
     * 九宫格图片
     *
     * @param holder
     * @param postBean
     */
    private void bindNineGridPost(BaseViewHolder holder, PostBean postBean) {
        // Binds item type 6; type 10 calls the same widget with true as the last argument and also
        // sets a time.
        PostNineWidget postNineWidget = holder.getView(R.id.post_nine_img);
        postNineWidget.setNetworkContent(postBean, 1, false);
    }

    /**
     * Binds item type 5. Comment taps here use the same routing as media rows, reading the reply
     * count at tap time.
     */
    private void bindSummaryPost(BaseViewHolder holder, PostBean postBean) {
        WithTextImageView cover = holder.getView(R.id.iv_summary_cover);
        TextView title = holder.getView(R.id.tv_summary_title);
        TextView content = holder.getView(R.id.tv_summary_content);
        TextView time = holder.getView(R.id.tv_summary_time);
        ImageView commentIcon = holder.getView(R.id.iv_summary_comment_icon);
        TextView comment = holder.getView(R.id.tv_summary_comment);
        List<PostBean.ImageListBeanX> imageList = postBean.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            PostBean.ImageListBeanX imageBean = imageList.get(0);
            String thumbUrl = imageBean.getThumb_url();
            if (!TextUtils.isEmpty(thumbUrl)) {
                // The suffix test here is "gif" without a dot on the lowercased URL, so "x.GIF"
                // gives type 1 and "x.png" gives 0; with no images or an empty thumb, neither the
                // type nor the image is set.
                cover.setImageType(thumbUrl.toLowerCase().endsWith("gif") ? 1 : 0);
                GlideImageLoader2.loadImageSimple(mContext, cover, thumbUrl, 3);
            }
        }
        title.setText(postBean.getTitle());
        content.setText(postBean.getSummary());
        time.setText(postBean.getPub_time());
        comment.setText(String.valueOf(postBean.getReply_count()));
        commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoComment(postBean.getTid(), postBean.getReply_count());
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoComment(postBean.getTid(), postBean.getReply_count());
            }
        });
    }

    /**
     * 标题和发布时间
     *
     * @param holder
     * @param postBean
     */
    private void bindTitleOnly(BaseViewHolder holder, PostBean postBean) {
        // Binds item type 2 with text only; nothing is clickable here beyond the row click set in
        // convert().
        TextView title = holder.getView(R.id.tv_only_text_title);
        TextView pubTime = holder.getView(R.id.tv_only_text_pub_time);
        pubTime.setText(postBean.getPub_time());
        title.setText(postBean.getTitle());
    }

    @SuppressLint("SetTextI18n")
    private void bindQaPost(BaseViewHolder holder, PostBean postBean) {
        TextView questionTitle = holder.getView(R.id.tv_question_title);
        TextView anwser = holder.getView(R.id.tv_question_anwser);
        TextView anwserTime = holder.getView(R.id.tv_question_time);
        ImageView anwserCommentIcon = holder.getView(R.id.iv_question_comment);
        TextView anwserComment = holder.getView(R.id.tv_question_comment);
        // A null title or content is joined as the text "null" by string concatenation.
        questionTitle.setText("问：" + postBean.getTitle());
        anwser.setText("答：" + postBean.getContent());
        anwserTime.setText(postBean.getPub_time());
        anwserComment.setText(String.valueOf(postBean.getReply_count()));
        anwserCommentIcon.setOnClickListener(view -> {
            gotoComment(postBean.getTid(), postBean.getReply_count());
        });
        anwserComment.setOnClickListener(view -> {
            gotoComment(postBean.getTid(), postBean.getReply_count());
        });
    }

    /**
     * Binds item type 7 in a staggered layout, where rows of different heights are wanted.
     */
    private void bindVideoPost(BaseViewHolder holder, PostBean postBean) {
        ImageView videoCover = holder.getView(R.id.iv_video_cover);
        TextView videoTitle = holder.getView(R.id.tv_video_title);
        TextView pubTime = holder.getView(R.id.tv_video_time);
        // The base width is 200dp turned into pixels for the current screen.
        int width = ScreenTools.dip2px(mContext, 200);
        // 随机高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoCover.getLayoutParams();
        // Height is the base width plus a random 0 to under 400 pixels, drawn again on each bind.
        // For example, with a 600px base and Math.random() returning 0.25, the height is 600 + 100
        // = 700px, and rebinding the same post gives a new height.
        layoutParams.height = (int) (width + (Math.random() * 400));
        videoCover.setLayoutParams(layoutParams);
        // Only att_type 1 and 2 load a cover, the first image's thumb or the video thumb; other
        // types load nothing.
        int attType = postBean.getAtt_type();
        if (attType == 1) {
            List<PostBean.ImageListBeanX> imageList = postBean.getImage_list();
            if (imageList != null && imageList.size() > 0) {
                ImageUtil.loadImage(mContext, imageList.get(0).getThumb_url(), videoCover);
            }
        } else if (attType == 2) {
            PostBean.VideoInfoBean videoInfo = postBean.getVideo_info();
            if (videoInfo != null) {
                ImageUtil.loadImage(mContext, videoInfo.getThumb_url(), videoCover);
            }
        }
        videoTitle.setText(postBean.getTitle());
        pubTime.setText(postBean.getPub_time());
        // att_type 1 opens pictures at index 0, and every other type, not only 2, opens video
        // detail by tid.
        videoCover.setOnClickListener(v -> {
            if (postBean.getAtt_type() == 1) {
                openNewPicturePage(postBean, 0);
            } else {
                RouterUtils.getInstance().gotoVideoDetailPage(postBean.getTid());
            }


        });
    }

    /**
     * 单张图片的帖子
     * @param holder
     * @param postBean
     */
    private void bindSingleImagePost(BaseViewHolder holder, PostBean postBean) {
        // Binds item type 9; its click routing matches bindVideoPost: att_type 1 opens pictures,
        // everything else opens video detail.
        ImageView singleImage = holder.getView(R.id.iv_single_image);
        List<PostBean.ImageListBeanX> imageList = postBean.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            GlideImageLoader2.loadImageSimple(mContext, singleImage, imageList.get(0).getThumb_url(), 3);
        } else {
            GlideImageLoader2.loadImageSimple(mContext, singleImage, null, 3);
        }
        singleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postBean.getAtt_type() == 1) {
                    openNewPicturePage(postBean, 0);
                } else {
                    RouterUtils.getInstance().gotoVideoDetailPage(postBean.getTid());
                }
            }
        });
    }

    /**
     * 九宫格,有时间
     *
     * @param holder
     * @param postBean
     */
    private void bindNineGridTimePost(BaseViewHolder holder, PostBean postBean) {
        // Binds item type 10, the same nine-grid widget as type 6 plus a publish time.
        PostNineWidget postNineWidget = holder.getView(R.id.post_nine_img_time);
        postNineWidget.setNetworkContent(postBean, 1, true);
        TextView pubTime = holder.getView(R.id.tv_nine_grid_time);
        pubTime.setText(postBean.getPub_time());
    }



    @Override
    protected void convert(BaseViewHolder helper, PostItemEntity item) {
        final PostBean postBean = item.getPost();
        // BaseViewHolder.getView uses findViewById, so this is null for layouts without the icon,
        // which the check below allows for.
        ImageView imageView = helper.getView(R.id.iv_video_icon);
        // A null post returns before any binding or listener setup, so the row keeps whatever an
        // earlier bind left in it.
        if (postBean == null) {
            return;
        }
        int att_type = postBean.getAtt_type();
        // The icon is shown only for att_type 2.
        if (imageView != null) {
            if (att_type ==  2) {
                imageView.setVisibility(View.VISIBLE);
            } else  {
                imageView.setVisibility(View.GONE);
            }
        }
        // A type outside 1 to 11 matches no case and binds no content, but still gets the row
        // click and like setup below.
        switch (item.getItemType()) {
            case 1:
                bindMediaPost(helper, postBean);
                break;
            case 2:
                bindTitleOnly(helper, postBean);
                break;
            case 3:
                bindQaPost(helper, postBean);
                break;
            case 4:
                bindCardPost(helper, postBean);
                break;
            case 5:
                bindSummaryPost(helper,  postBean);
                break;
            case 6:
                bindNineGridPost(helper, postBean);
                break;
            case 7:
                bindVideoPost(helper,  postBean);
                break;
            case 8:
                bindFlexImagePost(helper, postBean);
                break;
            case 9:
                bindSingleImagePost(helper,  postBean);
                break;
            case 10:
                bindNineGridTimePost(helper,  postBean);
                break;
            case 11:
                bindImageTitlePost(helper,  postBean);
                break;
        }


        // The thread opens first, from the post read at click time, and the report follows only
        // for a tid above 0.
        helper.itemView.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(item.getPost().getLink_mode(),  item.getPost().getTid(), false, false);
            if (item.getPost() != null && item.getPost().getTid() > 0) {
                topicId = 0;
                topicName = null;
                List<PostBean.TopicListBeanX> topic_list = item.getPost().getTopic_list();
                if (topic_list != null && topic_list.size() > 0) {
                    PostBean.TopicListBeanX topicListBeanX = topic_list.get(0);
                    if (topicListBeanX != null) {
                        // These are the adapter's own fields, shared by all rows. They are reset
                        // above, so a post with no topic, or with a null first topic, passes 0 and
                        // null to trackClickEvent.
                        topicId = topicListBeanX.getTopic_id();
                        topicName = topicListBeanX.getTopic_name();
                    }
                }
                trackClickEvent("click_content", "圈子", item.getPost().getTid(), topicId, topicName, item.getPost().getView_mode());
            }
        });

        // Either button or the count may be missing from a layout, so each use below is null
        // checked.
        LikeButton likeButton = helper.getView(R.id.iv_multi_purpose_like);
        final LikeButton op = helper.getView(R.id.iv_trample);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        // A count of 0 is written as "0" but made INVISIBLE, so it keeps its space in the layout
        // without showing.
        if (tvLikeCount != null) {
            int admire_count = postBean.getAdmire_count();
            if (admire_count == 0) {
                tvLikeCount.setText(String.valueOf(0));
                tvLikeCount.setVisibility(View.INVISIBLE);
            } else {
                tvLikeCount.setText(String.valueOf(admire_count));
                tvLikeCount.setVisibility(View.VISIBLE);
            }

        }
        if (likeButton != null) {
            // The liked state comes from admired == 1, and a new listener replaces the old one on
            // each bind, so taps act on this row's current bean.
            likeButton.setLiked(postBean.getAdmired() == 1);
            likeButton.setOnLikeListener(new com.like.OnLikeListener() {
                // These shadow the adapter's fields of the same names and belong to this listener;
                // they are set only when a first topic exists, so otherwise they keep the values
                // from an earlier tap on this listener, or 0 and null.
                private int topicId;
                private String topicName;

                @Override
                public void liked(LikeButton button) {
                    // Without a login the button is turned back off and the login page opens; no
                    // count or bean field changes.
                    if (!UserSession.isLogin()) {
                        likeButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(postBean.getTid());
                    postBean.setAdmired(1);
                    // Liking clears the other button, so the count rises by 2 when that button was
                    // on and by 1 otherwise. For example, 10 with it on gives 12, and trampled is
                    // set to 0.
                    if (op != null) {
                        int admire_count = postBean.getAdmire_count();
                        if (op.isLiked()) {
                            postBean.setAdmire_count(admire_count + 2);
                        } else {
                            postBean.setAdmire_count(admire_count + 1);
                        }
                        postBean.setTrampled(0);
                        op.setLiked(false);
                    } else {
                        int admire_count = postBean.getAdmire_count();
                        postBean.setAdmire_count(admire_count + 1);
                    }
                    if (tvLikeCount != null) {
                        // The same display rule as at bind time: 0 or below shows "0" and hides
                        // it.
                        if (postBean.getAdmire_count() <= 0) {
                            tvLikeCount.setText(String.valueOf(0));
                            tvLikeCount.setVisibility(View.INVISIBLE);
                        } else {
                            tvLikeCount.setText(String.valueOf(postBean.getAdmire_count()));
                            tvLikeCount.setVisibility(View.VISIBLE);
                        }
                    }

                    // This gate lets circleId 0 through, but trackClickEvent still drops any event
                    // unless circleId is above 0 and the circle name is non-blank.
                    if (circleId >= 0 || !TextUtils.isEmpty(circleName)) {
                        if (item.getPost() != null) {
                            List<PostBean.TopicListBeanX> topic_list = item.getPost().getTopic_list();
                            if (topic_list != null && topic_list.size() > 0) {
                                PostBean.TopicListBeanX topicListBeanX = topic_list.get(0);
                                if (topicListBeanX != null) {
                                    topicId = topicListBeanX.getTopic_id();
                                    topicName = topicListBeanX.getTopic_name();
                                }
                            }
                            // A stored circleStatus of 1 selects one click source string; any
                            // other value, including an unset one, selects the other.
                            int circleStatus = Cfsp.getInstance().getInt("circleStatus");
                            if (circleStatus == 1) {
                                trackClickEvent("click_like", "我的圈子", item.getPost().getTid(), topicId, topicName, item.getPost().getView_mode());
                            } else {
                                trackClickEvent("click_like", "圈子", item.getPost().getTid(), topicId, topicName, item.getPost().getView_mode());
                            }

                        }
                    }

                }

                @Override
                public void unLiked(LikeButton button) {
                    // Without a login the button is set back on and the login page opens, with no
                    // count change.
                    if (!UserSession.isLogin()) {
                        likeButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(postBean.getTid());
                    postBean.setAdmired(0);
                    int admire_count = postBean.getAdmire_count();
                    // The count drops by 1; for example, 1 becomes 0 and is shown as "0" and
                    // hidden. A count that goes below 0 is also shown as "0".
                    postBean.setAdmire_count(admire_count - 1);
                    if (tvLikeCount != null) {
                        if (postBean.getAdmire_count() <= 0) {
                            tvLikeCount.setText(String.valueOf(0));
                            tvLikeCount.setVisibility(View.INVISIBLE);
                        } else {
                            tvLikeCount.setText(String.valueOf(postBean.getAdmire_count()));
                            tvLikeCount.setVisibility(View.VISIBLE);
                        }
                    }


                }
            });
        }
        // Read once at bind time and passed to both trample tracking calls.
        final boolean isFollowed = postBean.getIs_follow() == 1;
        if (op != null) {
            // Its initial state comes from trampled == 1, set before the listener is replaced.
            op.setLiked(postBean.getTrampled() == 1);
            op.setOnLikeListener(new com.like.OnLikeListener() {
                private int topicId;
                private String topicName;

                @Override
                public void liked(LikeButton button) {
                    // Without a login the button is turned back off and the login page opens, with
                    // no bean change.
                    if (!UserSession.isLogin()) {
                        op.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().unLike(postBean.getTid());
                    postBean.setTrampled(1);
                    // With the like button present, the count drops by 2 when it was on and by 1
                    // otherwise; for example, 10 with it on becomes 8. The like button is then
                    // turned off and admired set to 0. Without the like button, the count and the
                    // count view are not changed.
                    if (likeButton != null) {
                        int admire_count = postBean.getAdmire_count();
                        if (likeButton.isLiked()) {
                            postBean.setAdmire_count(admire_count - 2);
                        } else {
                            postBean.setAdmire_count(admire_count - 1);
                        }

                        if (tvLikeCount != null) {
                            if (postBean.getAdmire_count() <= 0) {
                                tvLikeCount.setText(String.valueOf(0));
                                tvLikeCount.setVisibility(View.INVISIBLE);
                            } else {
                                tvLikeCount.setText(String.valueOf(postBean.getAdmire_count()));
                                tvLikeCount.setVisibility(View.VISIBLE);
                            }
                        }
                        likeButton.setLiked(false);
                        postBean.setAdmired(0);
                    }
                    // Sent on every logged-in trample, before and apart from the circle gate
                    // below.
                    EventTracker.trackTrample(true, postBean.getTitle(), null, postBean.getCircle_name(), null, postBean.getUsername(), isFollowed, "帖子");

                    // This gate needs circleId above 0 or a non-empty name, and trackClickEvent
                    // still applies its own stricter guards.
                    if (circleId > 0 || !TextUtils.isEmpty(circleName)) {
                        if (item.getPost() != null) {
                            List<PostBean.TopicListBeanX> topic_list = item.getPost().getTopic_list();
                            if (topic_list != null && topic_list.size() > 0) {
                                PostBean.TopicListBeanX topicListBeanX = topic_list.get(0);
                                if (topicListBeanX != null) {
                                    topicId = topicListBeanX.getTopic_id();
                                    topicName = topicListBeanX.getTopic_name();
                                }
                            }
                            int circleStatus = Cfsp.getInstance().getInt("circleStatus");
                            if (circleStatus == 1) {
                                trackClickEvent("click_cancel_like", "我的圈子", item.getPost().getTid(), topicId, topicName, item.getPost().getView_mode());
                            } else {
                                trackClickEvent("click_cancel_like", "圈子", item.getPost().getTid(), topicId, topicName, item.getPost().getView_mode());
                            }

                        }
                    }
                }

                @Override
                public void unLiked(LikeButton button) {
                    // Without a login the button is set back on and the login page opens.
                    if (!UserSession.isLogin()) {
                        op.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    EventTracker.trackTrample(false, postBean.getTitle(), null, postBean.getCircle_name(), null, postBean.getUsername(), isFollowed, "帖子");
                    LikeManager.getInstance().unLike(postBean.getTid());
                    postBean.setTrampled(0);
                    int admire_count = postBean.getAdmire_count();
                    // Removing a trample adds 1 to the count and leaves the like button and
                    // admired as they are; for example, 8 becomes 9.
                    postBean.setAdmire_count(admire_count + 1);
                    if (tvLikeCount != null) {
                        if (postBean.getAdmire_count() <= 0) {
                            tvLikeCount.setText(String.valueOf(0));
                            tvLikeCount.setVisibility(View.INVISIBLE);
                        } else {
                            tvLikeCount.setText(String.valueOf(postBean.getAdmire_count()));
                            tvLikeCount.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }

    /**
     * Closes only the dialog most recently opened from a media row, and does nothing when no
     * manager dialog was ever opened.
     */
    public void dismissDialog() {
        if (managerDialog != null) {
            managerDialog.dismiss();
        }
    }
}
