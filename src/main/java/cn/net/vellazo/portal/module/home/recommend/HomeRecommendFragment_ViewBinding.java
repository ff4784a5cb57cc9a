/*
 * Binds views from the inflated layout onto HomeRecommendFragment's package-private fields and
 * connects four debounced click handlers to its click methods. The constructor does all the
 * binding, and unbind reverses it, after which the fragment's view fields are null.
 */
package cn.net.vellazo.portal.module.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import com.androidkun.xtablayout.XTabLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; nulling it there is how a second unbind is detected.
     */
    private HomeRecommendFragment target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View publishView;
    private View searchView;
    private View diamondView;
    private View sortView;

    @UiThread
    public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type; the quoted text
        // names the field in that error.
        target.mTabResult = Utils.findRequiredViewAsType(source, R.id.tabResult, "field 'mTabResult'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mColumnsSortPoint = Utils.findRequiredViewAsType(source, R.id.id_main_columns_sort_point, "field 'mColumnsSortPoint'", ImageView.class);
        target.mViewRoot = Utils.findRequiredView(source, R.id.top_tab_layout, "field 'mViewRoot'");
        // iv_publish is bound both as a field and as a click target; the other three views are
        // bound only for clicks.
        view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'clickPublish'");
        target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
        publishView = view;
        // The debouncing listener ignores a further click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            target.clickPublish();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            target.clickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_diamond, "method 'clickDiamond'");
        diamondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            target.clickDiamond();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort, "method 'launchSort'");
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            target.launchSort();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendFragment target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabResult = null;
        target.mViewPager = null;
        target.mColumnsSortPoint = null;
        target.mViewRoot = null;
        target.mIvPublish = null;

        // Removing the listeners drops the anonymous classes that capture the fragment.
        publishView.setOnClickListener(null);
        publishView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        diamondView.setOnClickListener(null);
        diamondView = null;
        sortView.setOnClickListener(null);
        sortView = null;
    }
}
