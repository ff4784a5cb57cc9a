/*
 * Binds the views of a reply detail screen into a CircleDetailReplyActivity and routes their
 * clicks to its handlers, on top of the views bound by BaseRecycleViewActivity_ViewBinding. The
 * constructor first lets the parent bind, then looks up each view required here and keeps
 * clickable ones in private fields so their listeners can be detached. unbind clears this class's
 * fields and listeners before passing on to the parent's unbind, reversing the constructor's
 * order.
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

public class CircleDetailReplyActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  /**
   * Typed as CircleDetailReplyActivity so this class can reach the fields it binds; set to null by
   * unbind, which is how a repeated unbind is detected.
   */
  private CircleDetailReplyActivity target;

  private View postReplyView;

  private View inputView;

  private View faceView;

  private View inputPlaceView;

  private View backView;

  private View sendView;

  @UiThread
  public CircleDetailReplyActivity_ViewBinding(final CircleDetailReplyActivity target,
      View source) {
    // The parent binds first, so the views it requires must also exist in source; a missing one
    // fails before any field here is assigned.
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.edit_panel_reply_et, "field 'editPanelReplyEt'", EditText.class);
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    // mRlInput is bound without a click listener, so taps on it are not routed to any handler by
    // this binding.
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'mRlInput'", ConstraintLayout.class);
    // ll_post_reply and tv_input_place further down both call showInputView, so either tap opens
    // the same input.
    view = Utils.findRequiredView(source, R.id.ll_post_reply, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils.castView(view, R.id.ll_post_reply, "field 'llPostReply'", RelativeLayout.class);
    postReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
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
    // Stored as a plain View with no cast, so any view type with this ID is accepted.
    view = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput' and method 'clickInputView'");
    target.mViewInput = view;
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickInputView();
      }
    });
    // mCollectRl and mLikeRl are plain View fields, so only their presence is checked, not their
    // type.
    target.mCollectRl = Utils.findRequiredView(source, R.id.collect_rl, "field 'mCollectRl'");
    target.mLikeRl = Utils.findRequiredView(source, R.id.like_rl, "field 'mLikeRl'");
    target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.face_view_stub, "field 'mFaceViewStub'", ViewStub.class);
    target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.face_image_iv, "field 'mFaceImageIv'", ImageView.class);
    target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.face_at_iv, "field 'mFaceAtIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.face_iv, "field 'mFaceIv' and method 'showFaceView'");
    target.mFaceIv = Utils.castView(view, R.id.face_iv, "field 'mFaceIv'", ImageView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showFaceView();
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.post_root_view, "field 'rootView'");
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_image_recycler_view, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    // tv_input_place gets a listener but no target field, so the private inputPlaceView is the
    // only reference kept for removing it.
    view = Utils.findRequiredView(source, R.id.tv_input_place, "method 'showInputView'");
    inputPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showInputView();
      }
    });
    view = Utils.findRequiredView(source, R.id.reply_detail_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_reply, "method 'clickSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSend();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call before reaching the parent, because target was
   * set to null on the first.
   */
  @Override
  public void unbind() {
    CircleDetailReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields bound by this class; the parent's fields are cleared by
    // super.unbind() at the end.
    target.tvName = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.likeButton = null;
    target.ivIcon = null;
    target.editPanelReplyEt = null;
    target.mCommentRecyclerView = null;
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

    // Each anonymous listener holds the target activity, so detaching them keeps the views from
    // keeping it reachable; these fields are not null-checked and rely on the constructor having
    // completed.
    postReplyView.setOnClickListener(null);
    postReplyView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    inputPlaceView.setOnClickListener(null);
    inputPlaceView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // Called last so the parent releases its own bindings only after this class has released its
    // own.
    super.unbind();
  }
}
