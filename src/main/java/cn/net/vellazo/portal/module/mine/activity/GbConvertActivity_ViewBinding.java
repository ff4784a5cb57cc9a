/*
 * Connects GbConvertActivity's pager, tab layout and balance text to views in the inflated layout
 * and sends tv_convert clicks to goConversion. unbind clears all of these once, and a second call
 * throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

public class GbConvertActivity_ViewBinding implements Unbinder {
  private GbConvertActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View convertView;

  @UiThread
  public GbConvertActivity_ViewBinding(final GbConvertActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mGb = Utils.findRequiredViewAsType(source, R.id.gb, "field 'mGb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_convert, "method 'goConversion'");
    convertView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap shows the toast
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goConversion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GbConvertActivity target = this.target;
    // target is checked and then cleared, so only the first unbind releases the fields and the
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mGb = null;

    convertView.setOnClickListener(null);
    convertView = null;
  }
}
