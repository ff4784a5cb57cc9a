/*
 * Connects the topic screen's views to fields of a TopicMainActivity and attaches click handlers
 * that call its methods, on top of the recycler-screen bindings made by the superclass. The
 * constructor looks up each view by id under one root view and casts it to the field's type. It
 * keeps every view that gets a listener in a private field so unbind can detach it later. unbind
 * must run once, after construction: it clears each bound field and listener, then lets the
 * superclass release its own bindings, and a second call throws.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

public class TopicMainActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private TopicMainActivity target;

  /**
   * Views that got click listeners, kept only so unbind can remove those listeners; views bound
   * purely as fields are not stored here.
   */
  private View tvLookView;
  private View tvFollowView;
  private View mSortView;
  private View ivOpView;
  private View ivPushView;
  private View shareView;
  private View backView;
  private View sendView;

  @UiThread
  public TopicMainActivity_ViewBinding(TopicMainActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicMainActivity_ViewBinding(final TopicMainActivity target, View source) {
    // The superclass binds its own fields from the same root before the topic-specific fields
    // below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.topic_tv_category, "field 'tvCategory'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.topic_tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.topic_tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_tv_topic_name, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.topic_tv_topic_desc, "field 'tvDesc'", ShowAllTextView.class);
    target.topicRecycler = Utils.findRequiredViewAsType(source, R.id.topic_rv_topic, "field 'topicRecycler'", RecyclerView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.topic_view_1, "field 'ivTopBack'", ImageView.class);
    View view;
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share the same View object.
    view = Utils.findRequiredView(source, R.id.topic_tv_look_ori, "field 'tvLook' and method 'clickUrl'");
    target.tvLook = Utils.castView(view, R.id.topic_tv_look_ori, "field 'tvLook'", TextView.class);
    tvLookView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls clickUrl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_main_follow, "field 'tvFollow' and method 'clickFollow'");
    target.tvFollow = Utils.castView(view, R.id.tv_topic_main_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    // These ids carry a circle_main prefix but must still exist in this activity's layout, or
    // binding throws.
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.circle_main_ll_publish_progress, "field 'llProgress'", LinearLayout.class);
    target.ivProgressIcon = Utils.findRequiredViewAsType(source, R.id.circle_main_progress_iv_icon, "field 'ivProgressIcon'", ImageView.class);
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.circle_main_progress_tv_title, "field 'tvProgressTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_main_progress_bar, "field 'progressBar'", ProgressBar.class);
    // Tapping the sort label calls getShowPopwindow; the quoted description names both the field
    // and the method in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.my_context_sort, "field 'mSort' and method 'getShowPopwindow'");
    target.mSort = Utils.castView(view, R.id.my_context_sort, "field 'mSort'", TextView.class);
    mSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getShowPopwindow();
      }
    });
    target.llPushFailure = Utils.findRequiredViewAsType(source, R.id.circle_main_ll_publish_failure, "field 'llPushFailure'", LinearLayout.class);
    target.ivPushFailureIcon = Utils.findRequiredViewAsType(source, R.id.circle_main_push_icon, "field 'ivPushFailureIcon'", ImageView.class);
    target.tvPushFailureTitle = Utils.findRequiredViewAsType(source, R.id.circle_main_push_failure_title, "field 'tvPushFailureTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_main_title, "field 'tvTopTitle'", TextView.class);
    target.netLoadViewTopic = Utils.findRequiredViewAsType(source, R.id.netload_topic, "field 'netLoadViewTopic'", NetLoadView.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_topic_post, "field 'rvPost'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_topic_main_three_point, "field 'ivOp' and method 'clickEdit'");
    target.ivOp = Utils.castView(view, R.id.iv_topic_main_three_point, "field 'ivOp'", ImageView.class);
    ivOpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_push, "field 'ivPush' and method 'clickPublish'");
    target.ivPush = Utils.castView(view, R.id.fab_push, "field 'ivPush'", ImageView.class);
    ivPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublish();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.small_input_icon, "field 'ivIcon'", ImageView.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.rlTopicTop = Utils.findRequiredViewAsType(source, R.id.rl_topic_1, "field 'rlTopicTop'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_topic_post_bottom, "field 'rlBottom'", RelativeLayout.class);
    // view2 is bound as a plain View with no cast, so any view type with this id is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.topic_view_2, "field 'view2'");
    // The share, back and send buttons have no field in the activity; they are looked up only to
    // attach listeners and are referenced only from this class's private fields.
    view = Utils.findRequiredView(source, R.id.topic_main_iv_share, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
  }

  /**
   * Undoes the constructor in order: the guard, then the activity's view fields, then the
   * listeners, then the superclass bindings.
   */
  @Override
  public void unbind() {
    TopicMainActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later call reaches the guard above.
    this.target = null;

    // Drops the activity's references to the bound views, so the activity no longer holds them
    // after unbinding.
    target.tvCategory = null;
    target.tvViewCount = null;
    target.tvMessageCount = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.topicRecycler = null;
    target.ivTopBack = null;
    target.tvLook = null;
    target.tvFollow = null;
    target.llProgress = null;
    target.ivProgressIcon = null;
    target.tvProgressTitle = null;
    target.progressBar = null;
    target.mSort = null;
    target.llPushFailure = null;
    target.ivPushFailureIcon = null;
    target.tvPushFailureTitle = null;
    target.appBarLayout = null;
    target.tvTopTitle = null;
    target.netLoadViewTopic = null;
    target.rvPost = null;
    target.ivOp = null;
    target.ivPush = null;
    target.ivIcon = null;
    target.editPanelReplyEt = null;
    target.rlInput = null;
    target.rlTopicTop = null;
    target.coordinatorLayout = null;
    target.rlBottom = null;
    target.view2 = null;

    // Each listener reaches the activity through target, so it is removed from its view before the
    // view reference is dropped.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    mSortView.setOnClickListener(null);
    mSortView = null;
    ivOpView.setOnClickListener(null);
    ivOpView = null;
    ivPushView.setOnClickListener(null);
    ivPushView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // Superclass cleanup runs last, after this class's own bindings are gone.
    super.unbind();
  }
}
