/*
 * Binds CECategoryActivity's nine @BindView fields to views under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup uses Butter Knife's required-view helper, which fails and names the quoted field when a
 * view is missing or has the wrong type.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

public class CECategoryActivity_ViewBinding implements Unbinder {
  private CECategoryActivity target;

  @UiThread
  public CECategoryActivity_ViewBinding(CECategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CECategoryActivity_ViewBinding(CECategoryActivity target, View source) {
    this.target = target;

    // Each id and type here must match both the layout and the field declarations in the activity.
    target.categoryNavView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'categoryNavView'", NavView.class);
    target.categoryNameLabel = Utils.findRequiredViewAsType(source, R.id.categoryNameLabel, "field 'categoryNameLabel'", RelativeLayout.class);
    target.categoryShowLabel = Utils.findRequiredViewAsType(source, R.id.categoryShowLabel, "field 'categoryShowLabel'", RelativeLayout.class);
    target.permissLabel = Utils.findRequiredViewAsType(source, R.id.permissLabel, "field 'permissLabel'", RelativeLayout.class);
    target.categoryNameET = Utils.findRequiredViewAsType(source, R.id.categoryNameET, "field 'categoryNameET'", EditText.class);
    target.categoryTablayout = Utils.findRequiredViewAsType(source, R.id.categoryTablayout, "field 'categoryTablayout'", TabLayout.class);
    target.categoryViewPager = Utils.findRequiredViewAsType(source, R.id.categoryViewPager, "field 'categoryViewPager'", ViewPager.class);
    target.permissRV = Utils.findRequiredViewAsType(source, R.id.permissRV, "field 'permissRV'", RecyclerView.class);
    target.allrelayout = Utils.findRequiredViewAsType(source, R.id.allrelayout, "field 'allrelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CECategoryActivity target = this.target;
    // A second unbind throws because the first one clears target. After unbind all nine view
    // fields are null, so activity code that touches them later gets null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryNavView = null;
    target.categoryNameLabel = null;
    target.categoryShowLabel = null;
    target.permissLabel = null;
    target.categoryNameET = null;
    target.categoryTablayout = null;
    target.categoryViewPager = null;
    target.permissRV = null;
    target.allrelayout = null;
  }
}
