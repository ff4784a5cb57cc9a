/*
 * Renders one post card. setNetworkContent drops any earlier children, inflates a fresh item
 * layout and binds every sub-view from a PostBean. The follow, like and collect handlers write
 * flags and counts back into that same PostBean, so later taps on the card read the updated
 * values. The media area is chosen by att_type: a single image goes into one sized ImageView,
 * several go through bindImageGrid, and a video shows its cover. A quoted post hides all of that
 * media and shows the card built by bindQuoteBlock, and every comment entry point is wired through
 * bindCommentClick.
 */
package cn.net.vellazo.portal.widget.post;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.manager.ImageLayoutHelper;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.CommentImageUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.TimeUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.ShowDetailTextView;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform;
import cn.net.vellazo.portal.widget.nine.NineGridAdapter;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用九宫格视图的帖子视图
 */

public class PostNineWidget extends RelativeLayout {
    /**
     * Set by every constructor and used throughout for image loading, toasts, resources and
     * dialogs.
     */
    private Context context;
    /**
     * Replaced by a new dialog on each tap of the manage area, so it refers only to the one shown
     * most recently.
     */
    private PostManagerDialog managerDialog;
    /**
     * Kept as fields because LikeManager receives only WeakReferences to these callbacks. Without
     * a strong reference here, a callback could be cleared before its follow or unfollow request
     * answers.
     */
    private ValueCallback followCallback;
    private ErrorFinishCallback unfollowCallback;

    /**
     * Each constructor also stores the context in the field, because the helpers read it from
     * there rather than from getContext().
     */
    public PostNineWidget(Context context) {
        super(context);
        this.context = context;
    }

    public PostNineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PostNineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The tid, replyCount and openKeyboard values are captured when the listener is bound, so a
     * reply count that changes later is not seen. Every caller in this class passes openKeyboard
     * false.
     */
    private void bindCommentClick(View view, int tid, boolean openKeyboard, int replyCount) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到评论列表
                RouterUtils.getInstance().gotoCommmentPage(tid, replyCount, openKeyboard);
            }
        });
    }

    /**
     * threadLink must be non-null whenever is_quote is not 0, because it is only dereferenced on
     * that path. When is_quote is 0, both quote cards are hidden.
     */
    private void bindQuoteBlock(View parent, PostBean postBean) {
        RelativeLayout rlLout = parent.findViewById(R.id.rl_quote_out);
        RelativeLayout rlInner = parent.findViewById(R.id.rl_quote_inner);
        PostBean.ThreadLink threadLink = postBean.getThreadLink();
        if (postBean.getIs_quote() == 0) {
            rlLout.setVisibility(GONE);
            rlInner.setVisibility(GONE);
        } else {
            // Type 1 uses the inner card. Type 2 uses the horizontal card with a remote image. Any
            // other type, for example 3, uses the horizontal card with the placeholder image and
            // no source text.
            int type = threadLink.getType();
            if (type == 1) {
                rlLout.setVisibility(GONE);
                rlInner.setVisibility(VISIBLE);
                ImageView ivCornerImg = parent.findViewById(R.id.iv_quote_img);
                TextView tvTitle = parent.findViewById(R.id.tv_inner_title);
                TextView tvPubTime = parent.findViewById(R.id.tv_inner_pub_time);
                TextView tvAuthor = parent.findViewById(R.id.tv_inner_author);
                TextView tvFrom = parent.findViewById(R.id.tv_inner_from);
                // Loads with radius 5, rounding only the left corners, and uses bg_img as the
                // placeholder.
                GlideImageLoader2.loadImageWithCorners(context, threadLink.getImageUrl(), R.drawable.bg_img, 5, true, false, RoundedCornersTransform.CornerType.LEFT, ivCornerImg);
                tvTitle.setText(threadLink.getTitle());
                tvPubTime.setText(TimeUtils.timeParse(threadLink.getTime()));
                tvAuthor.setText(threadLink.getAuthor());
                tvFrom.setText("来自:"+ threadLink.getFrom());
                // Each visible quote card opens the linked source URL when tapped.
                rlInner.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开原文链接
                        RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                    }
                });
            } else {
                rlLout.setVisibility(VISIBLE);
                rlInner.setVisibility(GONE);
                ImageView ivCornerImg = parent.findViewById(R.id.iv_quote_hori_img);
                TextView tvTitle = parent.findViewById(R.id.tv_quote_hori_title);
                TextView tvFrom = parent.findViewById(R.id.tv_quote_hori_from);
                View llFrom = parent.findViewById(R.id.ll_quote_horizontal);
                if (type == 2) {
                    llFrom.setVisibility(VISIBLE);
                    GlideImageLoader2.loadImageWithCorners(context, threadLink.getImageUrl(), R.drawable.bg_img, 5, true, false, RoundedCornersTransform.CornerType.LEFT, ivCornerImg);
                    tvTitle.setText(threadLink.getTitle());
                    tvFrom.setText("来自:" + threadLink.getFrom());
                    rlLout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //打开原文链接
                            RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                        }
                    });
                } else {
                    llFrom.setVisibility(GONE);
                    // No remote image in this case, so the placeholder drawable is set directly
                    // and the source row and source text are hidden.
                    ivCornerImg.setImageResource(R.drawable.bg_img);
                    tvTitle.setText(threadLink.getTitle());
                    // Visibility set here does not leak into later binds, since setNetworkContent
                    // inflates a new layout on every call.
                    tvFrom.setVisibility(GONE);
                    rlLout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //打开原文链接
                            RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                        }
                    });
                }
            }
        }
    }

    /**
     * Produces a bold black "name:" followed by the content, rendered as HTML and with smileys
     * substituted. If either string is empty it returns without touching the view, which keeps
     * whatever text the layout had.
     */
    private void bindNameText(TextView textView, String name, String content) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
            return;
        }

        //先显示回复内容
        TextViewUtils.setHtmlText(context, textView, content);
        // setHtmlText is used here only as a converter: the rendered spans are read back so they
        // can be appended after the name.
        CharSequence countSeq = textView.getText();

        //然后调用setText(null)清除文本显示
        textView.setText(null);
        //再设定昵称，和回复内容拼接显示
        SpannableString nameSpan = new SpannableString(name + ":");
        // The click handler is empty; this span exists only for its styling. updateDrawState
        // removes the underline, forces black and fakes bold across the whole "name:" range.
        nameSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击不做处理
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(android.R.color.black));
                ds.setFakeBoldText(true);
            }
        }, 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The name goes first and then the content, so the view reads, for example, "abc:"
        // followed by the reply with its smileys replaced.
        textView.append(nameSpan);
        textView.append(SmileyManager.getInstance().replaceSmileys(countSeq));
    }

    /**
     * 分享帖子
     */
    private void shareThread(PostBean postBean) {
        ShareDispatcher.sharePost(postBean, false);
    }

    /**
     * Tapping a cell opens the picture page at that index. Images are loaded in the loop below
     * rather than through the adapter. Child i is paired with thumbUrls.get(i) and
     * image_list.get(i), so both lists must have the same order and be at least as long as the
     * grid's child count.
     */
    private void bindImageGrid(NineGridImageView<String> imageView, List<String> thumbUrls, PostBean postBean){

        imageView.setAdapter(new NineGridAdapter<String>() {
            @Override
            protected void loadImage(Context context, ImageView imageView, String o) {

            }

            @Override
            protected void onItemClick(Context context, ImageView imageView, int index, List<String> urlList) {
                super.onItemClick(context, imageView, index, urlList);
                RouterUtils.getInstance().gotoNewPicturePage(postBean, index);
            }
        });
        imageView.setImagesData(thumbUrls);
        //设置图片类型
        int childCount = imageView.getChildCount();
        for (int i = 0; i < childCount; i++){
            // The cast requires every child of the grid to be a WithTextImageView, which is the
            // type the adapter's default createImageView returns.
            WithTextImageView view = (WithTextImageView) imageView.getChildAt(i);
            String s = thumbUrls.get(i);
            // Empty URLs are skipped and their cells are left unloaded. Image type 1 or 2 is
            // passed through and any other value becomes 0, so a type of 5, for example, is tagged
            // as 0.
            if (!TextUtils.isEmpty(s)){
                if (postBean.getImage_list().get(i).getImage_type() ==1){
                    view.setImageType(1);
                } else if (postBean.getImage_list().get(i).getImage_type() ==2){
                    view.setImageType(2);
                } else {
                    view.setImageType(0);
                }
                // Uses corner value 3, the same as the single-image and video covers in
                // setNetworkContent.
                GlideImageLoader2.loadRoundedImageDefault(context, view, s, 3);
            }
        }
    }

    /**
     * 设置数据到View上
     *
     * @param postBean      数据
     */
    public void setNetworkContent(PostBean postBean, int frontPage, boolean isNeedHide) {
        // followVisible is true here, so the follow button is shown unless the post belongs to the
        // logged-in user.
        setNetworkContent(postBean, frontPage, isNeedHide, true);
    }

    /**
     * 设置数据到View上
     *
     * @param postBean      数据
     * @param followVisible 是否显示关注按钮
     */
    public void setNetworkContent(final PostBean postBean, int frontPage, boolean isNeedHide, boolean followVisible) {
        // Clearing first means repeated calls replace the card instead of stacking a second layout
        // on top of it.
        removeAllViews();
        // Inflating with a null parent ignores the root's layout attributes; addView then attaches
        // the view with this layout's default params.
        View content = LayoutInflater.from(context).inflate(R.layout.layout_home_recommend_item_nine, null);
        addView(content);

        View bottomLine = content.findViewById(R.id.view_bottom_line);
        final RelativeLayout rlForPadding = content.findViewById(R.id.relative_padding_view);
        if (isNeedHide) {
            bottomLine.setVisibility(GONE);
            rlForPadding.setVisibility(GONE);
        } else {
            bottomLine.setVisibility(VISIBLE);
            rlForPadding.setVisibility(VISIBLE);
        }
        final TextView tvAttention = content.findViewById(R.id.tv_attention);
        if (followVisible) {
            //自己不显示关注按钮
            if (postBean.getUid() == UserSession.getUserId()) {
                tvAttention.setVisibility(GONE);
            } else {
                tvAttention.setVisibility(VISIBLE);
            }

            // The initial style comes from getFollowed(): 1 draws the followed style and any other
            // value draws the unfollowed one.
            if (postBean.getFollowed() == 1) {
                //已关注
                AttentionTextViewUtils.setAttentionStyle(context, tvAttention, true);
            } else {
                AttentionTextViewUtils.setAttentionStyle(context, tvAttention, false);
            }

            // onStart2 reports success by switching to the followed style, showing a toast and
            // setting is_follow to 1. onValue shows the message it receives and resets is_follow
            // to 0.
            followCallback = new ValueCallback() {
                @Override
                public void onStart2() {
                    AttentionTextViewUtils.setAttentionStyle(context, tvAttention, true);
                    ToastUtil.showToast(context, "关注成功");
                    postBean.setIs_follow(1);
                }

                @Override
                public void onValue(String value) {
                    ToastUtil.showToast(context, value);
                    postBean.setIs_follow(0);
                }
            };
            // LikeManager gets only this weak reference. The field keeps the callback reachable
            // until the request answers, and the next bind replaces it.
            WeakReference<ValueCallback> wrFollowCallback = new WeakReference<>(followCallback);

            // Mirrors the follow callback: onFinish switches to the unfollowed style and sets
            // is_follow to 0, while onError3 shows errorMsg and restores is_follow to 1.
            unfollowCallback = new ErrorFinishCallback() {
                @Override
                public void onFinish() {
                    AttentionTextViewUtils.setAttentionStyle(context, tvAttention, false);
                    ToastUtil.showToast(context, "取消关注成功");
                    postBean.setIs_follow(0);
                }

                @Override
                public void onError3(String errorMsg) {
                    ToastUtil.showToast(context, errorMsg);
                    postBean.setIs_follow(1);
                }
            };
            WeakReference<ErrorFinishCallback> wrUnfollowCallback = new WeakReference<>(unfollowCallback);

            tvAttention.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否登录
                    if (!UserSession.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    //关注或取消关注
                    if (postBean.getIs_follow() == 1) {
                        LikeManager.getInstance().cancelFollow(postBean.getUid(), wrUnfollowCallback);
                    } else {
                        LikeManager.getInstance().follow(postBean.getUid(), wrFollowCallback);
                    }
                }
            });
        } else {
            tvAttention.setVisibility(GONE);
        }
        ImageView ivAvatar = content.findViewById(R.id.iv_avatar);
        GlideImageLoader2.loadCircleImage(context, postBean.getAvatar(), ivAvatar, true);
        ivAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到用户中心
                RouterUtils.getInstance().gotoUserCenter(context, postBean.getUid());
            }
        });

        TextView tv_name = content.findViewById(R.id.tv_name);
        tv_name.setText(postBean.getNickname());

        RelativeLayout rl_circle = content.findViewById(R.id.rl_circle);
        // op is captured for the dialog. When op is empty the area is gone, so its click listener,
        // although set, cannot be reached.
        final String op = postBean.getOp();
        if (!TextUtils.isEmpty(op)) {
            rl_circle.setVisibility(VISIBLE);
        } else {
            rl_circle.setVisibility(GONE);
        }
        //部分帖子显示管理
        rl_circle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog from the current op and postBean.
                managerDialog = new PostManagerDialog(context, op, postBean);
                managerDialog.show();
            }
        });

        TextView tvCircle = content.findViewById(R.id.tv_circle);
        TextView tvTitle = content.findViewById(R.id.tv_title);
        RelativeLayout rlHotCommentGroup = content.findViewById(R.id.rl_hot_comment_group);
        TextView tvUserTag = content.findViewById(R.id.tv_user_tag);
        TextView tvCommentCount = content.findViewById(R.id.tv_comment_count);
        TextView tv_hot_review = content.findViewById(R.id.tv_hot_review);
        TextView tvPraiseCount = content.findViewById(R.id.tv_praise_count);
        ImageView ivComment = content.findViewById(R.id.iv_comment);
        final LikeButton collectButton = content.findViewById(R.id.button_collect);
        final LikeButton admireButton = content.findViewById(R.id.button_praise);
        NineGridImageView ngImageView = content.findViewById(R.id.nineGrid_view);
        TextView tvPubTime = content.findViewById(R.id.tv_pub_time);
        TextView tvUserLabel = content.findViewById(R.id.tv_user_label);
        ShowDetailTextView tvContent = content.findViewById(R.id.sdtv_content);

        final LinearLayout llForAllClick = content.findViewById(R.id.ll_for_all_click);
        final ImageView ivCornerImg = content.findViewById(R.id.iv_corner_img);
        final ImageView ivAlternative = content.findViewById(R.id.iv_alternative);
        final ImageView ivCC = content.findViewById(R.id.iv_cc);
        final LinearLayout llShare = content.findViewById(R.id.ll_share);

        //评论入口
        LinearLayout llToComment = content.findViewById(R.id.ll_to_comment);
        bindCommentClick(llToComment, postBean.getTid(), false, postBean.getReply_count());

        //分享帖子
        llShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareThread(postBean);
            }
        });

        // With frontPage 2, the circle name is hidden again if it is empty. With frontPage 1, the
        // topic tag is shown in place of the circle name.
        if (frontPage == 2) {
            tvUserTag.setVisibility(GONE);
            if (tvCircle != null) {
                tvCircle.setVisibility(VISIBLE);
                tvCircle.setText(postBean.getCircle_name());
                TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircle, postBean.getCircle_name());
            }
        } else if (frontPage == 1) {
            tvCircle.setVisibility(GONE);
            tvUserTag.setVisibility(VISIBLE);
        }

        tvCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到圈子首页
                RouterUtils.getInstance().circleMain(postBean.getCircle_id());
            }
        });

        //多个话题取第一个显示
        //话题列表为空则隐藏
        List<PostBean.TopicListBeanX> topicList = postBean.getTopic_list();
        // Only the first topic is used: a topic named abc appears as #abc# and opens its own topic
        // page. When there are no topics the tag is hidden, even if frontPage 1 made it visible.
        if (topicList != null && topicList.size() > 0) {
            tvUserTag.setText("#" + topicList.get(0).getTopic_name() + "#");
            tvUserTag.setOnClickListener(v -> RouterUtils.getInstance().gotoTopicMainPage(topicList.get(0).getTopic_id()));
        } else {
            tvUserTag.setVisibility(GONE);
        }

        if (postBean.getCollected() == 1) {
            collectButton.setLiked(true);
        } else {
            collectButton.setLiked(false);
        }

        tvPubTime.setText(postBean.getPub_time());
        tvUserLabel.setText(postBean.getUser_label());

        // Initial state only: admired 1 shows the button as liked.
        admireButton.setLiked(postBean.getAdmired() == 1);

        // Both directions send the same like call for the tid, then update the count and flags
        // locally without checking any result.
        admireButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                //判断是否登录
                if (!UserSession.isLogin()) {
                    admireButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(postBean.getTid());
                int count = postBean.getAdmire_count();
                postBean.setAdmire_count(count + 1);

                // Liking clears trampled, so the bean does not carry both states.
                postBean.setTrampled(0);
                postBean.setAdmired(1);
                //设置点赞数量
                if (postBean.getAdmire_count() <= 0) {
                    tvPraiseCount.setVisibility(INVISIBLE);
                    tvPraiseCount.setText(String.valueOf(0));
                } else {
                    tvPraiseCount.setText(String.valueOf(postBean.getAdmire_count()));
                    tvPraiseCount.setVisibility(VISIBLE);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                //判断是否登录
                if (!UserSession.isLogin()) {
                    admireButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(postBean.getTid());
                int count = postBean.getAdmire_count();
                postBean.setAdmire_count(count - 1);

                //设置点赞数量
                if (postBean.getAdmire_count() <= 0) {
                    tvPraiseCount.setText(String.valueOf(0));
                    tvPraiseCount.setVisibility(INVISIBLE);
                } else {
                    tvPraiseCount.setText(String.valueOf(postBean.getAdmire_count()));
                    tvPraiseCount.setVisibility(VISIBLE);
                }
                // admired is cleared after the display update. trampled is left unchanged when
                // unliking.
                postBean.setAdmired(0);
            }
        });

        // Works like the like handlers: both directions send the same collect call for the tid,
        // and only the local collected flag changes.
        collectButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                //判断是否登录
                if (!UserSession.isLogin()) {
                    collectButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(postBean.getTid());
                postBean.setCollected(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                //判断是否登录
                if (!UserSession.isLogin()) {
                    collectButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(postBean.getTid());
                postBean.setCollected(0);
            }
        });

        bindCommentClick(ivComment, postBean.getTid(), false, postBean.getReply_count());

        // These set the initial counts. After that, the like handlers write the praise text and
        // its visibility directly.
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvTitle, postBean.getTitle());
        TextViewUtils.setTextCount(tvCommentCount, postBean.getReply_count());
        TextViewUtils.setTextCount(tvPraiseCount, postBean.getAdmire_count());


        //热评只显示第一个
        List<PostBean.ReplyListBeanX> replyList = postBean.getReply_list();
        // Only the first reply is used as the hot comment. A null or empty list hides the whole
        // hot comment group.
        if (replyList != null && replyList.size() > 0) {
            PostBean.ReplyListBeanX replyListBean = replyList.get(0);
            //设置热评
            bindNameText(tv_hot_review, replyListBean.getNickname(), replyListBean.getContent());

            //点击热评跳转评论列表
            bindCommentClick(rlHotCommentGroup, postBean.getTid(), false, postBean.getReply_count());

            // Lays the reply's attachment images into the hot comment RecyclerView. The final
            // argument is 15dp converted to pixels and negated.
            CommentImageUtils.setCommentImageList(context, rlHotCommentGroup, (RecyclerView) content.findViewById(R.id.img_list_for_hot_comment), replyListBean.getAttachment_list(), -ScreenTools.dip2px(context, 15.0F));
        } else {
            //热评不存在则隐藏
            rlHotCommentGroup.setVisibility(GONE);
        }

        //设置帖子显示类型，图片or视频
        int att_type = postBean.getAtt_type();

        // att_type 1 means images and 2 means video; any other value hides both image views. For
        // example, three images build three thumb URLs and use the grid, while exactly one image
        // uses ivCornerImg.
        if (att_type == 1) {
            List<String> thumbUrls = new ArrayList<>();
            List<PostBean.ImageListBeanX> list = postBean.getImage_list();
            // A null image_list leaves thumbUrls empty and falls through to the grid branch with
            // no data.
            if (list != null) {
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    thumbUrls.add(list.get(i).getThumb_url());
                }
            }

            //如果是单图，宫格图隐藏，普通iv显示，适配宽高
            //GIF和长图显示对应标识
            //如果是多图，宫格图显示，普通iv隐藏
            if (list != null && list.size() == 1) {
                ngImageView.setVisibility(GONE);
                ivCornerImg.setVisibility(VISIBLE);
                ivAlternative.setVisibility(GONE);
                PostBean.ImageListBeanX imageBean = postBean.getImage_list().get(0);
                int width = imageBean.getWidth();
                int height = imageBean.getHeight();
                int imgType = imageBean.getImage_type();
                // The single image is sized from its own width, height and type before loading.
                ivCornerImg.setLayoutParams(ImageLayoutHelper.getInstance().getLayoutParamsWithType(width, height, imgType));
                // Type 1 adds the GIF badge and type 2 the long-picture badge. These are the same
                // codes bindImageGrid passes to its cells.
                if (imgType == 1) {
                    ivCC.setBackgroundResource(R.drawable.icon_gif);
                    ivCC.setVisibility(VISIBLE);
                } else if (imgType == 2) {
                    ivCC.setBackgroundResource(R.drawable.icon_long_picture);
                    ivCC.setVisibility(VISIBLE);
                } else {
                    ivCC.setVisibility(GONE);
                }
                GlideImageLoader2.loadRoundedImageDefault(context, ivCornerImg, thumbUrls.get(0), 3);
                ivCornerImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().gotoNewPicturePage(postBean, 0);
                    }
                });
            } else {
                // Two or more images, or an empty or null list, go to the grid. The single-image
                // views are hidden.
                bindImageGrid(ngImageView, thumbUrls, postBean);
                ivCornerImg.setVisibility(GONE);
                ivAlternative.setVisibility(GONE);
                ivCC.setVisibility(GONE);
            }
        } else if (att_type == 2) {
            // A video post reuses ivCornerImg for its cover and shows ivAlternative with it.
            ngImageView.setVisibility(GONE);
            ivCC.setVisibility(GONE);
            ivCornerImg.setVisibility(VISIBLE);
            ivAlternative.setVisibility(VISIBLE);
            //根据视频信息设置宽高
            if (postBean.getVideo_info() != null) {
                int width = postBean.getVideo_info().getWidth();
                int height = postBean.getVideo_info().getHeight();
                ivCornerImg.setLayoutParams(ImageLayoutHelper.getInstance().getLayoutParams(width, height));
                //没有缩略图时用视频地址加载首帧
                if (TextUtils.isEmpty(postBean.getVideo_info().getThumb_url())) {
                    GlideImageLoader2.loadRoundedImageDefault(context, ivCornerImg, postBean.getVideo_info().getVideo_url(), 3);
                } else {
                    GlideImageLoader2.loadRoundedImageDefault(context, ivCornerImg, postBean.getVideo_info().getThumb_url(), 3);
                }
            }

            ivCornerImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoVideoDetailPage(postBean.getTid());
                }
            });
        } else {
            //其他类型隐藏图片
            ngImageView.setVisibility(GONE);
            ivCornerImg.setVisibility(GONE);
        }
        String contentText = postBean.getContent();
        // An empty content string hides the text view; otherwise setMyText receives the raw
        // content.
        if (TextUtils.isEmpty(contentText)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
            tvContent.setMyText(contentText);
        }

        // The whole-card area opens the thread detail for this tid using the post's link_mode.
        llForAllClick.setOnClickListener(v -> ThreadDetailUtils.gotoThreadDetail(postBean.getLink_mode(), postBean.getTid(), false, false));

        //如果是引用的帖子，则使用引用视图
        if (postBean.getIs_quote() == 1) {
            ngImageView.setVisibility(GONE);
            ivCC.setVisibility(GONE);
            ivCornerImg.setVisibility(GONE);
            ivAlternative.setVisibility(GONE);

        }
        // Called for every post, so both quote cards always end in a known visibility, including
        // when is_quote is 0.
        bindQuoteBlock(content, postBean);


    }
}
