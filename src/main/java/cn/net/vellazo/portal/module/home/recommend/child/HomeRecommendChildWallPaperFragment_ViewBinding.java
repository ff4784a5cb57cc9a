/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again. The constructor sets all three, each required to exist with the given type.
 * unbind nulls them and may run only once: a second call throws IllegalStateException because
 * target has already been cleared.
 */
package cn.net.vellazo.portal.module.home.recommend.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendChildWallPaperFragment_ViewBinding implements Unbinder {
    private HomeRecommendChildWallPaperFragment target;

    @UiThread
    public HomeRecommendChildWallPaperFragment_ViewBinding(HomeRecommendChildWallPaperFragment target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sml_refresh_home_dynamic_child, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
        target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvTheme'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendChildWallPaperFragment target = this.target;
        // target is cleared before the fields are nulled, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRvRecommendChild = null;
        target.mRvTheme = null;
    }
}
