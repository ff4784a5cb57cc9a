package cn.net.vellazo.portal.module.welfare.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WelfareFragment's views and routes taps on the diamond icon to launchTaskCenter. unbind
 * may run only once.
 */
public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  /**
   * Kept only so unbind can remove the icon's click listener, which holds the fragment.
   */
  private View view2131297221;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = b_2.a(source, R.id.rootView, "field 'rootView'");
    view = b_2.a(source, R.id.iv_home_diamond, "field 'mDiamondIcon' and method 'launchTaskCenter'");
    target.mDiamondIcon = b_2.a(view, R.id.iv_home_diamond, "field 'mDiamondIcon'", ImageView.class);
    view2131297221 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.launchTaskCenter();
      }
    });
    target.mDiamondPoint = b_2.c(source, R.id.iv_home_diamond_point, "field 'mDiamondPoint'", ImageView.class);
    target.mRecyclerView = b_2.c(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = b_2.c(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // target is cleared just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mDiamondIcon = null;
    target.mDiamondPoint = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    view2131297221.setOnClickListener(null);
    view2131297221 = null;
  }
}
