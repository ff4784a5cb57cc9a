/*
 * Binds the fragment's view fields by id from the inflated layout and wires six clickable views to
 * its handler methods. The required-view lookups throw if an id is missing or the view has the
 * wrong type. Every click goes through butterknife's DebouncingOnClickListener, which drops a
 * click that arrives before the previous one has been handled. unbind undoes the constructor by
 * nulling each bound field and removing the listeners, and it may be called only once.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.support.annotation.CallSuper;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicCommentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private TopicCommentFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  private View viewPostReply;

  private View viewPostShare;

  private View viewInput;

  private View viewFace;

  private View viewShowInput;

  private View viewSend;

  @UiThread
  public TopicCommentFragment_ViewBinding(final TopicCommentFragment target, View source) {
    this.target = target;

    View view;
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.edit_panel_reply_et, "field 'editPanelReplyEt'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input_panel, "field 'mRlInput'", ConstraintLayout.class);
    // Both the reply placeholder and the show-input button call showInputView.
    view = Utils.findRequiredView(source, R.id.ll_post_reply, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils.castView(view, R.id.ll_post_reply, "field 'llPostReply'", RelativeLayout.class);
    viewPostReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputView();
      }
    });
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LikeButton.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeButton.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_post_share, "field 'mRlPostShare' and method 'clickShare'");
    target.mRlPostShare = Utils.castView(view, R.id.rl_post_share, "field 'mRlPostShare'", RelativeLayout.class);
    viewPostShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'mReplyTv'", TextView.class);
    // The overlay is stored as a plain View, and tapping it calls clickInputView to collapse the
    // panel.
    view = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput' and method 'clickInputView'");
    target.mViewInput = view;
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView();
      }
    });
    target.mCollectRl = Utils.findRequiredView(source, R.id.collect_rl, "field 'mCollectRl'");
    target.mLikeRl = Utils.findRequiredView(source, R.id.like_rl, "field 'mLikeRl'");
    target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.face_view_stub, "field 'mFaceViewStub'", ViewStub.class);
    target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.face_image_iv, "field 'mFaceImageIv'", ImageView.class);
    target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.face_at_iv, "field 'mFaceAtIv'", ImageView.class);
    // The face button is also passed to the emoji helper when the face panel opens.
    view = Utils.findRequiredView(source, R.id.face_iv, "field 'mFaceIv' and method 'showFaceView'");
    target.mFaceIv = Utils.castView(view, R.id.face_iv, "field 'mFaceIv'", ImageView.class);
    viewFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFaceView();
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_image_recycler_view, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    // Bound only for its click; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.show_input_button, "method 'showInputView'");
    viewShowInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputView();
      }
    });
    // The send button is likewise bound only for its click, which runs the clickSend checks.
    view = Utils.findRequiredView(source, R.id.send_button, "method 'clickSend'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. The fields are
   * nulled first, and the saved view references let the listeners be removed afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPanelReplyEt = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.rlInput = null;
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

    viewPostReply.setOnClickListener(null);
    viewPostReply = null;
    viewPostShare.setOnClickListener(null);
    viewPostShare = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewFace.setOnClickListener(null);
    viewFace = null;
    viewShowInput.setOnClickListener(null);
    viewShowInput = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
