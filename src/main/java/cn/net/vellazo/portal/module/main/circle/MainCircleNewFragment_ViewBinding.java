/*
 * Binds MainCircleNewFragment's views and click handlers from an inflated view and undoes that on
 * unbind, in the form ButterKnife generates for @BindView and @OnClick. The constructor looks up
 * each required view by id, throwing if one is absent or of the wrong type. It then wires the
 * search, publish and diamond areas to the fragment's click methods. unbind clears the fragment's
 * fields and the listeners so the views no longer hold the fragment.
 */
package cn.net.vellazo.portal.module.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import com.androidkun.xtablayout.XTabLayout;

public class MainCircleNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private MainCircleNewFragment target;

  private View searchView;

  private View publishView;

  private View diamondView;

  @UiThread
  public MainCircleNewFragment_ViewBinding(final MainCircleNewFragment target, View source) {
    this.target = target;

    target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.mHomeTabLayout, "field 'mHomeTabLayout'", XTabLayout.class);
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mSearchLayout, "method 'clickSearch'");
    searchView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishLayout, "method 'clickPublish'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDiamondLayout, "method 'clickDiamond'");
    diamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDiamond();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCircleNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTabLayout = null;
    target.mHomeViewPager = null;
    target.rootView = null;

    // Listeners are cleared as well as the fields, because each anonymous listener holds the
    // fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    diamondView.setOnClickListener(null);
    diamondView = null;
  }
}
