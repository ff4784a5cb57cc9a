/*
 * Connects a PhotoTextDetailActivity to the views of an inflated layout and wires its click
 * handling, using ButterKnife's Utils to look up each id under a source view and cast it to the
 * type of the activity field. The constructor runs once: it fills the activity's view fields and
 * attaches a debouncing click listener to fourteen views, keeping each of those views in a private
 * field here. unbind undoes both steps by clearing the activity fields and detaching the
 * listeners, and it may be called only once per binding. A missing id or a view of the wrong type
 * makes binding fail at construction, not later when the field is used.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Implements Unbinder so the owner can release every reference taken here with one unbind call.
 */
public class PhotoTextDetailActivity_ViewBinding implements Unbinder {


  /**
   * Holds the activity being bound. The constructor sets it and unbind clears it, so a null value
   * marks a binding that has already been released.
   */
  private PhotoTextDetailActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach each one. Several of them,
   * such as sendView and backView, have no matching field on the activity, so this binding holds
   * the only reference to them.
   */
  private View ivUserIconView;
  private View tvAscView;
  private View tvDestView;
  private View contentDeleteView;
  private View inputView;
  private View postReplyView;
  private View faceView;
  private View topShareView;
  private View inputLayoutView;
  private View inputPanelView;
  private View sendView;
  private View backView;
  private View shareView;
  private View finishView;


  /**
   * Must run on the main thread because it reads and changes views. source is normally the
   * activity's root view. Every lookup is required, so a layout that lacks any of these ids makes
   * the constructor throw IllegalStateException, and the message quotes the field or method name.
   */
  @UiThread
  public PhotoTextDetailActivity_ViewBinding(final PhotoTextDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and no click handler.
    target.mContentRootView = Utils
        .findRequiredViewAsType(source, R.id.rl_content_root, "field 'mContentRootView'", RelativeLayout.class);
    target.tvNameTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvAttention = Utils
        .findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // Reused for every view that needs both a field and a listener, or only a listener.
    View view;
    // Lookup and cast are split here because the same view is also stored in ivUserIconView and
    // given a listener. The description names both the field and the method, so a failure points
    // to either use.
    view = Utils
        .findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'gotoUser'");
    target.ivUserIcon = Utils
        .castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    // The listener captures the final constructor parameter target, not this.target, so clearing
    // the binding field alone would not release the activity; unbind therefore also removes each
    // listener. DebouncingOnClickListener drops a click that arrives before its re-enable, posted
    // to the main thread, has run, so a fast double tap reaches gotoUser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoUser();
      }
    });
    target.tvUserName = Utils
        .findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.smartRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.flWebView = Utils
        .findRequiredViewAsType(source, R.id.fl_web_view, "field 'flWebView'", FrameLayout.class);
    target.llReply = Utils
        .findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_content_reply, "field 'recyclerView'", RecyclerView.class);
    target.editPanelReplyEt = Utils
        .findRequiredViewAsType(source, R.id.et_content, "field 'editPanelReplyEt'", EditText.class);
    target.mRvRelated = Utils
        .findRequiredViewAsType(source, R.id.rv_related, "field 'mRvRelated'", RecyclerView.class);
    target.ivReply = Utils
        .findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.collect = Utils
        .findRequiredViewAsType(source, R.id.collect, "field 'collect'", LikeButton.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeButton.class);
    target.tvPublishTime = Utils
        .findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvUserLabel = Utils
        .findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.tvMessage = Utils
        .findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvLikeCount = Utils
        .findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvReplyCount = Utils
        .findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    // tvAsc and tvDest each keep a field and a handler. These two views are the only paths to
    // clickAsc and clickDesc.
    view = Utils.findRequiredView(source, R.id.tv_asc, "field 'tvAsc' and method 'clickAsc'");
    target.tvAsc = Utils.castView(view, R.id.tv_asc, "field 'tvAsc'", TextView.class);
    tvAscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest, "field 'tvDest' and method 'clickDesc'");
    target.tvDest = Utils.castView(view, R.id.tv_dest, "field 'tvDest'", TextView.class);
    tvDestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDesc();
      }
    });
    target.llEmptyReply = Utils
        .findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyReply'", LinearLayout.class);
    target.llRelated = Utils
        .findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
    target.mRlCommentTop = Utils
        .findRequiredViewAsType(source, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
    target.tvCircleName = Utils
        .findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvRecommend = Utils
        .findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.tvTopicName = Utils
        .findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.gotoSee = Utils.findRequiredViewAsType(source, R.id.goto_see, "field 'gotoSee'", Button.class);
    // Clicks on mRlContentDelete go to clickIntercept. Setting a listener makes the layout
    // clickable, so taps on it are consumed here instead of reaching views behind it.
    view = Utils.findRequiredView(source, R.id.rl_content_delete, "field 'mRlContentDelete' and method 'clickIntercept'");
    target.mRlContentDelete = Utils
        .castView(view, R.id.rl_content_delete, "field 'mRlContentDelete'", RelativeLayout.class);
    contentDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIntercept();
      }
    });
    target.mRlAdContainer = Utils
        .findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", RelativeLayout.class);
    target.mTvCollect = Utils
        .findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    // mViewInput is declared as a plain View, so it is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput' and method 'clickInputView'");
    target.mViewInput = view;
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInputView();
      }
    });
    // showInputView is reached from two views, llPostReply here and tv_input further down. Both
    // listeners call the same activity method.
    view = Utils.findRequiredView(source, R.id.ll_post_reply, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils
        .castView(view, R.id.ll_post_reply, "field 'llPostReply'", RelativeLayout.class);
    postReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInputView();
      }
    });
    // Only the ViewStub itself is bound. The views it inflates later are not part of this binding.
    target.mFaceViewStub = Utils
        .findRequiredViewAsType(source, R.id.view_stub_face_panel, "field 'mFaceViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mFaceIv' and method 'showFaceView'");
    target.mFaceIv = Utils.castView(view, R.id.iv_face, "field 'mFaceIv'", ImageView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFaceView();
      }
    });
    target.mFaceImageIv = Utils
        .findRequiredViewAsType(source, R.id.iv_image, "field 'mFaceImageIv'", ImageView.class);
    target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'mFaceAtIv'", ImageView.class);
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mReplyTv'", TextView.class);
    target.mFaceImageRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rl_face_content, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    target.mIvTopLogo = Utils
        .findRequiredViewAsType(source, R.id.iv_top_logo, "field 'mIvTopLogo'", ImageView.class);
    target.mRlTopInfo = Utils
        .findRequiredViewAsType(source, R.id.rl_top_info, "field 'mRlTopInfo'", RelativeLayout.class);
    target.mIvTopUserIcon = Utils
        .findRequiredViewAsType(source, R.id.iv_top_user_icon, "field 'mIvTopUserIcon'", ImageView.class);
    target.mTvTopName = Utils
        .findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'mIvTopShare' and method 'clickTopShare'");
    target.mIvTopShare = Utils.castView(view, R.id.iv_top_share, "field 'mIvTopShare'", ImageView.class);
    topShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTopShare();
      }
    });
    target.mTvTopAttention = Utils
        .findRequiredViewAsType(source, R.id.tv_top_attention, "field 'mTvTopAttention'", TextView.class);
    target.mNestedScrollView = Utils
        .findRequiredViewAsType(source, R.id.nest_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mShopListRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_shop_list, "field 'mShopListRecyclerView'", RecyclerView.class);
    target.mLlInputPlace = Utils
        .findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    // Clicks on mRlInput call empty. Because the listener makes the view clickable, taps on the
    // input area's background stop here instead of reaching views underneath.
    view = Utils.findRequiredView(source, R.id.rl_input, "field 'mRlInput' and method 'empty'");
    target.mRlInput = Utils
        .castView(view, R.id.rl_input, "field 'mRlInput'", ConstraintLayout.class);
    inputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.empty();
      }
    });
    target.rootView = Utils
        .findRequiredViewAsType(source, R.id.rl_root_view, "field 'rootView'", RelativeLayout.class);
    // From here on, the views have no activity field. Each lookup description names only the
    // method, and each view is kept only in this binding so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'showInputView'");
    inputPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInputView();
      }
    });
    // clickSend, clickBack, clickShare and clickFinish are likewise reached only through
    // listeners. No activity field refers to these views.
    view = Utils.findRequiredView(source, R.id.ivSend, "method 'clickSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'clickFinish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFinish();
      }
    });
  }

  /**
   * Because of CallSuper, subclasses that override unbind must call super, or these references
   * stay held.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared first while the method can still
    // reach the activity.
    PhotoTextDetailActivity target = this.target;
    // A second call finds the field already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any view is released, so a repeated call fails at the check above even if a
    // later step here throws.
    this.target = null;

    // Clearing these fields lets the views be collected with the layout even if the activity
    // object outlives it. Any activity code that reads these fields after unbind gets null.
    target.mContentRootView = null;
    target.tvNameTitle = null;
    target.tvAttention = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserTitle = null;
    target.smartRefreshLayout = null;
    target.flWebView = null;
    target.llReply = null;
    target.recyclerView = null;
    target.editPanelReplyEt = null;
    target.mRvRelated = null;
    target.ivReply = null;
    target.collect = null;
    target.like = null;
    target.tvPublishTime = null;
    target.tvUserLabel = null;
    target.tvMessage = null;
    target.tvLikeCount = null;
    target.tvReplyCount = null;
    target.tvAsc = null;
    target.tvDest = null;
    target.llEmptyReply = null;
    target.llRelated = null;
    target.mRlCommentTop = null;
    target.tvCircleName = null;
    target.tvRecommend = null;
    target.rlTopic = null;
    target.tvTopicName = null;
    target.gotoSee = null;
    target.mRlContentDelete = null;
    target.mRlAdContainer = null;
    target.mTvCollect = null;
    target.mViewInput = null;
    target.llPostReply = null;
    target.mFaceViewStub = null;
    target.mFaceIv = null;
    target.mFaceImageIv = null;
    target.mFaceAtIv = null;
    target.mReplyTv = null;
    target.mFaceImageRecyclerView = null;
    target.mIvTopLogo = null;
    target.mRlTopInfo = null;
    target.mIvTopUserIcon = null;
    target.mTvTopName = null;
    target.mIvTopShare = null;
    target.mTvTopAttention = null;
    target.mNestedScrollView = null;
    target.mShopListRecyclerView = null;
    target.mLlInputPlace = null;
    target.mRlInput = null;
    target.rootView = null;

    // Detaching the listeners drops the anonymous handlers that captured the activity, and each
    // holder field is then cleared. These calls rely on the constructor having finished, since it
    // set every holder.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvAscView.setOnClickListener(null);
    tvAscView = null;
    tvDestView.setOnClickListener(null);
    tvDestView = null;
    contentDeleteView.setOnClickListener(null);
    contentDeleteView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    postReplyView.setOnClickListener(null);
    postReplyView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    topShareView.setOnClickListener(null);
    topShareView = null;
    inputLayoutView.setOnClickListener(null);
    inputLayoutView = null;
    inputPanelView.setOnClickListener(null);
    inputPanelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
