package cn.net.vellazo.portal.module.playphone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.androidkun.xtablayout.XTabLayout;

public class CircleSortActivity_ViewBinding implements Unbinder {
  private CircleSortActivity target;

  @UiThread
  public CircleSortActivity_ViewBinding(CircleSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSortActivity_ViewBinding(CircleSortActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
