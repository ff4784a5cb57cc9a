/*
 * Wires a Reserved1Activity to the views of its layout. The constructor looks up each view by id
 * under a root view, casts it, and stores it in the activity's fields. Tappable views get a
 * debouncing click listener that calls one of the activity's handler methods. The binding keeps
 * its own reference to every view that has a listener so that unbind can detach them later. unbind
 * may run only once after construction: it clears every bound field on the activity, then removes
 * the listeners and drops the stored views.
 */
package cn.net.vellazo.portal.reserved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views go away.
 */
public class Reserved1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how a second
   * unbind call is detected.
   */
  private Reserved1Activity target;

  /**
   * This field and the eight after it exist only so unbind can reach each clickable view again and
   * set its listener to null.
   */
  private View commentHotView;

  private View commentNewView;

  private View photoTextTitleView;

  private View btnGoToSeeView;

  private View btnGoToSeeTopView;

  private View tvPublishView;

  private View photoTextIvBackView;

  private View photoTextIvShareView;

  private View tvShareView;

  @UiThread
  public Reserved1Activity_ViewBinding(Reserved1Activity target) {
    // With no root given, the whole window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reserved1Activity_ViewBinding(final Reserved1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not under source or the view is not of the
    // given class. The quoted text only names the field in that error, so a layout change that
    // removes or retypes a view fails here, not later in the activity.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.photo_text_smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_photo_text_web, "field 'flWebView'", FrameLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.small_input_icon, "field 'ivIcon'", ImageView.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.ivCircleIcon = Utils.findRequiredViewAsType(source, R.id.iv_circle_icon, "field 'ivCircleIcon'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tvCircleDesc'", TextView.class);
    target.mRvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'mRvRelated'", RecyclerView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_circle_detail_message, "field 'ivReply'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_collect, "field 'collect'", LikeButton.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_like, "field 'like'", LikeButton.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_message, "field 'tvMessage'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast. This lets the same object get the listener, the cast field and the stored reference.
    view = Utils.findRequiredView(source, R.id.comment_hot, "field 'tvAsc' and method 'clickAsc'");
    target.tvAsc = Utils.castView(view, R.id.comment_hot, "field 'tvAsc'", TextView.class);
    // Stored before the listener is attached so unbind can detach it; the activity's tvAsc points
    // at the same view but is nulled separately.
    commentHotView = view;
    // ButterKnife's debouncing listener suppresses a click that arrives while an earlier click
    // from the same set is still pending, so a quick double tap runs clickAsc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_new, "field 'tvDest' and method 'clickDesc'");
    target.tvDest = Utils.castView(view, R.id.comment_new, "field 'tvDest'", TextView.class);
    commentNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesc();
      }
    });
    target.llEmptyReply = Utils.findRequiredViewAsType(source, R.id.ll_empty_reply, "field 'llEmptyReply'", LinearLayout.class);
    target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_thread_detail_top, "field 'mRlTop'", RelativeLayout.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_thread_detail_top_circle_icon, "field 'ivTopIcon'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_thread_detail_top_circle_name, "field 'tvTopName'", TextView.class);
    // The title view is bound as tvThreadDetail, but a tap on it calls clickCircle, not a
    // title-specific handler.
    view = Utils.findRequiredView(source, R.id.photo_text_tv_title, "field 'tvThreadDetail' and method 'clickCircle'");
    target.tvThreadDetail = Utils.castView(view, R.id.photo_text_tv_title, "field 'tvThreadDetail'", TextView.class);
    photoTextTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircle();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
    target.mRlCommentTop = Utils.findRequiredViewAsType(source, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
    // This view has no field on the activity, only a method binding, so no cast is done and only
    // the stored reference keeps it.
    view = Utils.findRequiredView(source, R.id.btn_go_to_see, "method 'gotoCircle'");
    btnGoToSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCircle();
      }
    });
    // A second view is routed to the same gotoCircle handler. It gets its own listener instance
    // and its own stored reference, because unbind must clear each view separately.
    view = Utils.findRequiredView(source, R.id.btn_go_to_see_top, "method 'gotoCircle'");
    btnGoToSeeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_text_iv_back, "method 'clickBack'");
    photoTextIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_text_iv_share, "method 'clickShare'");
    photoTextIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    // tv_share and photo_text_iv_share both invoke clickShare, so either control starts the same
    // share action.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Reserved1Activity target = this.target;
    // Calling unbind twice, or after the activity's fields were cleared this way, throws instead
    // of silently nulling a stale target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that even if a later step throws, the binding is already
    // marked as used.
    this.target = null;

    // Nulling every injected field lets the views be collected while the activity object lives on;
    // activity code that touches these fields after unbind will get null.
    target.smartRefreshLayout = null;
    target.flWebView = null;
    target.llReply = null;
    target.recyclerView = null;
    target.ivIcon = null;
    target.editPanelReplyEt = null;
    target.llCircle = null;
    target.ivCircleIcon = null;
    target.tvCircleName = null;
    target.tvCircleDesc = null;
    target.mRvRelated = null;
    target.ivReply = null;
    target.collect = null;
    target.like = null;
    target.tvMessage = null;
    target.tvLikeCount = null;
    target.tvReplyCount = null;
    target.tvAsc = null;
    target.tvDest = null;
    target.llEmptyReply = null;
    target.llRelated = null;
    target.appBarLayout = null;
    target.mRlTop = null;
    target.ivTopIcon = null;
    target.tvTopName = null;
    target.tvThreadDetail = null;
    target.mProgressBar = null;
    target.mRlCommentTop = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view; the listener is removed before the stored reference is dropped.
    commentHotView.setOnClickListener(null);
    commentHotView = null;
    commentNewView.setOnClickListener(null);
    commentNewView = null;
    photoTextTitleView.setOnClickListener(null);
    photoTextTitleView = null;
    btnGoToSeeView.setOnClickListener(null);
    btnGoToSeeView = null;
    btnGoToSeeTopView.setOnClickListener(null);
    btnGoToSeeTopView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    photoTextIvBackView.setOnClickListener(null);
    photoTextIvBackView = null;
    photoTextIvShareView.setOnClickListener(null);
    photoTextIvShareView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
