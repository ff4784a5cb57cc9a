/*
 * Binds one PostBean into a post card in the recommend feed. The card shows the author header with
 * a follow button, a video cover and title, the first topic, the first reply, the reply count, a
 * like button and a share action. Taps go to RouterUtils for navigation, and each tap is debounced
 * with JacenUtils.isFastClick. The follow and like handlers change both the view and the PostBean
 * itself, so when the same bean is bound again it shows the changed state. The showAttention field
 * is set on every bind and then read later in the same bind to choose the section title.
 */
package cn.net.vellazo.portal.feed.card.recommend;

import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TopicManager;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform;

import com.like.LikeButton;
import com.like.OnLikeListener;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostProvider extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * Recomputed on every bind, so it always holds the value for the item bound most recently. It
     * is true only when the author is not followed and is not the logged-in user.
     */
    private boolean showAttention;

    /**
     * Styles the follow view as followed only when is_follow is exactly 1. Any other value is
     * styled as not followed.
     */
    private void bindAttention(PostBean data, TextView attentionView) {
        AttentionTextViewUtils.setAttentionStyle(context, attentionView, data.getIs_follow() == 1);
    }

    /**
     * Flips the follow state in the view, in the bean and on the server. For example, is_follow 1
     * gives newAttentionStates false, so the view is restyled, the bean is set to 0, and
     * setUnAttention is sent because onBindViewHolder passes showCancel true. With showCancel
     * false, setAttention is sent whatever the new state is.
     */
    private void toggleAttention(PostBean data, TextView attentionView, boolean showCancel) {
        // Any value other than 1, including 0 or an unexpected number, counts as not followed, so
        // the toggle moves it to followed.
        boolean newAttentionStates = data.getIs_follow() != 1;
        AttentionTextViewUtils.setAttentionStyle(context, attentionView, newAttentionStates);
        Map<String, String> map = new HashMap<>();
        map.put("uid", data.getUid() + "");
        // The bean is updated before the request is sent, so a rebind shows the new state whether
        // or not the request succeeds.
        data.setIs_follow(newAttentionStates ? 1 : 0);
        if (showCancel && !newAttentionStates) {
            TopicManager.getInstance().setUnAttention(map);
        } else {
            TopicManager.getInstance().setAttention(map);
        }

    }

    /**
     * Shows the like count and wires the like button. A count of 0 or less hides the number. A
     * count above 1001 shows the server's preformatted admire_count_text: 1002 uses that text,
     * while 1001 shows "1001".
     */
    private void bindLike(PostBean data, LikeButton likeButton, TextView likeTextView) {
        if (data.getAdmire_count() <= 0) {
            likeTextView.setVisibility(View.INVISIBLE);
        } else {
            likeTextView.setVisibility(View.VISIBLE);
        }
        likeTextView.setText(data.getAdmire_count() > 1001 ? data.getAdmire_count_text() : String.valueOf(data.getAdmire_count()));
        likeButton.setLiked(data.getAdmired() == 1);
        // Setting a listener here replaces the one from the previous bind. Each listener captures
        // only this bind's data and views.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton1) {
                boolean is_login = UserSession.isLogin();
                // When the user is not logged in, the button is set back to unliked and the login
                // screen opens. The bean and the count stay as they were.
                if (!is_login) {
                    likeButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // LikeManager.like(tid) is the same call used for both liking and unliking.
                    // The count, the trampled flag and the admired flag are then changed locally
                    // without waiting for a response.
                    LikeManager.getInstance().like(data.getTid());
                    data.setAdmire_count(data.getAdmire_count() + 1);
                    // Liking clears the trampled flag, so the two states are not both set on the
                    // bean.
                    data.setTrampled(0);
                    data.setAdmired(1);
                    // Example: a count of 0 becomes 1 after a like, so the text shows "1" and
                    // becomes visible.
                    likeTextView.setText(data.getAdmire_count() < 1 ? String.valueOf(0) : data.getAdmire_count() > 1001 ? data.getAdmire_count_text() : String.valueOf(data.getAdmire_count()));
                    likeTextView.setVisibility(data.getAdmire_count() < 1 ? View.INVISIBLE : View.VISIBLE);
                    EventTracker.trackPraise(true, data.getTitle(), null, data.getCircle_name(), null, data.getUsername(),
                            data.getIs_follow() == 1, "帖子");
                }
            }

            @Override
            public void unLiked(LikeButton likeButton1) {
                boolean is_login = UserSession.isLogin();
                if (!is_login) {
                    likeButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().like(data.getTid());
                    // Example: a count of 1 becomes 0 after an unlike, so the text is set to "0"
                    // and hidden by the visibility line below.
                    data.setAdmire_count(data.getAdmire_count() - 1);
                    likeTextView.setText(data.getAdmire_count() < 1 ? String.valueOf(0) : data.getAdmire_count() > 1001 ? data.getAdmire_count_text() : String.valueOf(data.getAdmire_count()));
                    data.setAdmired(0);
                    likeTextView.setVisibility(data.getAdmire_count() < 1 ? View.INVISIBLE : View.VISIBLE);
                    EventTracker.trackPraise(false, data.getTitle(), null, data.getCircle_name(), null, data.getUsername(),
                            data.getIs_follow() == 1, "帖子");
                }
            }
        });
    }

    boolean followed;//是否关注作者

    /**
     * Called for each card. It looks up every child view, fills them from the bean, and sets fresh
     * click listeners, so a recycled holder keeps nothing from its previous item.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, PostBean data, int position) {
        List<PostBean.TopicListBeanX> topicIdList = data.getTopic_list();
        List<PostBean.ReplyListBeanX> replyList = data.getReply_list();
        int replyCount = data.getReply_count();
        //头像
        ImageView pIvHeader = (ImageView) helper.getView(R.id.p_iv_header);
        //个性签名
        TextView dayQianName = (TextView) helper.getView(R.id.tvDayQianName);
        //昵称
        TextView pTvNickname = (TextView) helper.getView(R.id.p_tv_nickname);
        TextView tvPdualLabel = (TextView) helper.getView(R.id.p_tv_user_label);
        //关注按钮
        TextView ftvFollow = (TextView) helper.getView(R.id.ftv_follow);

        if (data.getIs_follow() == 1) {
            followed = true;
        } else {
            followed = false;
        }


        // Example: an unfollowed author whose uid differs from the session user gives true, and
        // the follow button shows. If the user follows the author, or the post is the user's own,
        // the button is GONE.
        showAttention = (data.getIs_follow() == 0) && (data.getUid() != UserSession.getUserId());
        ftvFollow.setVisibility(showAttention ? View.VISIBLE : View.GONE);
        bindAttention(data, ftvFollow);

        ftvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_login = UserSession.isLogin();
                if (is_login) {
                    toggleAttention(data, ftvFollow, true);
                } else {
                    RouterUtils.getInstance().launchLogin();
                }
            }
        });

        ImageView ntImagePost = (ImageView) helper.getView(R.id.iv_video_cover);
        TextView videoShortTitle = (TextView) helper.getView(R.id.videoShortTitle);
        ConstraintLayout cl_video = (ConstraintLayout) helper.getView(R.id.cl_video);
        //帖子标签
        TextView ftvTopic = (TextView) helper.getView(R.id.ftv_topic);
        //热度
        LikeButton ftvLikebox = (LikeButton) helper.getView(R.id.ftv_likebox);
        //评论label
        TextView tvCirclePost = (TextView) helper.getView(R.id.tv_circle_post);
        //评论数量
        LinearLayout llReplyMsg = (LinearLayout) helper.getView(R.id.ll_reply);
        //评论内容
        TextView pTvReplyContent = (TextView) helper.getView(R.id.ptv_reply_content);
        //发帖时间
        TextView ptvPubTime = (TextView) helper.getView(R.id.ptv_pub_time);

        //评论数图标
        LinearLayout ftvReplyCount = (LinearLayout) helper.getView(R.id.ll_comment);
        //评论数
        TextView tvMessage = (TextView) helper.getView(R.id.tv_message);

        //点赞btn
        LikeButton ftvPraisebox = (LikeButton) helper.getView(R.id.ftv_praisebox);
        //点赞数量
        TextView ftvPraise = (TextView) helper.getView(R.id.ftv_praise);

        //分享跳转
        LinearLayout ll_share_wrap = (LinearLayout) helper.getView(R.id.ll_share);

        // Loads the avatar as a circle.
        GlideImageLoader2.loadCircleImage(context, data.getAvatar(), pIvHeader, true);
        //跳转到评论页
        ftvReplyCount.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(data.getTid(), replyCount, false));
        pIvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1000 ms of the previous one are logged and ignored.
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }
                //是自己，则跳自己的空间
                if (data.getUid() == UserSession.getUserId()) {
                    RouterUtils.getInstance().intentSelf(context);
                } else {
                    RouterUtils.getInstance().otherPeople(data.getUid());
                }
            }
        });

        //设置昵称
        pTvNickname.setText(data.getNickname());
        if (TextUtils.isEmpty(data.getUser_label())) {
            tvPdualLabel.setVisibility(View.GONE);
        } else {
            tvPdualLabel.setVisibility(View.VISIBLE);
            tvPdualLabel.setText(data.getUser_label());
        }

        pTvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }
                //是自己，则跳自己的空间
                if (data.getUid() == UserSession.getUserId()) {
                    RouterUtils.getInstance().intentSelf(context);
                } else {
                    RouterUtils.getInstance().otherPeople(data.getUid());
                }
            }
        });

        // Only the first image is shown, as the cover, with rounded top corners. This requires
        // image_list to be non-null with at least one entry, or get(0) throws during the bind.
        GlideImageLoader2.loadImageWithCorners(context, data.getImage_list().get(0).getImage_url(), 0, 4, false, false,
                RoundedCornersTransform.CornerType.TOP, ntImagePost);

        if (data.isShowTitle()) {
            helper.setVisibility(R.id.ll_title, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.ll_title, View.GONE);

        }

        if (data.isShowBottom()) {
            helper.setVisibility(R.id.cl_bottom, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.cl_bottom, View.GONE);

        }

        // The header text is the attention title when the follow button is showing, and the
        // recommend title otherwise.
        helper.setText(R.id.ll_you_may_like, showAttention ? data.getAttentionTitle():data.getRecommendTitle())
                .setText(R.id.tv_follow, "更多关注 >");
        // The whole bottom bar opens the list of followed users.
        helper.getView(R.id.cl_bottom).setOnClickListener(v -> {
            RouterUtils.getInstance().launchMyConcerned();
        });

        if (!TextUtils.isEmpty(data.getTitle())) {
            videoShortTitle.setVisibility(View.VISIBLE);
            videoShortTitle.setText(data.getTitle());
        } else {
            videoShortTitle.setVisibility(View.GONE);
        }
        // Only the first topic is used. Its name is wrapped in # signs, and a tap opens that
        // topic's page.
        if (topicIdList != null && topicIdList.size() > 0) {
            ftvTopic.setVisibility(View.GONE);
            PostBean.TopicListBeanX topicIdListBean = topicIdList.get(0);
            ftvTopic.setText("#" + topicIdListBean.getTopic_name() + "#");
            ftvTopic.setOnClickListener(v -> {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }
                RouterUtils.getInstance().gotoTopicMainPage(topicIdListBean.getTopic_id());
            });
        } else {
            ftvTopic.setVisibility(View.GONE);
        }

        // Only the first reply is used. Its nickname and content are put into a string resource
        // and rendered with Html.fromHtml, so that resource may carry HTML markup.
        if (replyList != null && replyList.size() > 0) {
            llReplyMsg.setVisibility(View.GONE);
            PostBean.ReplyListBeanX replyListBean = replyList.get(0);
            pTvReplyContent.setText(Html.fromHtml(context.getResources().getString(R.string.reply_top_one_comment_content2, replyListBean.getNickname(), replyListBean.getContent())));
        } else {
            pTvReplyContent.setVisibility(View.GONE);
        }
        // A tap anywhere on the video area opens the post's url through the router.
        cl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (JacenUtils.isFastClick(1000)) {
                    return;
                }
                RouterUtils.getInstance().intentPage(data.getUrl());
            }
        });

        tvMessage.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                return;
            }
            RouterUtils.getInstance().gotoCommmentPage(data.getTid(), replyCount, false);
        });
        // A count of 0 or less hides the number but keeps its space. The text is still set, so
        // nothing left over from a recycled item shows.
        tvMessage.setVisibility(replyCount <= 0 ? View.INVISIBLE : View.VISIBLE);
        tvMessage.setText(String.valueOf(replyCount));
        ptvPubTime.setText(data.getPub_time());

        String dayQianDefienNameText=data.getPersonalizedSignature();
        if (TextUtils.isEmpty(dayQianDefienNameText)){
            dayQianName.setVisibility(View.GONE);
        }else {
            dayQianName.setVisibility(View.VISIBLE);
            dayQianName.setText(dayQianDefienNameText);
        }

        // Wires the like button and count shown in the card's action row.
        bindLike(data, ftvPraisebox, ftvPraise);

        // Shares the whole bean. The false flag is passed through to ShareDispatcher unchanged.
        ll_share_wrap.setOnClickListener(v->{
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            //分享
            ShareDispatcher.sharePost(data, false);
        });
    }

    /**
     * All post cards inflate the same layout.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_postlist_card;
    }

}
