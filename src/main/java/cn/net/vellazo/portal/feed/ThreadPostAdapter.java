/*
 * Binds a feed row for an article post. The row shows the author's avatar and nickname, a follow
 * button, a title that is hidden when empty, like, circle, share and comment controls, and an
 * optional link card. Follow, like, circle and share behaviour is handed to PostActionBinder; this
 * class only looks up the views and passes them the post. Tapping the row opens the thread detail
 * using the post's link mode and tid. The link card is shown only for a thread link whose type is
 * 2.
 */
package cn.net.vellazo.portal.feed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.post.PostActionBinder;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 文章帖子
 */
public class ThreadPostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * Binds one article post row. Every view ID looked up here must exist in the layout returned
     * by getViewHolderLayoutId().
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseViewHolder holder, PostBean item, int position) {
        ImageView head_icon = holder.getView(R.id.thread_head_icon);
        TextView nickname = holder.getView(R.id.thread_nickname);
        TextView add_attention = holder.getView(R.id.thread_add_attention);

        TextView title = holder.getView(R.id.thread_title);
        TextView topic = holder.getView(R.id.thread_topic);

        LinearLayout share = holder.getView(R.id.thread_share);
        TextView like = holder.getView(R.id.thread_like);
        LinearLayout talk = holder.getView(R.id.thread_talk);
        TextView talkCount = holder.getView(R.id.thread_talk_count);
        LinearLayout topic_layout = holder.getView(R.id.thread_topic_layout);
        ImageView topic_icon = holder.getView(R.id.thread_topic_icon);
        ImageView like_icon = holder.getView(R.id.thread_like_icon);

        // 绑定数据
        nickname.setText(item.getNickname());
        GlideImageLoader2.loadCircleImage(context, item.getAvatar(), head_icon, false);

        // The style is chosen from is_follow == 1, so any other value shows as not followed. The
        // button's behaviour is attached right after by bindFollowButton.
        AttentionTextViewUtils.setAttentionStyle(context, add_attention, item.getIs_follow() == 1);
        PostActionBinder.bindFollowButton(context, add_attention, item);
        TextViewUtils.setTextViewGoneWhenTextEmpty(title, item.getTitle());

        holder.itemView.setOnClickListener(view -> {
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, false);
        });

        /**
         * 绑定点赞
         */
        PostActionBinder.bindLikeButton(context,like_icon,like,item);
        /**
         * 绑定圈子
         */
        PostActionBinder.bindCircle(context,topic_layout,topic,topic_icon,item);
        /**
         * 绑定分享
         */
        share.setOnClickListener(v -> PostActionBinder.sharePost(context,item));
        /**
         * 绑定评论按钮
         */
        int reply_count = item.getReply_count();
        // The count is read once at bind time, and the comment-page click below passes this same
        // captured value, not a later one.
        TextViewUtils.setTextCount(talkCount, reply_count);
        talk.setOnClickListener(view -> {
            RouterUtils.getInstance().gotoCommmentPage(item.getTid(), reply_count, false);
        });

        //链接分享
        PostBean.ThreadLink threadLink = item.getThreadLink();
        // A null link, or any type other than 2, falls to the else branch and hides the card.
        if (threadLink != null && threadLink.getType() == 2) {
            ImageView image_post = holder.getView(R.id.thread_image);
            TextView linkTitle = holder.getView(R.id.thread_link_title);
            TextView linkFrom = holder.getView(R.id.thread_link_from);
            LinearLayout linkLayout = holder.getView(R.id.thread_link);
            linkLayout.setVisibility(View.VISIBLE);
            // The cover uses img_moren as its placeholder and rounds only the left-side corners.
            GlideImageLoader2.loadImageWithCorners(context, threadLink.getImageUrl(), R.drawable.img_moren, 5, true, false, RoundedCornersTransform.CornerType.LEFT, image_post);
            linkTitle.setText(threadLink.getTitle());
            // The source is shown with the "来自:" prefix, for example "来自:" followed by
            // threadLink.getFrom().
            linkFrom.setText("来自:" + threadLink.getFrom());
            linkLayout.setOnClickListener(view -> {
                RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
            });
        } else {
            // Rows are recycled, so the card is hidden with GONE and its listener is cleared.
            // Otherwise a row without a link would keep showing, and opening, the previous row's
            // link.
            LinearLayout linkLayout = holder.getView(R.id.thread_link);
            linkLayout.setVisibility(View.GONE);
            linkLayout.setOnClickListener(null);
        }

    }

    @Override
    public int getViewHolderLayoutId() {
        // Every view ID looked up in onBindViewHolder, including the link-card views, must exist
        // in this layout.
        return R.layout.layout_post_feed_article;
    }
}
