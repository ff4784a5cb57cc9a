/*
 * Binds a post card that embeds a link to another thread: an author header, follow button,
 * optional title, like, share, circle and comment actions, plus a preview block for the linked
 * thread. The two tap targets lead to different places. The card itself opens this post's thread
 * detail, while the preview block routes to the linked thread's source URL. The preview is filled
 * from the post's ThreadLink and hidden when that link is missing or not of type 1.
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
import cn.net.vellazo.portal.utils.TimeUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * description: 帖子外链
 */
public class ThreadLinkPostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * The lint warning is suppressed because the preview's source line is built by joining a fixed
     * label with the link's from field.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean postBean, int position) {

        ImageView iv_header = holder.getView(R.id.iv_header);
        TextView tv_nick_name = holder.getView(R.id.tv_nick_name);
        TextView tvIsFocus = holder.getView(R.id.tv_is_focus);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        LinearLayout ll_share = holder.getView(R.id.ll_share);
        TextView tv_like_count = holder.getView(R.id.tv_like_count);
        LinearLayout ll_comment = holder.getView(R.id.ll_comment);
        TextView tv_comment_count = holder.getView(R.id.tv_comment_count);
        ImageView ivCircleNext = holder.getView(R.id.iv_circle_next);
        LinearLayout llCircle = holder.getView(R.id.ll_circle);
        ImageView iv_like = holder.getView(R.id.iv_like);

        tv_nick_name.setText(postBean.getNickname());
        // The avatar is loaded as a circle, unlike the typed loader used by the text card.
        GlideImageLoader2.loadCircleImage(context, postBean.getAvatar(), iv_header, false);
        AttentionTextViewUtils.setAttentionStyle(context, tvIsFocus, postBean.getIs_follow() == 1);
        PostActionBinder.bindFollowButton(context, tvIsFocus, postBean);
        TextViewUtils.setTextViewGoneWhenTextEmpty(tv_title, postBean.getTitle());
        holder.itemView.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(postBean.getLink_mode(), postBean.getTid(), false, false);
        });
        PostActionBinder.bindLikeButton(context, iv_like, tv_like_count, postBean);

        PostActionBinder.bindCircle(context, llCircle, tv_time, ivCircleNext, postBean);
        ll_share.setOnClickListener(view -> PostActionBinder.sharePost(context, postBean));
        // Read once here, so the comment click passes this bind-time count with the tid.
        int commentCount = postBean.getReply_count();
        //  评论数
        TextViewUtils.setTextCount(tv_comment_count, commentCount);
        //  评论
        ll_comment.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(postBean.getTid(), commentCount, false));
        // 帖子外链
        
        ImageView threadImage = holder.getView(R.id.social_item_thread_link_img);
        TextView threadTime = holder.getView(R.id.social_item_thread_link_time);
        TextView threadTitle = holder.getView(R.id.social_item_thread_link_title);
        TextView threadAuthor = holder.getView(R.id.social_item_thread_link_author);
        TextView threadFrom = holder.getView(R.id.social_item_thread_link_from);
        RelativeLayout threadLayout = holder.getView(R.id.rl_item_social_topic_rec_thread);
        PostBean.ThreadLink threadLink = postBean.getThreadLink();
        // The card is filled only when a thread link exists with type 1. Otherwise it is hidden.
        if (threadLink != null && threadLink.getType() == 1) {
            threadLayout.setVisibility(View.VISIBLE);
            // The preview image has only its left corners rounded and is given the main_moren
            // drawable.
            GlideImageLoader2.loadImageWithCorners(context, threadLink.getImageUrl(), R.drawable.main_moren,
                    5, true, false, RoundedCornersTransform.CornerType
                            .LEFT, threadImage);
            threadTitle.setText(threadLink.getTitle());
            threadTime.setText(TimeUtils.timeParse(threadLink.getTime()));
            threadAuthor.setText(threadLink.getAuthor());
            threadFrom.setText("来自:" + threadLink.getFrom());
            // The lambda captures this ThreadLink, so the tap uses the link of the post bound at
            // this moment.
            threadLayout.setOnClickListener(v -> RouterUtils.getInstance().intentPage(threadLink.getSourceUrl()));
        } else {
            // Hiding in every other case keeps a reused holder from showing a previous post's
            // preview.
            threadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_post_thread_link;
    }


}
