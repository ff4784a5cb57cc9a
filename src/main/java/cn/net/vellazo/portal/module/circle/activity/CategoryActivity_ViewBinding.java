/*
 * Binds CategoryActivity's view fields to views found by id under the given root view, and clears
 * them again in unbind. The constructor runs on the UI thread once the layout exists. Every lookup
 * is required, so ButterKnife's Utils throws if an id is missing or its view has another type,
 * naming the field in the message.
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

public class CategoryActivity_ViewBinding implements Unbinder {
    private CategoryActivity target;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        target.categoryNavView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'categoryNavView'", NavView.class);
        target.categoryNameLabel = Utils.findRequiredViewAsType(source, R.id.category_name_label, "field 'categoryNameLabel'", RelativeLayout.class);
        target.categoryShowLabel = Utils.findRequiredViewAsType(source, R.id.category_show_label, "field 'categoryShowLabel'", RelativeLayout.class);
        target.permissLabel = Utils.findRequiredViewAsType(source, R.id.permiss_label, "field 'permissLabel'", RelativeLayout.class);
        target.categoryNameET = Utils.findRequiredViewAsType(source, R.id.category_name_et, "field 'categoryNameET'", EditText.class);
        target.categoryTablayout = Utils.findRequiredViewAsType(source, R.id.category_tablayout, "field 'categoryTablayout'", TabLayout.class);
        target.categoryViewPager = Utils.findRequiredViewAsType(source, R.id.category_view_pager, "field 'categoryViewPager'", ViewPager.class);
        target.permissRV = Utils.findRequiredViewAsType(source, R.id.permiss_rv, "field 'permissRV'", RecyclerView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes the target and clears it first, so a second unbind throws instead of running
        // twice.
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views. Code must not use these
        // fields after unbinding.
        target.categoryNavView = null;
        target.categoryNameLabel = null;
        target.categoryShowLabel = null;
        target.permissLabel = null;
        target.categoryNameET = null;
        target.categoryTablayout = null;
        target.categoryViewPager = null;
        target.permissRV = null;
        target.rlAll = null;
    }
}
