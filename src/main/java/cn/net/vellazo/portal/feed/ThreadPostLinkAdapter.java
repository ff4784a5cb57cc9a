/*
 * Binds a feed row for an article post that carries a link card. The author, follow, title, like,
 * circle, share and comment parts are bound the same way as the plain article row, through
 * PostActionBinder and the same view IDs. The link card here has the root ID post_link and uses a
 * different layout. It is shown for any non-null thread link, whatever its type.
 */
package cn.net.vellazo.portal.feed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ThreadPostLinkAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean item, int position) {
        ImageView head_icon = holder.getView(R.id.thread_head_icon);
        TextView nickname = holder.getView(R.id.thread_nickname);
        TextView add_attention = holder.getView(R.id.thread_add_attention);
        TextView title = holder.getView(R.id.thread_title);
        TextView circle = holder.getView(R.id.thread_topic);
        LinearLayout share = holder.getView(R.id.thread_share);
        TextView like = holder.getView(R.id.thread_like);
        LinearLayout talk = holder.getView(R.id.thread_talk);
        TextView talkCount = holder.getView(R.id.thread_talk_count);

        nickname.setText(item.getNickname());
        LinearLayout topicLayout = holder.getView(R.id.thread_topic_layout);
        ImageView topic_icon = holder.getView(R.id.thread_topic_icon);
        ImageView like_icon = holder.getView(R.id.thread_like_icon);
        GlideImageLoader2.loadCircleImage(context, item.getAvatar(), head_icon, false);

        // Any is_follow value other than 1 is styled as not followed, before bindFollowButton
        // attaches the click behaviour.
        AttentionTextViewUtils.setAttentionStyle(context, add_attention, item.getIs_follow() == 1);
        PostActionBinder.bindFollowButton(context, add_attention, item);
        TextViewUtils.setTextViewGoneWhenTextEmpty(title, item.getTitle());

        // A tap anywhere on the row opens the thread detail by link mode and tid, with both flags
        // false.
        holder.itemView.setOnClickListener(view -> {
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, false);
        });
        /**
         * 绑定点赞按钮
         */
        PostActionBinder.bindLikeButton(context,like_icon,like,item);

        /**
         * 绑定话题
         */
        PostActionBinder.bindCircle(context,topicLayout,circle,topic_icon,item);
        //评论数量
        int reply_count = item.getReply_count();
        // The reply count is captured once here and reused unchanged by the comment-button click
        // below.
        TextViewUtils.setTextCount(talkCount, reply_count);

        /**
         * 绑定分享事件
         */
        share.setOnClickListener(v -> PostActionBinder.sharePost(context,item));
        /**
         * 绑定评论按钮
         */
        talk.setOnClickListener(view -> RouterUtils.getInstance().gotoCommmentPage(item.getTid(), reply_count, false));


        //链接分享
        PostBean.ThreadLink threadLink = item.getThreadLink();
        // Unlike the plain article row, there is no type check, so every non-null link shows the
        // card.
        if (threadLink != null) {
            ImageView coverIV = holder.getView(R.id.thread_image);
            TextView linkTitle = holder.getView(R.id.thread_link_title);
            TextView linkFrom = holder.getView(R.id.thread_link_from);

            // The cover falls back to img_moren and has only its left-side corners rounded.
            GlideImageLoader2.loadImageWithCorners(context, threadLink.getImageUrl(), R.drawable.img_moren, 5, true, false, RoundedCornersTransform.CornerType.LEFT, coverIV);

            RelativeLayout linkLayout = holder.getView(R.id.post_link);
            linkLayout.setVisibility(View.VISIBLE);


            linkTitle.setText(threadLink.getTitle());
            linkFrom.setText("来自:" + threadLink.getFrom());
            // The listener captures threadLink, so a tap opens the source URL of the post bound at
            // that time.
            linkLayout.setOnClickListener(view -> {
                RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
            });

        } else {
            // With no link, the card is hidden with GONE so it takes no space in the row.
            holder.getView(R.id.post_link).setVisibility(View.GONE);
        }

    }

    @Override
    public int getViewHolderLayoutId() {
        // This layout must provide post_link and the other link-card IDs used above.
        return R.layout.layout_post_feed_article_link;
    }
}
