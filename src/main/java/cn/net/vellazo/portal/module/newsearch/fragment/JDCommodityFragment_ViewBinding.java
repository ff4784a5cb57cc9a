/*
 * Binds the commodity page's refresh layout, grid and four sort labels from its inflated view, and
 * sends clicks on each label to onViewClicked, which tells them apart by view id. Each clickable
 * view is kept in its own field so that unbind can remove its listener. unbind also nulls the
 * fragment's bound fields and throws if called a second time.
 */
package cn.net.vellazo.portal.module.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JDCommodityFragment_ViewBinding implements Unbinder {
  private JDCommodityFragment target;

  private View multipleView;

  private View priceView;

  private View soldNumView;

  private View newProductView;

  @UiThread
  public JDCommodityFragment_ViewBinding(final JDCommodityFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRvShop'", RecyclerView.class);
    // findRequiredView throws with the quoted description if the id is missing from the layout,
    // and castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'mTvMultiple' and method 'onViewClicked'");
    target.mTvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'mTvMultiple'", TextView.class);
    multipleView = view;
    // The listener passes on the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    priceView = view;
    // Debouncing matters most here, because each price tap that gets through toggles the price
    // order in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_num, "field 'mTvSoldNum' and method 'onViewClicked'");
    target.mTvSoldNum = Utils.castView(view, R.id.tv_sold_num, "field 'mTvSoldNum'", TextView.class);
    soldNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_product, "field 'mTvNewProduct' and method 'onViewClicked'");
    target.mTvNewProduct = Utils.castView(view, R.id.tv_new_product, "field 'mTvNewProduct'", TextView.class);
    newProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JDCommodityFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvShop = null;
    target.mTvMultiple = null;
    target.mTvPrice = null;
    target.mTvSoldNum = null;
    target.mTvNewProduct = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // fragment.
    multipleView.setOnClickListener(null);
    multipleView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    soldNumView.setOnClickListener(null);
    soldNumView = null;
    newProductView.setOnClickListener(null);
    newProductView = null;
  }
}
