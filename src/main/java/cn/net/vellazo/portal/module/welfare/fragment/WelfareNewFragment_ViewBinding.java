/*
 * Finds the tab layout, the view pager and the root layout in the inflated source view and assigns
 * them to the welfare tab fragment's fields. No listeners are attached here. unbind clears the
 * three fields and throws if it is called a second time.
 */
package cn.net.vellazo.portal.module.welfare.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import com.androidkun.xtablayout.XTabLayout;

public class WelfareNewFragment_ViewBinding implements Unbinder {
  private WelfareNewFragment target;

  @UiThread
  public WelfareNewFragment_ViewBinding(WelfareNewFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes this lookup throw, and the message names
    // the field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_welfare, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_welfare, "field 'mViewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareNewFragment target = this.target;
    // A null target means unbind has already run; the field is cleared before the views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rootView = null;
  }
}
