/*
 * Finds the welfare fragment's root view, the diamond icons, the list and the refresh layout in
 * the inflated source view and assigns them to the fragment's fields. A tap on the diamond icon
 * calls launchTaskCenter through a debouncing listener. unbind clears the fields, detaches the
 * listener and throws if it is called a second time.
 */
package cn.net.vellazo.portal.module.welfare.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  /**
   * Keeps the diamond icon so unbind can remove its click listener after the fragment's field has
   * been cleared.
   */
  private View view2131297221;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    View view;
    // rootView is bound as a plain View, with no type check; the other fields are checked against
    // their declared types.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.iv_home_diamond, "field 'mDiamondIcon' and method 'launchTaskCenter'");
    target.mDiamondIcon = Utils.castView(view, R.id.iv_home_diamond, "field 'mDiamondIcon'", ImageView.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.launchTaskCenter();
      }
    });
    target.mDiamondPoint = Utils.findRequiredViewAsType(source, R.id.iv_home_diamond_point, "field 'mDiamondPoint'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mDiamondIcon = null;
    target.mDiamondPoint = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // The listener is detached through the stored view, because target.mDiamondIcon was set to
    // null a few lines above.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
  }
}
