/*
 * Binds each comment reply into a row. The nickname, publish time, circular avatar, content, like
 * state and like count all come from the CommentReplyBean. The like button's listener sends the
 * reply id to LikeManager, then changes the shown count and the bean together, so a later rebind
 * of the same bean shows what the user last did. Tapping the row opens a CommentManagerDialog with
 * the listener given to setCommentManagerListener; that setter must run before the tap for the
 * dialog to receive the listener.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.module.dialog.CommentManagerDialog;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {

    /**
     * User id passed at construction; convert compares it with each reply's to_uid.
     */
    private int mCurrentUserId;
    /**
     * Handed to every CommentManagerDialog this adapter opens; it stays null until
     * setCommentManagerListener runs.
     */
    private DialogView mManagerListener;

    public void setCommentManagerListener(DialogView listener) {
        mManagerListener = listener;
    }

    public CommentReplyAdapter(int layoutResId, int currentUserId) {
        super(layoutResId);
        mCurrentUserId = currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyBean item) {
        Resources res = mContext.getResources();
        TextView userName = helper.getView(R.id.comment_reply_item_tv_name);
        TextView tvContent = helper.getView(R.id.comment_reply_item_tv_content);
        TextView tvPubTime = helper.getView(R.id.comment_reply_item_tv_time);
        TextView tvAdmire = helper.getView(R.id.comment_item_tv_reply_count);
        LikeButton doodleIv = helper.getView(R.id.like_comment_reply);
        ImageView ivAvatar = helper.getView(R.id.comment_reply_item_iv_user_image);

        // Only admired == 1 shows the liked state and colour; 0 or any other value shows the
        // unliked state.
        if (item.getAdmired() == 1) {
            doodleIv.setLiked(true);
            tvAdmire.setTextColor(res.getColor(R.color.gfan_color_fe3333));
        } else {
            doodleIv.setLiked(false);
            tvAdmire.setTextColor(res.getColor(R.color.gfan_color_bbbbbb));
        }
        // The listener is replaced on every bind and captures this reply id and this bean, so a
        // recycled button always acts on the reply it currently shows.
        int pID = item.getPid();
        doodleIv.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                LikeManager.getInstance().likeReply(pID);
                // The count is read back from the TextView that the bind below filled with an
                // integer, so "12" becomes "13". The item is updated too, so the next bind shows
                // the same state and count.
                int likeCount = Integer.parseInt(String.valueOf(tvAdmire.getText()));

                item.setAdmired(1);
                item.setAdmire_count(likeCount + 1);
                tvAdmire.setText(String.valueOf(likeCount + 1));
                tvAdmire.setTextColor(res.getColor(R.color.gfan_color_fe3333));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // likeReply gets only the reply id, the same call as in liked. The un-like shows
                // only in the bean and view updates below, so a shown "13" becomes "12" with
                // admired set to 0.
                LikeManager.getInstance().likeReply(pID);
                int likeCount = Integer.parseInt(String.valueOf(tvAdmire.getText()));
                item.setAdmired(0);
                item.setAdmire_count(likeCount - 1);
                tvAdmire.setText(String.valueOf(likeCount - 1));
                tvAdmire.setTextColor(res.getColor(R.color.gfan_color_bbbbbb));
            }
        });


        userName.setText(item.getNickname());
        tvPubTime.setText(item.getPub_time());
        // The like listener parses this text, so it must stay a plain integer string or
        // Integer.parseInt throws.
        tvAdmire.setText(String.valueOf(item.getAdmire_count()));
        GlideUtils.loadImageCircle(mContext, item.getAvatar(), ivAvatar);
        helper.itemView.setOnClickListener(v -> {
            CrashTrail.getInstance().onClickEventEnter(v, CommentReplyAdapter.class);
            // A new dialog is built on each tap, using this row's bean and the manager listener as
            // it is at tap time.
            CommentManagerDialog categoryManageDialog = new CommentManagerDialog(mContext, mManagerListener, item);
            categoryManageDialog.show();
        });

        int to_uid = item.getTo_uid();
        if (mCurrentUserId != to_uid) {
            tvContent.setText(item.getContent());
        } else {
            tvContent.setText(item.getContent());
        }
    }
}
