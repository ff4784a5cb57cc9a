/*
 * Binds one reply row in a comment list: author, like count, HTML text with smileys, time, a
 * preview of the first child reply and image attachments for both. The like button updates the
 * bean and the counter in place and calls LikeManager, or sends a guest to login. A tap on the row
 * goes to the DialogView listener, and a long press opens a CommentManagerDialog. A tap on the
 * child preview routes to the reply page, and a tap on the avatar opens the user's own page or
 * another user's page.
 */
package cn.net.vellazo.portal.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.face.MySpanTextView;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.module.dialog.CommentManagerDialog;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.module.post.rich.LinkClickMovement;
import cn.net.vellazo.portal.utils.CommentImageUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.like.LikeButton;
import com.like.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReplyCircleAdapter extends BaseQuickAdapter<ReplyCircleDetailBean, BaseViewHolder> {

    /**
     * Optional; while null, row taps and long presses do nothing beyond consuming the long press.
     */
    private DialogView commentListener;
    /**
     * Passed unchanged to CommentManagerDialog and to the reply-page route.
     */
    private int replyType;

    public ReplyCircleAdapter(int layoutResId, @Nullable List<ReplyCircleDetailBean> data, int replyType) {
        super(layoutResId, data);
        this.replyType = replyType;
    }

    public void setCommentListener(DialogView commentListener) {
        this.commentListener = commentListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ReplyCircleDetailBean reply) {
        ImageView rankingImg = helper.getView(R.id.ranking_img);
        ImageView avatar = helper.getView(R.id.avatar);
        LikeButton likeBtn = helper.getView(R.id.like_btn);
        TextView nickname = helper.getView(R.id.nickname);
        RelativeLayout replyListLayout = helper.getView(R.id.reply_list_layout);
        // Only tag 1 shows the ranking image; any other value hides it with GONE.
        if (reply.getTag() == 1) {
            rankingImg.setVisibility(View.VISIBLE);
        } else {
            rankingImg.setVisibility(View.GONE);
        }
        TextView admireCount = helper.getView(R.id.praise_num);
        MySpanTextView textContent = helper.getView(R.id.text_content);
        TextView pubTime = helper.getView(R.id.pub_time);
        TextView childContent = helper.getView(R.id.child_content);
        TextView childReplySize = helper.getView(R.id.child_reply_size);
        nickname.setText(reply.getNickname());
        int admire_count = reply.getAdmire_count();
        // A zero count is hidden with INVISIBLE rather than GONE, so the layout keeps its space
        // for when a like makes it visible.
        if (admire_count == 0) {
            admireCount.setText(String.valueOf(0));
            admireCount.setVisibility(View.INVISIBLE);
        } else {
            admireCount.setVisibility(View.VISIBLE);
            admireCount.setText(String.valueOf(admire_count));
        }
        TextViewUtils.setHtmlText(mContext, textContent, reply.getContent());
        textContent.setLinkTouchMovementMethod(LinkClickMovement.obtain(mContext));
        // The smiley pass runs on the text that setHtmlText already put into the view, so it works
        // on rendered HTML rather than raw markup.
        textContent.setText(SmileyManager.getInstance().replaceSmileys(textContent.getText()));
        textContent.setFocusable(false);
        textContent.setClickable(false);
        pubTime.setText(reply.getPub_time());
        final Resources resources = mContext.getResources();

        List<ReplyCircleDetailBean.ReplyListBean> reply_list = reply.getReply_list();
        if (reply_list != null && reply_list.size() > 0) {
            // Only the first child reply is previewed; the size label appears only when there are
            // two or more, and its text is formatted with the full list size.
            if (reply_list.size() == 1) {
                childReplySize.setVisibility(View.GONE);
            } else {
                childReplySize.setVisibility(View.VISIBLE);
            }
            replyListLayout.setVisibility(View.VISIBLE);
            ReplyCircleDetailBean.ReplyListBean replyListBean = reply_list.get(0);
            childReplySize.setText(String.format(mContext.getResources().getString(R.string.reply_size), reply_list.size()));
            TextViewUtils.setHtmlText(mContext, childContent, replyListBean.getContent());
            // The rendered child text is saved before the view is overwritten with "nickname:". It
            // is then appended back after its smileys are replaced, giving for example "Ann:"
            // followed by the reply text.
            CharSequence text = childContent.getText();
            childContent.setText(replyListBean.getNickname() + ":");
            childContent.append(SmileyManager.getInstance().replaceSmileys(text));
        } else {
            replyListLayout.setVisibility(View.GONE);
        }

        // Only admired == 1 counts as liked; it sets the button state and the counter colour.
        if (reply.getAdmired() == 1) {
            likeBtn.setLiked(true);
            admireCount.setTextColor(resources.getColor(R.color.like_color));
        } else {
            likeBtn.setLiked(false);
            admireCount.setTextColor(resources.getColor(R.color.comment_color));
        }

        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A guest's tap is undone by resetting the button, and only a logged-in user's
                // like reaches the bean, the counter and LikeManager.
                if (UserSession.isLogin()) {
                    admireCount.setTextColor(resources.getColor(R.color.like_color));
                    int admire_count = reply.getAdmire_count();
                    admireCount.setVisibility(View.VISIBLE);
                    // Pre-increment updates the local copy and the bean together, so a count of 4
                    // shows and stores 5.
                    reply.setAdmire_count(++admire_count);
                    admireCount.setText(String.valueOf(admire_count));
                    reply.setAdmired(1);
                    LikeManager.getInstance().likeReply(reply.getPid());
                } else {
                    likeButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (UserSession.isLogin()) {
                    admireCount.setTextColor(resources.getColor(R.color.comment_color));
                    // Computed from the stored count, so 1 becomes 0 and the counter is hidden
                    // again, as in the initial bind.
                    int admire_count = reply.getAdmire_count() - 1;
                    if (admire_count == 0) {
                        admireCount.setText(String.valueOf(0));
                        admireCount.setVisibility(View.INVISIBLE);
                    } else {
                        admireCount.setVisibility(View.VISIBLE);
                        admireCount.setText(String.valueOf(admire_count));
                    }
                    reply.setAdmire_count(admire_count);
                    LikeManager.getInstance().likeReply(reply.getPid());
                    reply.setAdmired(0);
                } else {
                    // For a guest the button is set back to liked, so its state still matches the
                    // bean.
                    likeButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                }

            }
        });

        GlideImageLoader2.loadCircleImage(mContext, reply.getAvatar(), avatar, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null) {
                    commentListener.showDialog2(reply.getNickname(), reply.getContent(),reply.getPid());
                }
            }
        });

        helper.itemView.setOnLongClickListener(view ->{
            if (commentListener !=null) {
                new CommentManagerDialog(mContext, commentListener, reply, replyType).show();
            }
            // Returning true consumes the long press, so the row's click listener does not also
            // fire after it.
            return true;
        });

        replyListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().commentReply(reply, replyType);
            }
        });

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int uid = reply.getUid();
                // Compares with the logged-in user's id to choose between the own profile and
                // another user's page.
                if (uid == UserSession.getUserId()) {
                    RouterUtils.getInstance().intentSelf(mContext);
                } else {
                    RouterUtils.getInstance().otherPeople(uid);
                }
            }
        });

        // The last argument is 0 for the top-level attachments and 4dp converted to pixels for the
        // child preview below.
        CommentImageUtils.setCommentImageList(mContext, helper.itemView,
                (RecyclerView) helper.getView(R.id.recycler_img),
                reply.getAttachment_list(), 0);

        CommentImageUtils.setCommentImageList(mContext, replyListLayout,
                (RecyclerView) helper.getView(R.id.recycler_img2),
                reply.getReply_list() == null || reply.getReply_list().isEmpty() ? null : reply.getReply_list().get(0).getAttachment_list(),
                ScreenTools.dip2px(mContext, 4));
    }
}
