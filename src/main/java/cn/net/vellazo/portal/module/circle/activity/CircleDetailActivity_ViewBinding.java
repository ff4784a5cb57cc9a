/*
 * Wires the views of a circle post detail screen into a CircleDetailActivity and routes their
 * clicks to its handler methods, using Butter Knife's lookup and listener helpers. The constructor
 * finds every view by resource ID inside the given source view and stores it in a field of the
 * target. For each clickable view it also keeps the view in a private field of this binding, so
 * the listener can be removed later. unbind reverses this: it nulls the target's view fields, then
 * detaches every listener, and it can run only once per binding. Every lookup is required, so the
 * layout must already be inflated and must contain every ID used here.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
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
import cn.net.vellazo.portal.widget.nine.NineGridImageView;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views and whose handlers the listeners call; set in the
   * constructor and set to null by unbind, so null here means the bindings were already released.
   */
  private CircleDetailActivity target;

  /**
   * Each view that gets a click listener is also kept in a field like this one, so unbind can
   * detach the listener; views bound without a handler need no such field because only the
   * target's reference is cleared.
   */
  private View inputPlaceView;

  private View ascView;

  private View destView;

  private View contentDeleteView;

  private View postReplyView;

  private View inputView;

  private View faceView;

  private View inputPanelView;

  private View backView;

  private View sendView;

  private View finishView;

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method when the
   * ID is missing from source. If that happens partway through, the target fields assigned before
   * the failure stay set and no binding object is returned to call unbind on.
   */
  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it first receives the untyped lookup, then is cast into the
    // target field and captured in a private field for listener removal.
    View view;
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LikeButton.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeButton.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.nineImageLayout = Utils.findRequiredViewAsType(source, R.id.nine_image_layout, "field 'nineImageLayout'", NineGridImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flWeb'", FrameLayout.class);
    target.tvImageIcon = Utils.findRequiredViewAsType(source, R.id.tv_image_icon, "field 'tvImageIcon'", TextView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_post_topic_name, "field 'tvTopicName'", TextView.class);
    target.tvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_post_topic_desc, "field 'tvTopicDesc'", TextView.class);
    target.mRvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'mRvRelated'", RecyclerView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    target.llEmptyReply = Utils.findRequiredViewAsType(source, R.id.ll_empty_reply, "field 'llEmptyReply'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", RelativeLayout.class);
    // This text view and ll_post_reply further down both call showInputView, so a tap on either
    // opens the same input; the description names both the field and the method so a missing ID
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_input_place, "field 'mTvInputPlace' and method 'showInputView'");
    // castView checks the found view against the declared class and fails with a message naming
    // the field if the layout declares a different type, instead of failing later at first use.
    target.mTvInputPlace = Utils.castView(view, R.id.tv_input_place, "field 'mTvInputPlace'", TextView.class);
    inputPlaceView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself after an
    // earlier one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showInputView();
      }
    });
    target.mRlPostShare = Utils.findRequiredViewAsType(source, R.id.rl_post_share, "field 'mRlPostShare'", RelativeLayout.class);
    target.mIvTopLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_logo, "field 'mIvTopLogo'", ImageView.class);
    target.mRlTopInfo = Utils.findRequiredViewAsType(source, R.id.rl_top_info, "field 'mRlTopInfo'", RelativeLayout.class);
    target.mIvTopUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_user_icon, "field 'mIvTopUserIcon'", ImageView.class);
    target.mTvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
    target.mIvTopShare = Utils.findRequiredViewAsType(source, R.id.iv_top_share, "field 'mIvTopShare'", ImageView.class);
    target.mTvTopAttention = Utils.findRequiredViewAsType(source, R.id.tv_top_attention, "field 'mTvTopAttention'", TextView.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.edit_panel_reply_et, "field 'editPanelReplyEt'", EditText.class);
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'mReplyTv'", TextView.class);
    // The two sort toggles get separate handlers, clickAsc and clickDesc, bound the same way as
    // the input placeholder above.
    view = Utils.findRequiredView(source, R.id.tv_asc, "field 'tvAsc' and method 'clickAsc'");
    target.tvAsc = Utils.castView(view, R.id.tv_asc, "field 'tvAsc'", TextView.class);
    ascView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest, "field 'tvDest' and method 'clickDesc'");
    target.tvDest = Utils.castView(view, R.id.tv_dest, "field 'tvDest'", TextView.class);
    destView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickDesc();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvTime'", TextView.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reply_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.htmlTextView = Utils.findRequiredViewAsType(source, R.id.html_text_view, "field 'htmlTextView'", TextView.class);
    target.mRlCommentTop = Utils.findRequiredViewAsType(source, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
    target.videoGif = Utils.findRequiredViewAsType(source, R.id.video_gif, "field 'videoGif'", ImageView.class);
    // Setting a listener also makes the view clickable, so it consumes taps that land on it
    // whatever clickIntercept does with them.
    view = Utils.findRequiredView(source, R.id.rl_content_delete, "field 'rlContentDelete' and method 'clickIntercept'");
    target.rlContentDelete = Utils.castView(view, R.id.rl_content_delete, "field 'rlContentDelete'", RelativeLayout.class);
    contentDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickIntercept();
      }
    });
    target.gotoSee = Utils.findRequiredViewAsType(source, R.id.goto_see, "field 'gotoSee'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_post_reply, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils.castView(view, R.id.ll_post_reply, "field 'llPostReply'", RelativeLayout.class);
    postReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showInputView();
      }
    });
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    // mViewInput is stored as a plain View with no cast, so any view type with this ID is
    // accepted.
    view = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput' and method 'clickInputView'");
    target.mViewInput = view;
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickInputView();
      }
    });
    // Bound as a ViewStub; once the stub is inflated it removes itself from its parent, so this
    // reference then points to a detached stub rather than the inflated content.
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
    // rootView is also a plain View, so only its presence is checked, not its type.
    target.rootView = Utils.findRequiredView(source, R.id.post_root_view, "field 'rootView'");
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_image_recycler_view, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    // The input panel's handler is empty; because the listener makes the panel clickable, taps on
    // it stop at the panel.
    view = Utils.findRequiredView(source, R.id.rl_input, "field 'mRlInput' and method 'empty'");
    target.mRlInput = Utils.castView(view, R.id.rl_input, "field 'mRlInput'", ConstraintLayout.class);
    inputPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.empty();
      }
    });
    // These last three handlers are bound with no target field, so the private field of this
    // binding is the only reference used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'clickBack'");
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
    view = Utils.findRequiredView(source, R.id.iv_deleted_back, "method 'finishActivity'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding the view hierarchy after
    // unbinding; any later code that reads these fields gets null.
    target.ivUserImage = null;
    target.tvAttention = null;
    target.tvContentTitle = null;
    target.tvNickname = null;
    target.tvMessage = null;
    target.tvLikeCount = null;
    target.ivReply = null;
    target.collect = null;
    target.like = null;
    target.tvUserTitle = null;
    target.nineImageLayout = null;
    target.videoView = null;
    target.videoIcon = null;
    target.flWeb = null;
    target.tvImageIcon = null;
    target.llCircle = null;
    target.tvTopicName = null;
    target.tvTopicDesc = null;
    target.mRvRelated = null;
    target.tvReplyCount = null;
    target.llEmptyReply = null;
    target.llReply = null;
    target.tvCircleName = null;
    target.tvRecommend = null;
    target.rlTopic = null;
    target.mRlAdContainer = null;
    target.mTvInputPlace = null;
    target.mRlPostShare = null;
    target.mIvTopLogo = null;
    target.mRlTopInfo = null;
    target.mIvTopUserIcon = null;
    target.mTvTopName = null;
    target.mIvTopShare = null;
    target.mTvTopAttention = null;
    target.editPanelReplyEt = null;
    target.mReplyTv = null;
    target.tvAsc = null;
    target.tvDest = null;
    target.tvTime = null;
    target.tvUserLabel = null;
    target.llRelated = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.appBarLayout = null;
    target.htmlTextView = null;
    target.mRlCommentTop = null;
    target.videoGif = null;
    target.rlContentDelete = null;
    target.gotoSee = null;
    target.llPostReply = null;
    target.mTvCollect = null;
    target.mViewInput = null;
    target.mFaceViewStub = null;
    target.mFaceImageIv = null;
    target.mFaceAtIv = null;
    target.mFaceIv = null;
    target.rootView = null;
    target.mFaceImageRecyclerView = null;
    target.mLlInputPlace = null;
    target.mRlInput = null;

    // Each anonymous listener holds the target activity, so leaving them attached would keep the
    // activity reachable through its views. These fields are not null-checked, which relies on the
    // constructor having completed.
    inputPlaceView.setOnClickListener(null);
    inputPlaceView = null;
    ascView.setOnClickListener(null);
    ascView = null;
    destView.setOnClickListener(null);
    destView = null;
    contentDeleteView.setOnClickListener(null);
    contentDeleteView = null;
    postReplyView.setOnClickListener(null);
    postReplyView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    inputPanelView.setOnClickListener(null);
    inputPanelView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
