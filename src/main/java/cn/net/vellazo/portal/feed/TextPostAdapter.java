/*
 * Binds a text post card: author avatar and nickname, follow button, optional title and body text,
 * circle info, like, share and comment actions, and a nine-grid of any images. Most per-action
 * wiring is delegated to PostActionBinder. This adapter only fetches the views from the holder and
 * passes them on together with the post. Tapping anywhere else on the card opens the thread
 * detail.
 */
package cn.net.vellazo.portal.feed;

import android.text.TextUtils;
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
import cn.net.vellazo.portal.widget.ShowDetailTextView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * description: 文字Adapter
 */
public class TextPostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean postBean, int position) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        TextView tvIsFocus = holder.getView(R.id.tv_is_focus);
        TextView tvNickname = holder.getView(R.id.tv_nick_name);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        LinearLayout llShare = holder.getView(R.id.ll_share);
        ShowDetailTextView tvContent = holder.getView(R.id.tv_content);
        NineGridImageView nineGridImageView = holder.getView(R.id.post_grid_image_view);
        ImageView ivLike = holder.getView(R.id.iv_like);
        TextView tvLikeCount = holder.getView(R.id.tv_like_count);

        LinearLayout llCircle = holder.getView(R.id.ll_circle);
        ImageView ivCircleNext = holder.getView(R.id.iv_circle_next);

        TextView tvCommentCount = holder.getView(R.id.tv_comment_count);
        LinearLayout llComment = holder.getView(R.id.ll_comment);
        // 关注状态
        AttentionTextViewUtils.setAttentionStyle(context, tvIsFocus, postBean.getIs_follow() == 1);
        // The style is set first from is_follow, then the binder attaches the follow click to the
        // same view.
        PostActionBinder.bindFollowButton(context,tvIsFocus,postBean);

    
        tvNickname.setText(postBean.getNickname());
        GlideImageLoader2.loadTypedImage(context, ivHeader, postBean.getAvatar(), 1);
        // A null or empty title hides the view instead of leaving a blank line.
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvTitle, postBean.getTitle());
        holder.itemView.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(postBean.getLink_mode(), postBean.getTid(), false, false);
        });

        // tvTime is handed to the circle binder along with the circle views, so the time line is
        // filled there rather than here.
        PostActionBinder.bindCircle(context, llCircle, tvTime, ivCircleNext, postBean);
        llShare.setOnClickListener(view -> PostActionBinder.sharePost(context, postBean));
        String content = postBean.getContent();
        // Visibility is set in both branches so a recycled holder does not keep the previous
        // post's content state.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setMyText(content);
        }

        PostActionBinder.bindLikeButton(context, ivLike, tvLikeCount, postBean);
        PostActionBinder.bindImages(context,postBean,nineGridImageView);

        // The count is read once at bind time. The comment click passes this value, not a later
        // one, to the comment page along with the tid.
        int commentCount = postBean.getReply_count();
        //  评论数
        TextViewUtils.setTextCount(tvCommentCount, commentCount);
        //  评论
        llComment.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(postBean.getTid(), commentCount, false));

}

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_post_text;
    }

}
