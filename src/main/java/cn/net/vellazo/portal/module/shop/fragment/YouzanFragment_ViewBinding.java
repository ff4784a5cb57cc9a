/*
 * Connects the shop fragment's view fields to views in the inflated layout by id, and routes taps
 * on the four sort controls to the fragment's onViewClicked. The constructor must run before the
 * fragment reads any of these fields. unbind reverses the work: it nulls every field and detaches
 * the four click listeners. It may run only once; the target field acts as the bound flag, and a
 * second call throws.
 */
package cn.net.vellazo.portal.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.MyBanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YouzanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to detect a repeated call.
   */
  private YouzanFragment target;

  /**
   * This and the next three views are kept only so unbind can remove their click listeners.
   */
  private View createdTimeView;

  private View priceView;

  private View soldNumView;

  private View newProductView;

  @UiThread
  public YouzanFragment_ViewBinding(final YouzanFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing from the layout or the view is not of the given
    // class. The description string names the field in that error.
    target.bannerYouzan = Utils.findRequiredViewAsType(source, R.id.banner_youzan, "field 'bannerYouzan'", MyBanner.class);
    target.ivTodayGoodOne = Utils.findRequiredViewAsType(source, R.id.iv_today_good_one, "field 'ivTodayGoodOne'", ImageView.class);
    target.tvProductNameOne = Utils.findRequiredViewAsType(source, R.id.tv_product_name_one, "field 'tvProductNameOne'", TextView.class);
    target.rlGoodsOne = Utils.findRequiredViewAsType(source, R.id.rl_goods_one, "field 'rlGoodsOne'", RelativeLayout.class);
    target.rlGoodsTwo = Utils.findRequiredViewAsType(source, R.id.rl_goods_two, "field 'rlGoodsTwo'", RelativeLayout.class);
    target.rlGoodsThree = Utils.findRequiredViewAsType(source, R.id.rl_goods_three, "field 'rlGoodsThree'", RelativeLayout.class);
    // These two are looked up from the whole layout, so they get the first view with each id, not
    // a particular card's copy. The fragment finds each card's copies separately.
    target.tvShopProductMarkLeft = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_mark_left, "field 'tvShopProductMarkLeft'", TextView.class);
    target.tvShopProductMarkRight = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_mark_right, "field 'tvShopProductMarkRight'", TextView.class);
    target.ivTodayGoodTwo = Utils.findRequiredViewAsType(source, R.id.iv_today_good_two, "field 'ivTodayGoodTwo'", ImageView.class);
    target.tvTodayGoods = Utils.findRequiredViewAsType(source, R.id.tv_today_goods, "field 'tvTodayGoods'", TextView.class);
    target.tvProductNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_product_name_two, "field 'tvProductNameTwo'", TextView.class);
    target.ivTodayGoodThree = Utils.findRequiredViewAsType(source, R.id.iv_today_good_three, "field 'ivTodayGoodThree'", ImageView.class);
    target.tvProductNameThree = Utils.findRequiredViewAsType(source, R.id.tv_product_name_three, "field 'tvProductNameThree'", TextView.class);
    target.ivPriceOrder = Utils.findRequiredViewAsType(source, R.id.iv_price_order, "field 'ivPriceOrder'", ImageView.class);
    target.llTodayGoods = Utils.findRequiredViewAsType(source, R.id.ll_today_goods, "field 'llTodayGoods'", LinearLayout.class);
    target.collapsingToolbarYouzan = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_youzan, "field 'collapsingToolbarYouzan'", CollapsingToolbarLayout.class);
    target.appbarYouzan = Utils.findRequiredViewAsType(source, R.id.appbar_youzan, "field 'appbarYouzan'", AppBarLayout.class);
    target.rvProductsList = Utils.findRequiredViewAsType(source, R.id.rv_products_list, "field 'rvProductsList'", RecyclerView.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // For the four clickable controls, the view is found and cast in two steps so the raw View can
    // also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_created_time, "field 'tvCreatedTime' and method 'onViewClicked'");
    target.tvCreatedTime = Utils.castView(view, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    createdTimeView = view;
    // The debouncing listener ignores extra taps arriving in quick succession. A double tap
    // therefore does not fire two reloads or flip the price order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_num, "field 'tvSoldNum' and method 'onViewClicked'");
    target.tvSoldNum = Utils.castView(view, R.id.tv_sold_num, "field 'tvSoldNum'", TextView.class);
    soldNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llProductOrder = Utils.findRequiredViewAsType(source, R.id.ll_product_order, "field 'llProductOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new_product, "field 'tvNewProduct' and method 'onViewClicked'");
    target.tvNewProduct = Utils.castView(view, R.id.tv_new_product, "field 'tvNewProduct'", TextView.class);
    newProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouzanFragment target = this.target;
    // Guards against a second unbind, since the target has already been released by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard above.
    this.target = null;

    target.bannerYouzan = null;
    target.ivTodayGoodOne = null;
    target.tvProductNameOne = null;
    target.rlGoodsOne = null;
    target.rlGoodsTwo = null;
    target.rlGoodsThree = null;
    target.tvShopProductMarkLeft = null;
    target.tvShopProductMarkRight = null;
    target.ivTodayGoodTwo = null;
    target.tvTodayGoods = null;
    target.tvProductNameTwo = null;
    target.ivTodayGoodThree = null;
    target.tvProductNameThree = null;
    target.ivPriceOrder = null;
    target.llTodayGoods = null;
    target.collapsingToolbarYouzan = null;
    target.appbarYouzan = null;
    target.rvProductsList = null;
    target.llBottomSheet = null;
    target.refreshLayout = null;
    target.tvCreatedTime = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvSoldNum = null;
    target.llProductOrder = null;
    target.tvNewProduct = null;

    // Removing the listeners drops the anonymous listeners that still refer to the fragment, so
    // the views no longer keep it reachable after unbinding.
    createdTimeView.setOnClickListener(null);
    createdTimeView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    soldNumView.setOnClickListener(null);
    soldNumView = null;
    newProductView.setOnClickListener(null);
    newProductView = null;
  }
}
