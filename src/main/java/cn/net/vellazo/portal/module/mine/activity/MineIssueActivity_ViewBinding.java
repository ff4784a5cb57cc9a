/*
 * Binds a MineIssueActivity to its layout. The constructor looks up the tab layout and the view
 * pager by id, stores them in the activity's fields, and attaches a debounced click listener to
 * the go_dragts view that calls goDragts. unbind undoes all of this and can succeed only once.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.androidkun.xtablayout.XTabLayout;

public class MineIssueActivity_ViewBinding implements Unbinder {
  private MineIssueActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener later.
   */
  private View view2131297850;

  @UiThread
  public MineIssueActivity_ViewBinding(final MineIssueActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.go_dragts, "method 'goDragts'");
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDragts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIssueActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
  }
}
