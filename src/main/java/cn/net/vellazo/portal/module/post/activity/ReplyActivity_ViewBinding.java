/*
 * Binds ReplyActivity's emoji board and reply edit text from the layout root. Debounced click
 * listeners call seitchFace, intentLink and intentABout for the face, link and about buttons. The
 * three button views are kept only so unbind can remove their listeners. unbind also clears the
 * two fields and throws if called again.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.portal.widget.emoji.PostEmoticonsReplyBoard;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View faceButtonView;

  private View linkButtonView;

  private View aboutButtonView;

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the message names the field for that error.
    target.postEmoticonsReplyBoard = Utils.findRequiredViewAsType(source, R.id.postEmoticonsReplyBoard, "field 'postEmoticonsReplyBoard'", PostEmoticonsReplyBoard.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanel_replay_et, "field 'editPanelReplyEt'", PostEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.replyFaceButton, "method 'seitchFace'");
    faceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seitchFace();
      }
    });
    // The same local view variable is reused for each button; each listener is attached before
    // view is reassigned.
    view = Utils.findRequiredView(source, R.id.replyLinkButton, "method 'intentLink'");
    linkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.replyAboutButton, "method 'intentABout'");
    aboutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentABout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postEmoticonsReplyBoard = null;
    target.editPanelReplyEt = null;

    // Listeners are removed before the view references are dropped, so the buttons stop calling
    // into an activity whose fields are now null.
    faceButtonView.setOnClickListener(null);
    faceButtonView = null;
    linkButtonView.setOnClickListener(null);
    linkButtonView = null;
    aboutButtonView.setOnClickListener(null);
    aboutButtonView = null;
  }
}
