/*
 * Connects a CircleMainActivity to the views of its layout and to its click handlers, and later
 * undoes that wiring. The constructor looks up each view by resource id under a root view and
 * stores it in a field of the activity. For eleven views it also installs a
 * DebouncingOnClickListener that calls a no-argument method on the activity. Those eleven
 * clickable views are also kept in fields here so that unbind can detach their listeners. unbind
 * may run once after construction; it nulls the activity's view fields and every listener
 * reference.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CircleMainActivity target;

  /**
   * Clickable views are held so unbind can clear their listeners. Four of them also back activity
   * fields; the other seven are reachable only from here.
   */
  private View manageBtnView;
  private View addGroupView;
  private View postView;
  private View lookMoreTopView;
  private View userListView;
  private View groupChatView;
  private View noticeView;
  private View backView;
  private View closeFailureView;
  private View rePushView;
  private View searchView;

  @UiThread
  public CircleMainActivity_ViewBinding(CircleMainActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found. The content layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMainActivity_ViewBinding(final CircleMainActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener, or a
    // listener only.
    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.circle_main_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.circle_main_top_tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.circle_main_top_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.circle_main_tv_person_number, "field 'tvPersonNumber'", TextView.class);
    target.tabCircleMain = Utils.findRequiredViewAsType(source, R.id.circle_main_tab, "field 'tabCircleMain'", XTabLayout.class);
    // The description names both the field and the method, so the error for a missing view
    // mentions every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.circle_main_rl_more, "field 'manageBtn' and method 'clickMore'");
    // castView checks the runtime class of the view already found, rather than searching a second
    // time.
    target.manageBtn = Utils.castView(view, R.id.circle_main_rl_more, "field 'manageBtn'", RelativeLayout.class);
    manageBtnView = view;
    // The debouncing listener drops a further click that arrives before its re-enable step has run
    // on the main thread. A quick double tap therefore calls clickMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps a reference to the
        // activity until unbind removes it.
        target.clickMore();
      }
    });
    target.viewPagerCircleMain = Utils.findRequiredViewAsType(source, R.id.circle_main_view_pager, "field 'viewPagerCircleMain'", ViewPager.class);
    target.tvPlacard = Utils.findRequiredViewAsType(source, R.id.circle_main_tv_placard, "field 'tvPlacard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_main_tv_add_group, "field 'tvAddGroup' and method 'clickAddGroup'");
    target.tvAddGroup = Utils.castView(view, R.id.circle_main_tv_add_group, "field 'tvAddGroup'", TextView.class);
    addGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddGroup();
      }
    });
    target.joinView = Utils.findRequiredViewAsType(source, R.id.joinView, "field 'joinView'", RelativeLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.circle_main_rv_person, "field 'rvUser'", RecyclerView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.circle_main_ll_publish_progress, "field 'llProgress'", LinearLayout.class);
    target.chatBtn = Utils.findRequiredViewAsType(source, R.id.chatBtn, "field 'chatBtn'", RelativeLayout.class);
    target.ivProgressIcon = Utils.findRequiredViewAsType(source, R.id.circle_main_progress_iv_icon, "field 'ivProgressIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.circle_main_progress_tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_main_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llPushFailure = Utils.findRequiredViewAsType(source, R.id.circle_main_ll_publish_failure, "field 'llPushFailure'", LinearLayout.class);
    target.ivPushFailureIcon = Utils.findRequiredViewAsType(source, R.id.circle_main_push_icon, "field 'ivPushFailureIcon'", ImageView.class);
    target.tvPushFailureTitle = Utils.findRequiredViewAsType(source, R.id.circle_main_push_failure_title, "field 'tvPushFailureTitle'", TextView.class);
    target.mIvTopBack = Utils.findRequiredViewAsType(source, R.id.circle_circle_main_back_iv, "field 'mIvTopBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'imagePost' and method 'gotoPostPage'");
    target.imagePost = Utils.castView(view, R.id.fab, "field 'imagePost'", RelativeLayout.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPostPage();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_main_title, "field 'tvTopTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_tag_flow, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tvChangeColorNotice = Utils.findRequiredViewAsType(source, R.id.tv_circle_main_change_color_notice, "field 'tvChangeColorNotice'", TextView.class);
    // postBack is bound as a plain View with no cast, so any view class under this id is accepted.
    target.postBack = Utils.findRequiredView(source, R.id.view_back_post, "field 'postBack'");
    target.llTopping = Utils.findRequiredViewAsType(source, R.id.ll_main_circle_topping, "field 'llTopping'", LinearLayout.class);
    target.tvTopping = Utils.findRequiredViewAsType(source, R.id.tv_circle_main_topping, "field 'tvTopping'", TextView.class);
    // The layout must hold a RecyclerView under this id, since the cast checks only the runtime
    // class.
    target.rvTopping = Utils.findRequiredViewAsType(source, R.id.tv_circle_main_topping_item, "field 'rvTopping'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_circle_main, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_circle_main_topping_look, "field 'tvLookMoreTop' and method 'gotoMoreTop'");
    target.tvLookMoreTop = Utils.castView(view, R.id.tv_circle_main_topping_look, "field 'tvLookMoreTop'", TextView.class);
    lookMoreTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMoreTop();
      }
    });
    // mTopView, like postBack, is taken as a plain View and needs no type check.
    target.mTopView = Utils.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    // From here on, views are wired only to a method. No activity field receives them, so the
    // field set here is the only reference unbind can use to clear the listener.
    view = Utils.findRequiredView(source, R.id.circle_main_ll_1, "method 'goToUserList'");
    userListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_main_iv_group_chat, "method 'clickGroupChat'");
    groupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGroupChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_main_ll_placard, "method 'gotoNotice'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_main_rl_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Close and re-push act on the publish-failure area bound above as llPushFailure. Their
    // handlers are separate activity methods.
    view = Utils.findRequiredView(source, R.id.circle_main_push_close, "method 'clickCloseFailure'");
    closeFailureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseFailure();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_main_push_push, "method 'clickRePush'");
    rePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRePush();
      }
    });
    // This is the last binding. A lookup failing here still leaves every earlier field and
    // listener in place.
    view = Utils.findRequiredView(source, R.id.circle_main_rl_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so its fields can still be cleared after this.target
    // is nulled.
    CircleMainActivity target = this.target;
    // A second call throws instead of passing silently, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity field the constructor assigned, so the activity stops referencing the
    // view tree. Code in the activity that runs after unbind will see null here.
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPersonNumber = null;
    target.tabCircleMain = null;
    target.manageBtn = null;
    target.viewPagerCircleMain = null;
    target.tvPlacard = null;
    target.tvAddGroup = null;
    target.joinView = null;
    target.rvUser = null;
    target.llProgress = null;
    target.chatBtn = null;
    target.ivProgressIcon = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.llPushFailure = null;
    target.ivPushFailureIcon = null;
    target.tvPushFailureTitle = null;
    target.mIvTopBack = null;
    target.imagePost = null;
    target.tvTopTitle = null;
    target.appBarLayout = null;
    target.tagFlowLayout = null;
    target.tvChangeColorNotice = null;
    target.postBack = null;
    target.llTopping = null;
    target.tvTopping = null;
    target.rvTopping = null;
    target.mSmartRefreshLayout = null;
    target.tvLookMoreTop = null;
    target.mTopView = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so leaving them on views would keep the activity reachable from the view
    // tree.
    manageBtnView.setOnClickListener(null);
    manageBtnView = null;
    addGroupView.setOnClickListener(null);
    addGroupView = null;
    postView.setOnClickListener(null);
    postView = null;
    lookMoreTopView.setOnClickListener(null);
    lookMoreTopView = null;
    // These seven views were never stored on the activity, so this is the only place their
    // listeners are removed.
    userListView.setOnClickListener(null);
    userListView = null;
    groupChatView.setOnClickListener(null);
    groupChatView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeFailureView.setOnClickListener(null);
    closeFailureView = null;
    rePushView.setOnClickListener(null);
    rePushView = null;
    // After this line the binding holds no references at all. A new binding object is needed to
    // wire the activity again.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
