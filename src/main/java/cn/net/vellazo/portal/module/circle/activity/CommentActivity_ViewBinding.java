/*
 * Binds CommentActivity's view fields to layout ids and wires its click handlers, then clears both
 * in unbind. The constructor looks up each view; a missing id throws an error naming the field and
 * method in the description string. Clickable views are also kept in private fields so unbind can
 * remove their listeners. Each click goes through DebouncingOnClickListener to editComment,
 * showInputView (from two views), clickInputView, showFaceView, clickClose or clickSend. unbind
 * nulls the target's fields, detaches every listener, then calls the base unbind; a second call
 * throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

import com.like.LikeButton;

public class CommentActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private CommentActivity target;

  /**
   * This field and the six after it keep each clicked view so unbind can remove its listener.
   */
  private View viewEditComment;

  private View viewPostReply;

  private View viewInput;

  private View viewFace;

  private View viewShowInput;

  private View viewClose;

  private View viewSend;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    // The base class binds its own views first, before this class binds the ones declared here.
    super(target, source);
    this.target = target;

    View view;
    target.tvSheetReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_sheet_reply_count, "field 'tvSheetReplyCount'", TextView.class);
    // Finds the view once and uses it both as the field, after a checked cast, and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.edit_panel_reply_et, "field 'editPanelReplyEt' and method 'editComment'");
    target.editPanelReplyEt = Utils.castView(view, R.id.edit_panel_reply_et, "field 'editPanelReplyEt'", EditText.class);
    viewEditComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editComment();
      }
    });
    target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'mRlInput'", ConstraintLayout.class);
    // The reply bar and the placeholder text below both open the input through showInputView.
    view = Utils.findRequiredView(source, R.id.ll_post_reply, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils.castView(view, R.id.ll_post_reply, "field 'llPostReply'", RelativeLayout.class);
    viewPostReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInputView();
      }
    });
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LikeButton.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeButton.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.mRlPostShare = Utils.findRequiredViewAsType(source, R.id.rl_post_share, "field 'mRlPostShare'", RelativeLayout.class);
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'mReplyTv'", TextView.class);
    // The dim overlay is stored as a plain View; a click on it calls clickInputView.
    view = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput' and method 'clickInputView'");
    target.mViewInput = view;
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInputView();
      }
    });
    // Only visibility is set on these two views, so they are bound without a cast.
    target.mCollectRl = Utils.findRequiredView(source, R.id.collect_rl, "field 'mCollectRl'");
    target.mLikeRl = Utils.findRequiredView(source, R.id.like_rl, "field 'mLikeRl'");
    target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.face_view_stub, "field 'mFaceViewStub'", ViewStub.class);
    target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.face_image_iv, "field 'mFaceImageIv'", ImageView.class);
    target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.face_at_iv, "field 'mFaceAtIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.face_iv, "field 'mFaceIv' and method 'showFaceView'");
    target.mFaceIv = Utils.castView(view, R.id.face_iv, "field 'mFaceIv'", ImageView.class);
    viewFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFaceView();
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.post_root_view, "field 'rootView'");
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_image_recycler_view, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    // Views bound only for clicks have no activity field, so they are kept just in the private
    // fields.
    view = Utils.findRequiredView(source, R.id.tv_input_place, "method 'showInputView'");
    viewShowInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInputView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_close, "method 'clickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_reply, "method 'clickSend'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSend();
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // Stops a second unbind from nulling fields and detaching listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSheetReplyCount = null;
    target.editPanelReplyEt = null;
    target.mLlInputPlace = null;
    target.mRlInput = null;
    target.llPostReply = null;
    target.ivReply = null;
    target.tvMessage = null;
    target.collect = null;
    target.mTvCollect = null;
    target.like = null;
    target.tvLikeCount = null;
    target.mRlPostShare = null;
    target.mReplyTv = null;
    target.mViewInput = null;
    target.mCollectRl = null;
    target.mLikeRl = null;
    target.mFaceViewStub = null;
    target.mFaceImageIv = null;
    target.mFaceAtIv = null;
    target.mFaceIv = null;
    target.rootView = null;
    target.mFaceImageRecyclerView = null;

    // Removes each listener so the released views no longer call back into the activity.
    viewEditComment.setOnClickListener(null);
    viewEditComment = null;
    viewPostReply.setOnClickListener(null);
    viewPostReply = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewFace.setOnClickListener(null);
    viewFace = null;
    viewShowInput.setOnClickListener(null);
    viewShowInput = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSend.setOnClickListener(null);
    viewSend = null;

    // Runs last, so the base class clears its own bindings after this class's.
    super.unbind();
  }
}
