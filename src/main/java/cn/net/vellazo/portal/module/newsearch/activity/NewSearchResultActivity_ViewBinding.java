/*
 * Binds the search activity's tab layout, pager and search box from the inflated view, and wires
 * the cancel view to clickFinish, which closes the screen. unbind clears those fields and the
 * click listener; a second call throws because target is already null.
 */
package cn.net.vellazo.portal.module.newsearch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.androidkun.xtablayout.XTabLayout;

public class NewSearchResultActivity_ViewBinding implements Unbinder {
  private NewSearchResultActivity target;

  private View cancelView;

  @UiThread
  public NewSearchResultActivity_ViewBinding(final NewSearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTabResult = Utils.findRequiredViewAsType(source, R.id.tab_result, "field 'mTabResult'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickFinish'");
    cancelView = view;
    // The debounced listener drops rapid repeat taps, so finish is not triggered several times by
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchResultActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabResult = null;
    target.mViewPager = null;
    target.mEditText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
