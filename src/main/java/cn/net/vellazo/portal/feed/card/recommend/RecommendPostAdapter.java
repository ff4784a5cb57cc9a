/*
 * Binds one PostBean to a recommended-post row in a RecyclerView. The row has a header with
 * avatar, name, follow button, date and label, then the title and shortened text. Below that is an
 * attachment area showing one image, an image grid, an inline looping video or nothing, followed
 * by a quoted link card, the first reply, and like, reply and share controls. onBindViewHolder
 * drives the binding and calls private helpers for the like button, the image grid and the quote
 * card; most click handlers are debounced with a one-second fast-click check and navigate through
 * RouterUtils. The follow and like handlers change the bean in place, so a later rebind of the
 * same bean shows the new state. topicId, topicName and autoPlayEnabled are instance fields, not
 * per-row state, so a click in one row changes what later analytics events and autoplay use in
 * every row.
 */
package cn.net.vellazo.portal.feed.card.recommend;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.face.MySpanTextView;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.manager.ImageLayoutHelper;
import cn.net.vellazo.portal.module.post.rich.LinkClickMovement;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.CommentImageUtils;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.TimeUtils;
import cn.net.vellazo.portal.utils.TopicManager;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.nine.NineGridAdapter;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.like.LikeButton;
import com.like.OnLikeListener;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecommendPostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    /**
     * Recomputed on every bind and read only inside onBindViewHolder, so it holds the value for
     * whichever row was bound last.
     */
    private boolean showAttention;
    /**
     * Zero until a row is clicked; then it holds that post's first topic. trackClick adds topic
     * fields only when this is greater than zero.
     */
    private int topicId;
    private String topicName;
    /**
     * Starts true and is set to false when a playing video is tapped to open its detail page;
     * nothing in this class sets it back to true. While it is true, onPrepared asks
     * VideoPlayerManager to mute.
     */
    private boolean autoPlayEnabled = true;

    // Converts full-width characters (including the ideographic space) to their half-width forms.
    private static String toHalfWidth(String str) {
        // Works on a char copy, so str itself is unchanged; a null str throws from toCharArray.
        // Both range bounds are exclusive, so only U+FF01 to U+FF5E shift: for example U+FF21
        // (65313) minus 65248 gives 65, which is 'A'.
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uff00' && chars[i] < '\uff5f') {
                chars[i] -= 65248;
            }
        }
        return new String(chars);
    }

    /**
     * Only is_follow == 1 gets the followed style; any other value, including unexpected ones, is
     * styled as not followed.
     */
    private void updateAttentionView(PostBean bean, TextView tv) {
        AttentionTextViewUtils.setAttentionStyle(context, tv, bean.getIs_follow() == 1);
    }

    /**
     * Flips the button style and the bean's is_follow before sending the request, so the UI
     * changes at once and nothing here reacts to the request's result. An unfollow request is sent
     * only when flag is true and the author was followed; every other case sends a follow request.
     * The params carry only the post author's uid.
     */
    private void toggleAttention(PostBean bean, TextView tv, boolean flag) {
        boolean isFollow = (bean.getIs_follow() == 1);
        AttentionTextViewUtils.setAttentionStyle(context, tv, !isFollow);
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(bean.getUid()));
        bean.setIs_follow(isFollow ? 0 : 1);
        if (flag && isFollow) {
            TopicManager.getInstance().setUnAttention(params);
        } else {
            TopicManager.getInstance().setAttention(params);
        }
    }

    /**
     * Counts at or below zero hide the label with INVISIBLE, which keeps its space in the layout.
     * Counts above 1001 show the server-supplied admire_count_text instead of the number: 1001
     * shows "1001", while 1002 shows whatever admire_count_text holds.
     */
    private void bindLikeButton(PostBean bean, LikeButton likeButton, TextView countView) {
        if (bean.getAdmire_count() <= 0) {
            countView.setVisibility(View.INVISIBLE);
        } else {
            countView.setVisibility(View.VISIBLE);
        }
        // Captured once at bind time and sent with both praise events, so a follow toggled
        // afterwards is not reflected in this value.
        boolean isFollow = bean.getIs_follow() == 1;
        if (bean.getAdmire_count() > 1001) {
            countView.setText(bean.getAdmire_count_text());
        } else {
            countView.setText(String.valueOf(bean.getAdmire_count()));
        }
        likeButton.setLiked(bean.getAdmired() == 1);
        // Replaced on every bind because rows are recycled; the closures capture this row's bean
        // and views.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // The button has already toggled itself visually, so a logged-out tap reverts it
                // to unliked and opens login without touching the bean.
                if (!UserSession.isLogin()) {
                    likeButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Updates the bean locally (+1, trampled cleared, admired set) and re-applies the
                // same display rules. admire_count_text is not recomputed here, so above 1001 the
                // label keeps showing the text as received.
                LikeManager.getInstance().like(bean.getTid());
                bean.setAdmire_count(bean.getAdmire_count() + 1);
                bean.setTrampled(0);
                bean.setAdmired(1);
                TextView tvCount;
                if (bean.getAdmire_count() <= 0) {
                    tvCount = countView;
                    tvCount.setText(String.valueOf(0));
                } else if (bean.getAdmire_count() > 1001) {
                    tvCount = countView;
                    tvCount.setText(bean.getAdmire_count_text());
                } else {
                    tvCount = countView;
                    tvCount.setText(String.valueOf(bean.getAdmire_count()));
                }
                if (bean.getAdmire_count() <= 0) {
                    countView.setVisibility(View.INVISIBLE);
                } else {
                    countView.setVisibility(View.VISIBLE);
                }
                EventTracker.trackPraise(true, bean.getTitle(), null, bean.getCircle_name(), null, bean.getUsername(), isFollow, "帖子");
                // topicId and topicName here are the shared fields, which hold the topic of the
                // last clicked row, not necessarily this post's.
                trackClick("click_like", bean.getCircle_id(), bean.getCircle_name(), "首页关注", bean.getTid(), topicId, topicName, bean.getView_mode());
            }

            @Override
            public void unLiked(LikeButton button) {
                // A logged-out tap on a liked button restores the liked state and opens login.
                if (!UserSession.isLogin()) {
                    likeButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Uses the same LikeManager.like call as liking, then decrements the local count.
                // The display is floored to "0" when the count drops to zero or below, but the
                // bean itself can hold a negative count.
                LikeManager.getInstance().like(bean.getTid());
                bean.setAdmire_count(bean.getAdmire_count() - 1);
                TextView tvCount;
                if (bean.getAdmire_count() <= 0) {
                    tvCount = countView;
                    tvCount.setText(String.valueOf(0));
                } else if (bean.getAdmire_count() > 1001) {
                    tvCount = countView;
                    tvCount.setText(bean.getAdmire_count_text());
                } else {
                    tvCount = countView;
                    tvCount.setText(String.valueOf(bean.getAdmire_count()));
                }
                bean.setAdmired(0);
                if (bean.getAdmire_count() <= 0) {
                    countView.setVisibility(View.INVISIBLE);
                } else {
                    countView.setVisibility(View.VISIBLE);
                }
                EventTracker.trackPraise(false, bean.getTitle(), null, bean.getCircle_name(), null, bean.getUsername(), isFollow, "帖子");
                trackClick("click_cancel_like", bean.getCircle_id(), bean.getCircle_name(), "首页关注", bean.getTid(), topicId, topicName, bean.getView_mode());
            }
        });
    }

    /**
     * Builds parallel lists in which index i of both refers to the same image. A null image_list
     * yields empty lists and an empty grid.
     */
    private void bindImageGrid(NineGridImageView<String> nineGrid, PostBean bean) {
        List<String> imageUrls = new ArrayList<>();
        List<Integer> imageTypes = new ArrayList<>();
        List<PostBean.ImageListBeanX> imageList = bean.getImage_list();
        if (imageList != null) {
            int size = imageList.size();
            for (int i = 0; i < size; i++) {
                imageUrls.add(imageList.get(i).getThumb_url());
                imageTypes.add(imageList.get(i).getImage_type());
            }
        }
        // A tap opens the picture page with the whole bean and the tapped index. Images are loaded
        // in the loop below rather than through this adapter's loadImage.
        nineGrid.setAdapter(new NineGridAdapter<String>() {
            @Override
            protected void onItemClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemClick(context, imageView, index, list);
                RouterUtils.getInstance().gotoNewPicturePage(bean, index);
            }

            @Override
            protected void loadImage(Context context, ImageView imageView, String str) {
            }
        });
        nineGrid.setImagesData(imageUrls);
        // Each child of the grid must be a WithTextImageView, and there must be no more children
        // than URLs, or the cast or get(i) throws.
        int childCount = nineGrid.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WithTextImageView imgView = (WithTextImageView) nineGrid.getChildAt(i);
            if (!TextUtils.isEmpty(imageUrls.get(i))) {
                Integer type = imageTypes.get(i);
                // Image types 1 and 2 pass through; any other value becomes 0. An empty URL leaves
                // its child unset.
                if (type == 1) {
                    imgView.setImageType(1);
                } else if (type == 2) {
                    imgView.setImageType(2);
                } else {
                    imgView.setImageType(0);
                }
                GlideImageLoader2.loadImageSimple(context, imgView, imageUrls.get(i), 3);
            }
        }
    }

    /**
     * is_quote 0 hides both cards. Any other value reads the ThreadLink, so it must be non-null
     * then. Type 1 shows the article card. Type 2 shows the thread card with a loaded icon and
     * source. Every other type shows the thread card with a fixed drawable and no source.
     */
    private void bindThreadLink(BaseViewHolder holder, PostBean bean) {
        RelativeLayout threadLayout = holder.getView(R.id.lyt_threadLink);
        RelativeLayout articleLayout = holder.getView(R.id.lyt_articleLink);
        PostBean.ThreadLink link = bean.getThreadLink();
        if (bean.getIs_quote() == 0) {
            threadLayout.setVisibility(View.GONE);
            articleLayout.setVisibility(View.GONE);
            return;
        }
        int type = link.getType();
        if (type == 1) {
            threadLayout.setVisibility(View.GONE);
            articleLayout.setVisibility(View.VISIBLE);
            ImageView img = holder.getView(R.id.img_article_icon);
            TextView title = holder.getView(R.id.tv_article_title);
            TextView time = holder.getView(R.id.tv_article_date);
            TextView author = holder.getView(R.id.tv_article_author);
            TextView source = holder.getView(R.id.tv_article_source);
            GlideImageLoader2.loadImageSimple(context, img, link.getImageUrl(), 3);
            title.setText(link.getTitle());
            time.setText(TimeUtils.timeParse(link.getTime()));
            author.setText(link.getAuthor());
            source.setText("来自:" + link.getFrom());
            // The divider is shown only with the article card; both thread-card branches hide it.
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
            articleLayout.setOnClickListener(v -> RouterUtils.getInstance().intentPage(link.getSourceUrl()));
        } else {
            View.OnClickListener listener;
            threadLayout.setVisibility(View.VISIBLE);
            articleLayout.setVisibility(View.GONE);
            if (type == 2) {
                ImageView icon = holder.getView(R.id.img_icon);
                TextView linkTitle = holder.getView(R.id.tv_link_title);
                TextView linkSource = holder.getView(R.id.tv_source);
                holder.getView(R.id.v_line).setVisibility(View.GONE);
                GlideImageLoader2.loadImageSimple(context, icon, link.getImageUrl(), 3);
                linkTitle.setText(link.getTitle());
                linkSource.setText("来自:" + link.getFrom());
                listener = v -> RouterUtils.getInstance().intentPage(link.getSourceUrl());
            } else {
                ImageView icon = holder.getView(R.id.img_icon);
                TextView linkTitle = holder.getView(R.id.tv_link_title);
                TextView linkSource = holder.getView(R.id.tv_source);
                holder.getView(R.id.v_line).setVisibility(View.GONE);
                icon.setImageResource(R.drawable.main_liujian);
                linkTitle.setText(link.getTitle());
                linkSource.setVisibility(View.GONE);
                listener = v -> RouterUtils.getInstance().intentPage(link.getSourceUrl());
            }
            threadLayout.setOnClickListener(listener);
        }
    }

    /**
     * Builds the analytics property map and sends it via StatsReporter. tid is added only when
     * positive, and topic fields plus hangUp are added only when topicId is positive. For example,
     * the circle-detail clicks pass tid 0 and topicId 0, so only the circle fields, clickTime and
     * clickSource are sent, and the trailing string arguments are dropped.
     */
    private void trackClick(String eventString, int circleId, String circleName, String clickSource, int tid, int topicId, String topicName, String hangUp) {
        long currentTime = System.currentTimeMillis();
        Map<String, String> props = new HashMap<>();
        props.put("circleId", String.valueOf(circleId));
        props.put("circleName", circleName);
        // Click time comes from the device clock, formatted to the second.
        props.put("clickTime", DateUtil.dateToStr(currentTime, "yyyy-MM-dd HH:mm:ss"));
        props.put("clickSource", clickSource);
        if (tid > 0) {
            props.put("tid", String.valueOf(tid));
        }
        if (topicId > 0) {
            props.put("topicId", String.valueOf(topicId));
            props.put("topicName", topicName);
            props.put("firstReservedField", hangUp);
        }
        StatsReporter.reportEvent(context, eventString, props);
    }

    /**
     * Rebinds every view on each call, because recycled rows keep the listeners, visibility and
     * text of the previous bean.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean bean, int position) {
        LinearLayout rootLayout = holder.getView(R.id.ll_root);
        holder.getView(R.id.lyt_content);
        TextView tvAttention = holder.getView(R.id.tv_attention);
        // The follow button shows only when the author is not followed and is not the session
        // user. For example, is_follow 0 with another user's uid makes it visible. Its visibility
        // is set only at bind, so it stays visible after a tap until the row is bound again.
        if (bean.getIs_follow() != 0 || bean.getUid() == UserSession.getUserId()) {
            showAttention = false;
        } else {
            showAttention = true;
        }
        tvAttention.setVisibility(showAttention ? View.VISIBLE : View.GONE);
        updateAttentionView(bean, tvAttention);
        tvAttention.setOnClickListener(v -> {
            if (UserSession.isLogin()) {
                toggleAttention(bean, tvAttention, true);
            } else {
                RouterUtils.getInstance().launchLogin();
            }
        });
        holder.getView(R.id.lyt_header);
        ImageView circlePost = holder.getView(R.id.img_circlePost);
        TextView tvCircle = holder.getView(R.id.tv_circle);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvQianming = holder.getView(R.id.tv_qianming);
        ImageView ivImage = holder.getView(R.id.iv_image);
        NineGridImageView nineGrid = holder.getView(R.id.nineGrid);
        TextView tvTopic = holder.getView(R.id.tv_topic);
        LinearLayout replyLayout = holder.getView(R.id.ll_reply);
        MySpanTextView tvReplyText = holder.getView(R.id.tv_reply_text);
        ImageView imgHead = holder.getView(R.id.img_head);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvAttentionCircleName = holder.getView(R.id.tv_attention_circle_name);
        TextView tvShare = holder.getView(R.id.tv_share);
        LikeButton likeButton = holder.getView(R.id.btn_like_view);
        TextView tvLikeCount = holder.getView(R.id.tv_like_count);
        ImageView imgReply = holder.getView(R.id.img_reply);
        TextView tvReplyCount = holder.getView(R.id.tv_reply_count);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ShowAllTextView showAll = holder.getView(R.id.show_all);
        SampleCoverVideo videoPlayer = holder.getView(R.id.video_player);
        View videoClickArea = holder.getView(R.id.v_videoClickArea);
        ImageView star_v_symbol = holder.getView(R.id.star_v_symbol);
        // Section header and footer visibility come from per-bean flags. isShowOtherTitle chooses
        // between the attention title and the recommend title.
        int attentionVisibility = bean.isShowTitle() ? View.VISIBLE : View.GONE;
        int bottomVisibility = bean.isShowBottom() ? View.VISIBLE : View.GONE;
        holder.setVisibility(R.id.layout_newPostTitle, attentionVisibility)
                .setVisibility(R.id.layout_newPostBottom, bottomVisibility)
                .setText(R.id.tv_newPostTitle, bean.isShowOtherTitle() ? bean.getAttentionTitle() : bean.getRecommendTitle())
                .setText(R.id.tv_newPostRight, "更多关注 >");
        holder.getView(R.id.layout_newPostBottom).setOnClickListener(v -> RouterUtils.getInstance().launchMyConcerned());
        // Opens the post detail, then copies the post's first topic into the shared fields before
        // tracking, so this event carries the clicked post's topic. A post without topics leaves
        // the previous values in place.
        rootLayout.setOnClickListener(v -> {
            if (!JacenUtils.isFastClick(1000L)) {
                ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), true, false);
                List<PostBean.TopicListBeanX> topicList = bean.getTopic_list();
                if (topicList != null && topicList.size() > 0) {
                    PostBean.TopicListBeanX topicBean = topicList.get(0);
                    if (topicBean != null) {
                        topicId = topicBean.getTopic_id();
                        topicName = topicBean.getTopic_name();
                    }
                }
                trackClick("click_content", bean.getCircle_id(), bean.getCircle_name(), "关注", bean.getTid(), topicId, topicName, bean.getView_mode());
            } else {
                Log.i("wsc", "点那么快 你要上天啊");
            }
        });
        videoPlayer.setLooping(true);
        // Tapping a playing video hands it to the detail page: autoplay muting is turned off, the
        // row position is posted on EventBus, and the player is saved as current and set as last
        // listener. Any exception there is only printed, and navigation still happens. A
        // non-playing video starts, while taps during preparing are ignored so playback is not
        // restarted.
        videoClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!JacenUtils.isFastClick(1000L)) {
                    if (videoPlayer.isStatePlaying()) {
                        autoPlayEnabled = false;
                        try {
                            VideoRePlayEB eb = new VideoRePlayEB(-1L, holder.getLayoutPosition(), "Recommon");
                            // The follow state is read from this row's bean at click time.
                            eb.isAttention = bean.getIs_follow() != 0 || bean.getUid() == UserSession.getUserId();
                            EventBus.getDefault().post(eb);
                            VideoPlayerUtils.saveCurrent(videoPlayer);
                            videoPlayer.getGSYVideoManager().setLastListener(videoPlayer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The adapter's context must be an Activity, or this cast throws.
                        RouterUtils.getInstance().gotoVideoDetailPage(
                                (Activity) RecommendPostAdapter.this.context, bean.getTid(), bean, "Recommon", videoPlayer, "view");
                        return;
                    }
                    if (!videoPlayer.isStatePreparing()) {
                        videoPlayer.startPlayLogic();
                        videoPlayer.changeUiToPlayingBufferingShow();
                    }
                } else {
                    Log.i("wsc", "点那么快 你要上天啊");
                }
            }
        });
        GlideImageLoader2.loadCircleImage(context, bean.getAvatar(), imgHead, true);
        // Avatar and name share the same routing: the session user's own uid opens the self page,
        // and any other uid opens that user's profile.
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JacenUtils.isFastClick(1000L)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                } else if (bean.getUid() == UserSession.getUserId()) {
                    RouterUtils.getInstance().intentSelf(context);
                } else {
                    RouterUtils.getInstance().otherPeople(bean.getUid());
                }
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JacenUtils.isFastClick(1000L)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                } else if (bean.getUid() == UserSession.getUserId()) {
                    RouterUtils.getInstance().intentSelf(context);
                } else {
                    RouterUtils.getInstance().otherPeople(bean.getUid());
                }
            }
        });
        // Captured here for use by the video listeners.
        int tid = bean.getTid();
        tvTitle.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        tvTitle.setText(bean.getTitle());
        tvCircle.setText(bean.getCircle_name());
        String qianmingText = bean.getPersonalizedSignature();
        if (TextUtils.isEmpty(qianmingText)) {
            tvQianming.setVisibility(View.GONE);
        } else {
            tvQianming.setVisibility(View.VISIBLE);
            tvQianming.setText(qianmingText);
        }
        bindLikeButton(bean, likeButton, tvLikeCount);
        int replyCount = bean.getReply_count();
        // replyCount is captured at bind time, so the comment page receives the count as of this
        // bind.
        imgReply.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), replyCount, false));
        tvReplyCount.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), replyCount, false));
        // A zero or negative count hides the label with INVISIBLE, but its text is still set.
        tvReplyCount.setVisibility(replyCount <= 0 ? View.INVISIBLE : View.VISIBLE);
        tvReplyCount.setText(String.valueOf(replyCount));
        tvShare.setOnClickListener(v -> {
            if (!JacenUtils.isFastClick(1000L)) {
                bean.getTid();
                ShareDispatcher.sharePost(bean, false);
            } else {
                Log.i("wsc", "点那么快 你要上天啊");
            }
        });
        // Only the first reply is shown. setHtmlText first renders the HTML, and that result must
        // be read back before setText overwrites the view with the nickname prefix from the
        // face_content resource. The rendered reply, with smileys substituted, is then appended
        // after the prefix.
        List<PostBean.ReplyListBeanX> replyList = bean.getReply_list();
        if (replyList == null || replyList.size() <= 0) {
            replyLayout.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
            PostBean.ReplyListBeanX replyBean = replyList.get(0);
            TextViewUtils.setHtmlText(context, tvReplyText, replyBean.getContent());
            CharSequence replyContent = tvReplyText.getText();
            tvReplyText.setText(Html.fromHtml(context.getResources().getString(R.string.face_content,
                    replyBean.getNickname(), "")));
            CharSequence contentText = SmileyManager.getInstance().replaceSmileys(replyContent);
            tvReplyText.append(contentText);
        }
        // Only the first topic is shown, wrapped in '#', and tapping it opens that topic by id.
        List<PostBean.TopicListBeanX> topicList = bean.getTopic_list();
        if (topicList == null || topicList.size() <= 0) {
            tvTopic.setVisibility(View.GONE);
        } else {
            tvTopic.setVisibility(View.VISIBLE);
            PostBean.TopicListBeanX topicBean = topicList.get(0);
            tvTopic.setText("#" + topicBean.getTopic_name() + "#");
            tvTopic.setOnClickListener(v -> RouterUtils.getInstance().gotoTopicMainPage(topicBean.getTopic_id()));
        }
        // att_type 1 means images, 2 means video, and anything else hides all media. For images,
        // an image_count of 1 requires a non-empty image_list. Its width, height and type set the
        // single view's layout, and types 1 and 2 add a badge drawable.
        int attachType = bean.getAtt_type();
        if (attachType == 1) {
            if (bean.getImage_count() == 1) {
                nineGrid.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                PostBean.ImageListBeanX imageBean = bean.getImage_list().get(0);
                int width = imageBean.getWidth();
                int height = imageBean.getHeight();
                int imageType = imageBean.getImage_type();
                if (imageType == 1) {
                    star_v_symbol.setBackgroundResource(R.drawable.icon_long_horizontal);
                    star_v_symbol.setVisibility(View.VISIBLE);
                } else if (imageType == 2) {
                    star_v_symbol.setBackgroundResource(R.drawable.play_large);
                    star_v_symbol.setVisibility(View.VISIBLE);
                } else {
                    star_v_symbol.setVisibility(View.GONE);
                }
                ivImage.setLayoutParams(ImageLayoutHelper.getInstance().getLayoutParamsWithType(width, height, imageType));
                GlideImageLoader2.loadImageSimple(context, ivImage,
                        bean.getImage_list().get(0).getThumb_url(), 3);
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().gotoNewPicturePage(bean, 0);
                    }
                });
            } else if (bean.getImage_count() > 1) {
                nineGrid.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                star_v_symbol.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                bindImageGrid(nineGrid, bean);
            } else {
                nineGrid.setVisibility(View.GONE);
                ivImage.setVisibility(View.GONE);
                star_v_symbol.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else if (attachType == 2) {
            nineGrid.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            star_v_symbol.setVisibility(View.GONE);
            videoPlayer.setOnClickListener(v -> RouterUtils.getInstance().gotoVideoDetailPage(tid));
            videoPlayer.loadCoverImage(bean.getVideo_info().getThumb_url(), com.netease.nim.uikit.R.drawable.main_moren);
            // Setup is skipped while the player is playing, so rebinding a row with a running
            // video does not reset it.
            if (!videoPlayer.getCurrentPlayer().isInPlayingState()) {
                videoPlayer.setUpLazy(bean.getVideo_info().getVideo_url(), true,
                        new File(FileUtil.getCacheDir()), null,
                        bean.getTitle());
            }
            // The title, back and fullscreen buttons are hidden inline, but the fullscreen button
            // still gets a listener that opens the video detail.
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.setOnClickListener(v -> {
                if (JacenUtils.isFastClick(1000L)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                }
            });
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (JacenUtils.isFastClick(1000L)) {
                        Log.i("wsc", "点那么快 你要上天啊");
                        return;
                    }
                    RouterUtils.getInstance().gotoVideoDetailPage(tid);
                }
            });
            // onComplete shows the start button with the end background. onPrepared, outside
            // fullscreen, mutes when autoPlayEnabled is true, hides the start button and sets the
            // playing background. onEnterFullscreen expects its first extra to be the String
            // title.
            videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                @Override
                public void onComplete(String url, Object... objects) {
                    super.onComplete(url, objects);
                    videoPlayer.findViewById(R.id.start).setVisibility(View.VISIBLE);
                    videoPlayer.setTopContainerBackground(R.drawable.main_video_end);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    if (!videoPlayer.isIfCurrentIsFullscreen()) {
                        if (autoPlayEnabled) {
                            VideoPlayerManager.getInstance().setNeedMute(true);
                        }
                        videoPlayer.findViewById(R.id.start).setVisibility(View.GONE);
                        videoPlayer.setTopContainerBackground(R.drawable.main_video_statr);
                    }
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                }
            });
            // Records this row's adapter position on the player and turns off auto-fullscreen,
            // release on audio loss, the fullscreen animation and touch gestures.
            videoPlayer.setPlayPosition(holder.getLayoutPosition());
            videoPlayer.setAutoFullWithSize(false);
            videoPlayer.setReleaseWhenLossAudio(false);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setIsTouchWiget(false);
        } else {
            nineGrid.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            star_v_symbol.setVisibility(View.GONE);
        }
        // The show-all span opens the same detail page as a tap on the row.
        showAll.setOnAllSpanClickListener(v -> ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), true, false));
        String shortContent = bean.getShort_content();
        if (!TextUtils.isEmpty(shortContent)) {
            showAll.setVisibility(View.VISIBLE);
            showAll.setMaxShowLines(3);
            shortContent = toHalfWidth(shortContent).trim();
            showAll.setMyText(shortContent, "详情");
        } else {
            showAll.setVisibility(View.GONE);
        }
        tvName.setText(bean.getNickname());
        // When both publish time and user label exist, they are joined with a " · " separator.
        // Otherwise each is shown or hidden on its own, without the separator.
        if (!TextUtils.isEmpty(bean.getPub_time()) && !TextUtils.isEmpty(bean.getUser_label())) {
            tvDate.setVisibility(View.VISIBLE);
            tvAttentionCircleName.setVisibility(View.VISIBLE);
            tvDate.setText(bean.getPub_time() + " · ");
            tvAttentionCircleName.setText(bean.getUser_label());
        } else {
            if (TextUtils.isEmpty(bean.getUser_label())) {
                tvAttentionCircleName.setVisibility(View.GONE);
            } else {
                tvAttentionCircleName.setVisibility(View.VISIBLE);
                tvAttentionCircleName.setText(bean.getUser_label());
            }
            if (TextUtils.isEmpty(bean.getPub_time())) {
                tvDate.setVisibility(View.GONE);
            } else {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(bean.getPub_time());
            }
        }
        // The circle icon is hidden when the circle name is empty. A tap on the icon or the circle
        // name does nothing when circle_id is 0.
        circlePost.setVisibility(TextUtils.isEmpty(bean.getCircle_name()) ? View.GONE : View.VISIBLE);
        circlePost.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000L)) {
                Log.i("wsc", "点那么快 你要上天啊");
            } else if (bean.getCircle_id() != 0) {
                RouterUtils.getInstance().circleMain(bean.getCircle_id());
                trackClick("chick_circle_detail", bean.getCircle_id(), bean.getCircle_name(), "关注", 0, 0, "123", "4");
            }
        });
        tvCircle.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000L)) {
                Log.i("wsc", "点那么快 你要上天啊");
            } else if (bean.getCircle_id() != 0) {
                RouterUtils.getInstance().circleMain(bean.getCircle_id());
                trackClick("chick_circle_detail", bean.getCircle_id(), bean.getCircle_name(), "关注", 0, 0, "123", "4");
            }
        });
        // This runs after the attachment binding so that quoted posts (is_quote 1) hide all media
        // whatever their att_type. Other non-zero is_quote values show the link card and keep the
        // media.
        bindThreadLink(holder, bean);
        if (bean.getIs_quote() == 1) {
            nineGrid.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            star_v_symbol.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // Attachments come from the first reply only and are null when there are no replies; the
        // list is laid out with a negative 15dp offset.
        List attachmentList = Utils.checkListNotNull(bean.getReply_list())
                ? bean.getReply_list().get(0).getAttachment_list() : null;
        CommentImageUtils.setCommentImageList(context, rootLayout,
                (RecyclerView) holder.getView(R.id.attachment_recycler_view), attachmentList, -ScreenTools.dip2px(context, 15.0F));
        // Link taps inside the reply text go through LinkClickMovement.
        tvReplyText.setLinkTouchMovementMethod(LinkClickMovement.obtain(context));
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_post_new;
    }
}
