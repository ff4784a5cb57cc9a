/*
 * Binds the twenty views of ShopTaoBaoKeOrderDetailActivity by id into its fields. For the product
 * image and the copy button it also installs click listeners that forward to the activity's
 * onViewClicked. Each lookup is required, so a missing id or a view of the wrong type fails during
 * construction with the field named in the message. The two clickable views are kept in their own
 * fields so that unbind can detach their listeners after it clears the activity's fields. Calling
 * unbind a second time throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

public class ShopTaoBaoKeOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks bindings that are already cleared.
     */
    private ShopTaoBaoKeOrderDetailActivity target;

    /**
     * Both clickable views are held only so that unbind can remove their listeners.
     */
    private View productImgView;
    private View orderNumCopyView;

    @UiThread
    public ShopTaoBaoKeOrderDetailActivity_ViewBinding(ShopTaoBaoKeOrderDetailActivity target, View source) {
        this.target = target;

        target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", NavView.class);

        View view2;
        // The view is looked up raw and then cast, so the same instance can both fill the field
        // and take a listener. The description names the field and the method for error messages.
        view2 = Utils.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'onViewClicked'");
        target.ivProductImg = Utils.castView(view2, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
        this.productImgView = view2;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap triggers
        // onViewClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener captures the constructor's target parameter, not this.target, so it
                // keeps calling the activity until unbind removes it.
                target.onViewClicked(clicked);
            }
        });

        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvReturnGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_return_gold_num, "field 'tvReturnGoldNum'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
        target.mOrderShopNameTv = Utils.findRequiredViewAsType(source, R.id.mOrderShopNameTv, "field 'mOrderShopNameTv'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);

        View view3;
        // Same lookup-cast-listen pattern as the product image, for the copy button.
        view3 = Utils.findRequiredView(source, R.id.mOrderNumCopyTv, "field 'mOrderNumCopyTv' and method 'onViewClicked'");
        target.mOrderNumCopyTv = Utils.castView(view3, R.id.mOrderNumCopyTv, "field 'mOrderNumCopyTv'", TextView.class);
        this.orderNumCopyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvOrderTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_time_total, "field 'tvOrderTimeTotal'", TextView.class);
        target.tvReminderOne = Utils.findRequiredViewAsType(source, R.id.tv_reminder_one, "field 'tvReminderOne'", TextView.class);
        target.loadingPager = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'loadingPager'", NetLoadView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.ivOrderSmall = Utils.findRequiredViewAsType(source, R.id.iv_order_small, "field 'ivOrderSmall'", ImageView.class);
        target.tvBuyChannel = Utils.findRequiredViewAsType(source, R.id.tv_buy_channel, "field 'tvBuyChannel'", TextView.class);
        target.tvBuyState = Utils.findRequiredViewAsType(source, R.id.tv_buy_state, "field 'tvBuyState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopTaoBaoKeOrderDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTitle = null;
        target.ivProductImg = null;
        target.tvProductTitle = null;
        target.tvOrderTime = null;
        target.tvReturnGoldNum = null;
        target.tvProductPrice = null;
        target.tvProductNum = null;
        target.rlProduct = null;
        target.mOrderShopNameTv = null;
        target.tvOrderPrice = null;
        target.tvOrderNo = null;
        target.mOrderNumCopyTv = null;
        target.tvOrderState = null;
        target.tvOrderTimeTotal = null;
        target.tvReminderOne = null;
        target.loadingPager = null;
        target.rootLayout = null;
        target.ivOrderSmall = null;
        target.tvBuyChannel = null;
        target.tvBuyState = null;

        // The listeners capture the activity, so they are removed only after the fields are
        // cleared; this also drops the views' references to it.
        this.productImgView.setOnClickListener(null);
        this.productImgView = null;
        this.orderNumCopyView.setOnClickListener(null);
        this.orderNumCopyView = null;
    }
}
