/*
 * Connects a NewHomeFragment to its header, tab, pager, list and refresh views by looking each one
 * up by id in the inflated layout and storing it in the matching fragment field. Three views also
 * get debounced click listeners that forward to intentScan, gotoSearch and doubleClick on the
 * fragment. Each listener's view is kept in a field of this binding. unbind clears every fragment
 * field and detaches all three listeners, and it may be called only once after construction.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.PostUploadProgress;
import cn.net.vellazo.portal.widget.viewpager.NoScrollViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * These three fields exist only so unbind can remove the click listeners from the exact views
   * they were attached to.
   */
  private View view7f080360;

  private View view7f0802c9;

  private View view7f080377;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup in this constructor is required, so a missing id or a view of another class
    // throws at bind time and the fragment never sees a partly bound state.
    target.homeLeftIv = Utils.findRequiredViewAsType(source, R.id.home_calendar, "field 'homeLeftIv'", ImageView.class);
    target.homeConHeaderMoreIv = Utils.findRequiredViewAsType(source, R.id.homeConHeaderMoreIv, "field 'homeConHeaderMoreIv'", ImageView.class);
    target.homeRightIv = Utils.findRequiredViewAsType(source, R.id.home_red_envelope, "field 'homeRightIv'", ImageView.class);
    target.mXtabLayout = Utils.findRequiredViewAsType(source, R.id.xtab_my_cicle_home_new, "field 'mXtabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_home_new, "field 'mViewPager'", NoScrollViewPager.class);
    target.mClayout = Utils.findRequiredViewAsType(source, R.id.homeHeaderCL, "field 'mClayout'", LinearLayout.class);
    target.homeConMyCirTv = Utils.findRequiredViewAsType(source, R.id.homeConMyCirTv, "field 'homeConMyCirTv'", TextView.class);
    target.homeUpMarqueeView = Utils.findRequiredViewAsType(source, R.id.homeUpMarqueeView, "field 'homeUpMarqueeView'", TextView.class);
    target.homeConMyRv = Utils.findRequiredViewAsType(source, R.id.homeConMyRv, "field 'homeConMyRv'", RecyclerView.class);
    target.postUploadProgress = Utils.findRequiredViewAsType(source, R.id.postUploadProgress, "field 'postUploadProgress'", PostUploadProgress.class);
    target.homeConGxqItemRv = Utils.findRequiredViewAsType(source, R.id.conGxqItemRv, "field 'homeConGxqItemRv'", RecyclerView.class);
    // homeConCir and homeConGxq are bound as plain Views with no type check, so the layout may use
    // any view class for these ids.
    target.homeConCir = Utils.findRequiredView(source, R.id.homeConCir, "field 'homeConCir'");
    target.homeConGxq = Utils.findRequiredView(source, R.id.homeConGxq, "field 'homeConGxq'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_home_new, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_home_new, "field 'appBarLayout'", AppBarLayout.class);
    target.ll_new_home_search_layout = Utils.findRequiredViewAsType(source, R.id.ll_new_home_search_layout, "field 'll_new_home_search_layout'", LinearLayout.class);
    target.homeSearchIv = Utils.findRequiredViewAsType(source, R.id.homeSearchIv, "field 'homeSearchIv'", ImageView.class);
    // This view serves both as a field and as a click source, so it is found once and then cast,
    // and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.homeScanIv, "field 'homeScanIv' and method 'intentScan'");
    // castView checks that the view already found is an ImageView before it is stored in the
    // fragment.
    target.homeScanIv = Utils.castView(view, R.id.homeScanIv, "field 'homeScanIv'", ImageView.class);
    view7f0802c9 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released, which keeps a rapid double tap from calling intentScan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentScan();
      }
    });
    // This view has no field on the fragment; it is only a click target for gotoSearch.
    view = Utils.findRequiredView(source, R.id.ll_new_home_search, "method 'gotoSearch'");
    view7f080360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
    // Each debounced click on this view calls doubleClick once; any detection of a second tap has
    // to happen inside the fragment.
    view = Utils.findRequiredView(source, R.id.view_double_click, "method 'doubleClick'");
    view7f080377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeLeftIv = null;
    target.homeConHeaderMoreIv = null;
    target.homeRightIv = null;
    target.mXtabLayout = null;
    target.mViewPager = null;
    target.mClayout = null;
    target.homeConMyCirTv = null;
    target.homeUpMarqueeView = null;
    target.homeConMyRv = null;
    target.postUploadProgress = null;
    target.homeConGxqItemRv = null;
    target.homeConCir = null;
    target.homeConGxq = null;
    target.mSmartRefreshLayout = null;
    target.appBarLayout = null;
    target.ll_new_home_search_layout = null;
    target.homeSearchIv = null;
    target.homeScanIv = null;

    // Listeners are removed as well as fields cleared, because the views would otherwise keep the
    // fragment reachable through the anonymous listeners.
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
    view7f080360.setOnClickListener(null);
    view7f080360 = null;
    view7f080377.setOnClickListener(null);
    view7f080377 = null;
  }
}
