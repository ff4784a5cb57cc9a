/*
 * Binds PhoneDetailActivity's tab views and click handlers. The constructor looks up each view by
 * id under the given root, stores it in the activity's fields and attaches debounced click
 * listeners that call getHotData, getPriceData, getRecommondData and getNewProductData. The
 * clickable views are kept here so unbind can detach their listeners. unbind clears the fields and
 * listeners once; a second call throws.
 */
package cn.net.vellazo.portal.module.playphone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class PhoneDetailActivity_ViewBinding implements Unbinder {
  private PhoneDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View hotView;

  private View priceView;

  private View recommondView;

  private View newProductView;

  @UiThread
  public PhoneDetailActivity_ViewBinding(PhoneDetailActivity target) {
    // Binding against the activity itself searches from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneDetailActivity_ViewBinding(final PhoneDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted text names the field in that message.
    target.mIvHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'mIvHot'", ImageView.class);
    target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
    // The hot view is looked up once, cast into mTvHot and given the click listener, which is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.hot, "field 'mTvHot' and method 'getHotData'");
    target.mTvHot = Utils.castView(view, R.id.hot, "field 'mTvHot'", TextView.class);
    hotView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so quick double taps do not run
    // setSelect twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHotData();
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "field 'mTvPrice' and method 'getPriceData'");
    target.mTvPrice = Utils.castView(view, R.id.price, "field 'mTvPrice'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPriceData();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommond, "field 'mTvRecommond' and method 'getRecommondData'");
    target.mTvRecommond = Utils.castView(view, R.id.recommond, "field 'mTvRecommond'", TextView.class);
    recommondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRecommondData();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_product, "field 'mTvNewProduct' and method 'getNewProductData'");
    target.mTvNewProduct = Utils.castView(view, R.id.new_product, "field 'mTvNewProduct'", TextView.class);
    newProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNewProductData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneDetailActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHot = null;
    target.mIvPrice = null;
    target.mTvHot = null;
    target.mTvPrice = null;
    target.mTvRecommond = null;
    target.mTvNewProduct = null;

    // Removing each listener drops its hold on the activity, which the anonymous listeners capture
    // through target.
    hotView.setOnClickListener(null);
    hotView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    recommondView.setOnClickListener(null);
    recommondView = null;
    newProductView.setOnClickListener(null);
    newProductView = null;
  }
}
