/*
 * Shows the detail of one affiliate order, loaded through OrderDetailPresenter from the routed
 * orderId and sourceType. initViews injects the extras, sets dark status-bar text, sets up the top
 * menu and calls getData, which asks the presenter to load the order. The presenter answers
 * through showOrderDetail or onError, and both end the loading state first. bindOrderDetail fills
 * every view and keeps the bean for onViewClicked, which copies the trade id or opens the product
 * page for orders that are not from JD.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ShopOrderDetailBean;
import cn.net.vellazo.portal.module.kepler.mvp.OrderDetailPresenter;
import cn.net.vellazo.portal.module.kepler.mvp.OrderDetailView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/taobaoke_order_detail")
public class ShopTaoBaoKeOrderDetailActivity extends GfanBaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {
    @Autowired
    String orderId;

    @Autowired
    int sourceType;

    NavView navTitle;
    ImageView ivProductImg;
    TextView tvProductTitle;
    TextView tvOrderTime;
    TextView tvReturnGoldNum;
    TextView tvProductPrice;
    TextView tvProductNum;
    RelativeLayout rlProduct;
    TextView mOrderShopNameTv;
    TextView tvOrderPrice;
    TextView tvOrderNo;
    TextView mOrderNumCopyTv;
    TextView tvOrderState;
    TextView tvOrderTimeTotal;
    TextView tvReminderOne;
    NetLoadView loadingPager;
    RelativeLayout rootLayout;
    ImageView ivOrderSmall;
    TextView tvBuyChannel;
    TextView tvBuyState;

    /**
     * Stays null until the first showOrderDetail call; onViewClicked checks it before opening the
     * product page.
     */
    ShopOrderDetailBean orderDetail;

    private void bindOrderDetail(ShopOrderDetailBean data) {
        this.orderDetail = data;

        tvOrderTime.setText("下单时间：" + data.getTkCreateTime());
        tvProductNum.setText("x" + data.getItemNum());

        int orderIconType;
        // TextUtils.equals treats null safely, so a missing order type falls through to the Taobao
        // icon, as does any string other than the JD or Tmall name.
        if (TextUtils.equals(data.getOrderType(), "京东")) {
            orderIconType = R.drawable.ic_order_jd;
        } else if (TextUtils.equals(data.getOrderType(), "天猫")) {
            orderIconType = R.drawable.ic_order_tmall;
        } else {
            orderIconType = R.drawable.ic_order_taobao;
        }
        ivOrderSmall.setImageResource(orderIconType);

        tvBuyChannel.setText(data.getSellerShopTitle());
        tvProductPrice.setText(data.getAlipayTotalPrice());
        tvProductTitle.setText(data.getItemTitle());
        String url = data.getItemImg();
        // Protocol-relative image links need a scheme
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = "https:" + url;
        }
        GlideImageLoader2.loadImage(this, url, 0, 5, false, false, ivProductImg, 3);


        mOrderShopNameTv.setText("商城名称：" + data.getOrderType());
        tvOrderPrice.setText("订单金额：" + data.getAlipayTotalPrice());
        tvOrderNo.setText("订单编号：" + data.getTradeId());
        tvOrderTimeTotal.setText("下单时间：" + data.getTkCreateTime());

        String paidState;
        // tkStatus picks the label: 12 ordered, 13 invalid (which also hides the price), 14 or 3
        // received, 15 awaiting payment, 16 paid, 17 completed, 18 its own settlement label, and
        // any other value unknown.
        if (data.getTkStatus() == 12) {
            paidState = "已下单";
        } else if (data.getTkStatus() == 13) {
            tvProductPrice.setVisibility(View.GONE);
            paidState = "已失效";
        } else if (data.getTkStatus() == 14 || data.getTkStatus() == 3) {
            paidState = "已收货";
        } else if (data.getTkStatus() == 15) {
            paidState = "待付款";
        } else if (data.getTkStatus() == 16) {
            paidState = "已付款";
        } else if (data.getTkStatus() == 17) {
            paidState = "已完成";
        } else if (data.getTkStatus() == 18) {
            paidState = "一结算";
        } else {
            paidState = "未知状态";
        }
        tvBuyState.setText(paidState);
        tvOrderState.setText("订单状态：" + paidState);
        // The status badge is filled and then hidden, so the status shows only in the order state
        // line.
        tvBuyState.setVisibility(View.GONE);

        // JD orders get their own reminder string; both reminder strings are parsed as HTML.
        if (TextUtils.equals(data.getOrderType(), "京东")){
            tvReminderOne.setText(Html.fromHtml(getString(R.string.order_detail_reminder_1_jd)));
        }else{
            tvReminderOne.setText(Html.fromHtml(getString(R.string.order_detail_reminder_1)));
        }

    }

    @Override
    public void showOrderDetail(ShopOrderDetailBean data) {
        // The loading state ends before the views are filled.
        showCompleted();
        bindOrderDetail(data);
    }

    @Override
    public void getData() {
        super.getData();
        // Relies on the injection in initViews having already run; before it, orderId is null and
        // sourceType is 0.
        mPresenter.loadOrderDetail(orderId, sourceType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_bao_ke_order_detail;
    }

    @Override
    protected OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection has to come before getData below, which reads both injected fields.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(this);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
        initTopMenu(findViewById(R.id.root_layout));
        enableSliding = true;
        getData();
        // The return-gold count is hidden for every order.
        tvReturnGoldNum.setVisibility(View.GONE);
    }

    @Override
    public void onError(String text, boolean intercept) {
        // The loading state ends before the base class handles the error text.
        showCompleted();
        super.onError(text, intercept);
    }

    /**
     * Wired by the view binding to the product image and the copy button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mOrderNumCopyTv:
                // Strips the label prefix from the displayed text to get the bare trade id, so the
                // label followed by "123" is copied as "123".
                TaobaoJumpUtils.copyToClipboard(this, tvOrderNo.getText().toString().replace("订单编号：",""));
                ToastUtil.showToast(this,"复制成功");
                break;
            case R.id.iv_product_img:
                // Does nothing before the data arrives or for JD orders; other orders open the
                // product page by item id and current user id.
                if(orderDetail != null && !TextUtils.equals(orderDetail.getOrderType(), "京东")){
                    RouterUtils.getInstance().launchTaoBaoKeWebView("商品详情","https://shop.example/JF_activity/jf_web_2019/shop_details.html?num_iid=" + orderDetail.getItemId() + "&uid=" + UserSession.getUserId());
                }
                break;
        }
    }
}
