/*
 * Binds each reply bean to a row of a reply list: nickname, publish time, circular avatar, like
 * state and count, reply text and an attachment image list, plus tap handlers. The like listener
 * keeps the bean and the count view in step by reading the current count from the view's text and
 * writing the new value to both. Content takes one of two shapes. When the reply is addressed to
 * someone other than the current user and that nickname is non-empty, it shows the reply text, a
 * clickable "@nickname" span and the smiley-replaced content. Otherwise it shows HTML-rendered
 * content with smileys replaced. Row taps go to the listener set through setDialogListener, so
 * that setter should run before rows are shown.
 */
package cn.net.vellazo.portal.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.module.dialog.CommentManagerDialog;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.utils.CommentImageUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.like.LikeButton;
import com.like.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {


  private int currentUserId;
  /**
   * Receives row taps; while it is null a tap does nothing, and the long-press dialog is given the
   * same reference.
   */
  private DialogView dialogListener;

  public CommentReplyAdapter(int layoutResId, int currentUserId) {
    super(layoutResId);
    this.currentUserId = currentUserId;

  }

  public void setDialogListener(DialogView dialogListener) {
    this.dialogListener = dialogListener;
  }

  @Override
  protected void convert(final BaseViewHolder helper, final CommentReplyBean item) {
    final Resources resources = mContext.getResources();
    final TextView nickTv = helper.getView(R.id.comment_reply_nick);
    final TextView contentTv = helper.getView(R.id.comment_reply_content);
    final TextView pubTimeTv = helper.getView(R.id.comment_reply_pub_time);
    final TextView admireCount = helper.getView(R.id.comment_reply_admire_count);
    final LikeButton likeButton = helper.getView(R.id.item_title_star);
    final ImageView imgHead = helper.getView(R.id.comment_reply_avatar);
    // Restored on every bind because row views are reused; admired == 1 shows as liked and any
    // other value as not liked, with the count tinted to match.
    if (item.getAdmired() == 1) {
      likeButton.setLiked(true);
      admireCount.setTextColor(resources.getColor(R.color.color_ffc81f));
    } else {
      likeButton.setLiked(false);
      admireCount.setTextColor(resources.getColor(R.color.text_color_999999));
    }
    // Both liked and unLiked send this id through the same likeReply call, so that call serves in
    // either direction; only the local bookkeeping differs.
    final int pid = item.getPid();
    likeButton.setOnLikeListener(new OnLikeListener() {
      @Override
      public void liked(LikeButton likeButton) {
        // A logged-out tap is undone by resetting the button, and the login page opens; nothing is
        // sent, and the bean and count stay unchanged.
        if (!UserSession.isLogin()) {
          likeButton.setLiked(false);
          RouterUtils.getInstance().launchLogin();
        } else {
          LikeManager.getInstance().likeReply(pid);
          //点赞数+1
          int likeCount = Integer.parseInt(String.valueOf(admireCount.getText()));
          // The count comes from the view text, not the bean. The bind below always writes a
          // number there, "0" even when hidden, so the parse has digits to read. For example, text
          // "4" becomes 5 in both the bean and the view.
          int temp = likeCount + 1;
          item.setAdmired(1);
          item.setAdmire_count(temp);
          admireCount.setText(String.valueOf(temp));
          admireCount.setVisibility(View.VISIBLE);
          admireCount.setTextColor(resources.getColor(R.color.color_ffc81f));
        }
      }

      @Override
      public void unLiked(LikeButton likeButton) {
        if (!UserSession.isLogin()) {
          likeButton.setLiked(true);
          RouterUtils.getInstance().launchLogin();
        } else {
          LikeManager.getInstance().likeReply(pid);
          //点赞数-1
          int likeCount = Integer.parseInt(String.valueOf(admireCount.getText()));
          // Example: text "1" gives 0, which is written as "0" and hidden, matching the bind-time
          // rule for a zero count; any other result stays visible.
          int temp = likeCount - 1;
          item.setAdmired(0);
          item.setAdmire_count(temp);
          if (temp == 0) {
            admireCount.setText(String.valueOf(0));
            admireCount.setVisibility(View.INVISIBLE);
          } else {
            contentTv.setVisibility(View.VISIBLE);
            admireCount.setText(String.valueOf(temp));
          }
          admireCount.setTextColor(resources.getColor(R.color.text_color_999999));
        }
      }
    });

    // 显示数据
    nickTv.setText(item.getNickname());

    pubTimeTv.setText(item.getPub_time());
    final int admireCountTemp = item.getAdmire_count();
    if (admireCountTemp == 0) {
      admireCount.setText(String.valueOf(0));
      admireCount.setVisibility(View.INVISIBLE);
    } else {
      admireCount.setVisibility(View.VISIBLE);
      admireCount.setText(String.valueOf(admireCountTemp));
    }
    GlideImageLoader2.loadCircleImage(mContext, item.getAvatar(), imgHead, false);
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (dialogListener != null) {
          dialogListener.showDialog2(item.getNickname(), item.getContent(), item.getPid());
        }
      }
    });
    // Returning true consumes the long press so the tap listener above does not also fire; the
    // dialog receives the whole reply bean.
    helper.itemView.setOnLongClickListener(view -> {
      new CommentManagerDialog(mContext, dialogListener, item).show();
      return true;
    });
    if (currentUserId != item.getTo_uid()) {
      String nick = item.getTo_nickname();

      SpannableString sp = new SpannableString("@" + nick);
      // Tapping the span opens the addressed user's profile; updateDrawState paints it in the
      // title color without the default underline.
      ClickableSpan span = new ClickableSpan() {
        @Override
        public void onClick(View view) {
          int uid = item.getTo_uid();
          RouterUtils.getInstance().gotoUserCenter(mContext, uid);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setColor(mContext.getResources().getColor(R.color.textColorTitle));
          ds.setUnderlineText(false);
        }
      };
      // EXCLUSIVE_EXCLUSIVE stops the span from spreading over text inserted at its edges, so only
      // "@" and the nickname are clickable.
      sp.setSpan(span, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (!TextUtils.isEmpty(nick)) {
        // 复用的条目先清空内容，避免追加到旧内容后
        contentTv.setText("");
        contentTv.append(mContext.getResources().getString(R.string.replay));
        contentTv.append(sp);
        contentTv.append(":");
        contentTv
                .append(SmileyManager.getInstance().replaceSmileys(item.getContent()));
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpan,
        // and the "@nickname" link would not respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
      } else {
        // An empty nickname falls back to the same HTML rendering as the viewer's own replies;
        // smiley replacement runs on the rendered text, not the raw content.
        TextViewUtils.setHtmlText(mContext, contentTv, item.getContent());
        contentTv.setText(SmileyManager.getInstance().replaceSmileys(contentTv.getText()));
      }
    } else {
      TextViewUtils.setHtmlText(mContext, contentTv, item.getContent());
      contentTv.setText(SmileyManager.getInstance().replaceSmileys(contentTv.getText()));
    }
    RecyclerView recyclerView = helper.getView(R.id.rv_comment_images);

    // Attachments are passed on every bind together with the row view and the reply's image
    // RecyclerView.
    CommentImageUtils
            .setCommentImageList(mContext, helper.itemView, recyclerView, item.getAttachment_list(), 0);
  }
}
