/*
 * Binds OrderBean entries into order cards: the order type and status text, a platform icon, a
 * reward section with a claim button, and a nested list of the order's products. The reward area
 * is set in two passes, first by status and then by jewelStatus. The second pass sets the claim
 * button's text, enabled state and visibility, the tip and the reward text again in every case, so
 * it decides what finally shows. Claiming a reward is handed to the OrderActionListener given in
 * the constructor.
 */
package cn.net.vellazo.portal.adapter2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.OrderBean;
import cn.net.vellazo.portal.session.OrderJumpHelper;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * May be null; the claim click checks it before calling.
     */
    private OrderActionListener listener;

    public OrderAdapter(OrderActionListener listener) {
        super(R.layout.item_mine_order2);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean bean) {
        View view = helper.getView(R.id.cl_item_order);
        View tvOrderAction = helper.getView(R.id.tv_order_item_action);
        // Orders with source 4 never open their detail, from either the card or the action view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //来源为4的订单不跳转详情
                if (bean.getOrderSource() != 4) {
                    OrderJumpHelper.jumpToOrderDetail(bean.getOrderType(), bean.getOrderUrl(), bean.getOrderNum());
                }
            }
        });

        tvOrderAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getOrderSource() != 4) {
                    OrderJumpHelper.jumpToOrderDetail(bean.getOrderType(), bean.getOrderUrl(), bean.getOrderNum());
                }
            }
        });

        helper.setText(R.id.tv_orderNum, bean.getOrderTypeValue());
        helper.setText(R.id.tv_orderStatus, bean.getOrderStatusValue());
        //收货跳转按钮
        TextView tvGoToReceive = helper.getView(R.id.tv_transform_goto);
        //用于收货的状态
        TextView tvTransformTip = helper.getView(R.id.tv_transform_tip);
        String orderTipText = "";
        // For statuses 1 through 4, group_order_left is shown only when jewel is nonzero, since
        // BaseViewHolder.setGone with true makes a view visible. Only status 1 sets orderTipText.
        switch (bean.getStatus()) {
            case 1:
                helper.setGone(R.id.group_order_left, bean.getJewel() != 0);
                orderTipText = "去付款";
                break;
            case 2:
                helper.setGone(R.id.tv_order_item_action, false);
                tvGoToReceive.setVisibility(View.VISIBLE);
                tvTransformTip.setVisibility(View.GONE);
                tvTransformTip.setText(bean.getJewelGetTime());
                tvGoToReceive.setText("前去收货 >");
                helper.setText(R.id.tv_transform_text, "确定收货7天后可领" + bean.getJewel() + "金钻");
                helper.setGone(R.id.group_order_left, bean.getJewel() != 0);
                break;
            case 3:
            case 4:
                helper.setGone(R.id.group_order_left, bean.getJewel() != 0);
                break;
            // Other statuses fall back to the orderStatus string. TRADE_SUCCESS and the five
            // pending states show the reward group with a prompt. Any other string, null included,
            // hides the group. The claim button starts disabled here.
            default:
                String orderStatus = bean.getOrderStatus();
                String[] pendingStatuses = {"WAIT_SELLER_SEND_GOODS", "WAIT_BUYER_CONFIRM_GOODS", "WAIT_BUYER_PAY",
                        "TRADE_PAID", "WAIT_CONFIRM"};
                tvGoToReceive.setEnabled(false);
                tvGoToReceive.setText("领取奖励");
                tvTransformTip.setVisibility(View.GONE);
                tvGoToReceive.setVisibility(View.VISIBLE);
                if (TextUtils.equals("TRADE_SUCCESS", orderStatus)) {
                    helper.setText(R.id.tv_transform_text, "收货后可领" + bean.getJewel() + "金钻");
                    helper.setGone(R.id.group_order_left, true);
                } else if (!Arrays.asList(pendingStatuses).contains(orderStatus)) {
                    helper.setGone(R.id.group_order_left, false);
                } else {
                    helper.setText(R.id.tv_transform_text, "确认收货后可领" + bean.getJewel() + "金钻");
                    helper.setGone(R.id.group_order_left, true);
                }
                break;
        }

        helper.setText(R.id.tv_order_item_action, orderTipText);
        // The action view shows only for orderType 3 in status 1, the one case with a non-empty
        // tip. A type 1 order in status 1 still hides it.
        helper.setGone(R.id.tv_order_item_action, bean.getOrderType() == 3 && !TextUtils.isEmpty(orderTipText));

        // Picks the icon by orderType; unknown types use the type 1 icon. Source 4 overrides this
        // below.
        switch (bean.getOrderType()) {
            case 1:
                helper.setImageResource(R.id.ll_order_detail, R.mipmap.mine_order_jd);
                break;
            case 2:
                helper.setImageResource(R.id.ll_order_detail, R.mipmap.mine_order_alibaba);
                break;
            case 3:
                helper.setImageResource(R.id.ll_order_detail, R.mipmap.mine_order_source);
                break;
            case 4:
                helper.setImageResource(R.id.ll_order_detail, R.mipmap.iconzong);
                break;
            case 5:
                helper.setImageResource(R.id.ll_order_detail, R.mipmap.mine_order_taobao);
                break;
            default:
                helper.setImageResource(R.id.ll_order_detail, R.mipmap.mine_order_jd);
                break;
        }

        switch (bean.getJewelStatus()) {
            // jewelStatus 4 means claimed: the button opens income detail and the tip reports the
            // payout.
            case 4:
                //查看金钻
                helper.setText(R.id.tv_transform_text, "此单收货后奖励" + bean.getJewel() + "金钻");
                tvGoToReceive.setText("查看金钻 >");
                tvGoToReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().launchIncomeDetail();
                    }
                });
                tvGoToReceive.setEnabled(true);
                tvTransformTip.setVisibility(View.VISIBLE);
                tvTransformTip.setText("已领取，已全额到账");
                tvGoToReceive.setVisibility(View.VISIBLE);
                break;
            // jewelStatus 3 is claimable: the click passes the order id and source to the
            // listener, when one is set.
            case 3:
                helper.setText(R.id.tv_transform_text, "此单可领" + bean.getJewel() + "金钻");
                tvGoToReceive.setText("领取奖励");
                tvGoToReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onOrderAction(bean.getId(), bean.getOrderSource());
                        }
                    }
                });
                tvGoToReceive.setEnabled(true);
                tvTransformTip.setVisibility(View.VISIBLE);
                tvTransformTip.setText("待领取");
                tvGoToReceive.setVisibility(View.VISIBLE);
                break;
            // jewelStatus 2 is waiting: the button is disabled and the tip shows jewelGetTime.
            case 2:
                helper.setText(R.id.tv_transform_text, "收货7天后可领" + bean.getJewel() + "金钻");
                tvGoToReceive.setText("领取奖励");
                tvGoToReceive.setEnabled(false);
                tvTransformTip.setVisibility(View.VISIBLE);
                tvTransformTip.setText(bean.getJewelGetTime());
                tvGoToReceive.setVisibility(View.VISIBLE);
                break;
            // Any other jewelStatus shows a disabled claim button with the tip hidden.
            default:
                tvGoToReceive.setVisibility(View.VISIBLE);
                tvTransformTip.setVisibility(View.GONE);
                tvGoToReceive.setText("领取奖励");
                helper.setText(R.id.tv_transform_text, "确认收货7天后可领" + bean.getJewel() + "金钻");
                tvGoToReceive.setEnabled(false);
                break;
        }

        //来源为4的订单使用固定图标
        if (bean.getOrderSource() == 4) {
            helper.setImageResource(R.id.ll_order_detail, R.mipmap.iconzong);
        }
        //订单商品列表
        RecyclerView rvItemOrderProducts = helper.getView(R.id.rv_item_order_products);
        // A fresh product adapter and layout manager are set on each bind, so the nested list
        // shows this row's products even when the holder is reused.
        OrderProductAdapter productAdapter = new OrderProductAdapter(bean);
        rvItemOrderProducts.setLayoutManager(new LinearLayoutManager(mContext));
        rvItemOrderProducts.setAdapter(productAdapter);
        productAdapter.setNewData(bean.getOrderProducts());
    }

    /**
     * Receives the order id and source when a claimable order's reward button is tapped.
     */
    public interface OrderActionListener {
        void onOrderAction(int orderId, int source);
    }
}
