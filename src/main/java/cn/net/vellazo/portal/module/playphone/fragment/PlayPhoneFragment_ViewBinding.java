/*
 * Connects a PlayPhoneFragment to its inflated layout. The constructor looks up the tab layout and
 * the pager by id and stores them in the fragment's fields, then routes clicks on the search view
 * to reply(). unbind undoes both steps. Every lookup is required, so a layout missing one of these
 * ids makes the constructor throw with the quoted field or method name.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.androidkun.xtablayout.XTabLayout;

public class PlayPhoneFragment_ViewBinding implements Unbinder {
  private PlayPhoneFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View playPhoneSearchView;

  @UiThread
  public PlayPhoneFragment_ViewBinding(final PlayPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.mXtabLayout = Utils.findRequiredViewAsType(source, R.id.play_phone_tabLayout, "field 'mXtabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.play_phone_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.play_phone_search, "method 'reply'");
    playPhoneSearchView = view;
    // The debouncing listener filters rapid repeat clicks before calling reply on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPhoneFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXtabLayout = null;
    target.mViewPager = null;

    // The listener is removed so the search view no longer references the fragment after
    // unbinding.
    playPhoneSearchView.setOnClickListener(null);
    playPhoneSearchView = null;
  }
}
