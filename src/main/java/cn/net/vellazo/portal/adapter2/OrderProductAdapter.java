/*
 * Binds the products of a single order into rows. The order given to the constructor supplies
 * source, type, status, creator and time, while each product supplies the title, price, quantity,
 * icon and jewel reward. For order source 4, which the toast text calls a team order, the row
 * shows the ordering user's round avatar and name plus an order-type tag, and hides time, quantity
 * and price. Other sources show the product icon and time. Tapping a row opens order detail for
 * every source except 4.
 */
package cn.net.vellazo.portal.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.OrderBean;
import cn.net.vellazo.portal.session.OrderJumpHelper;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderProductAdapter extends BaseQuickAdapter<OrderBean.OrderProductsBean, BaseViewHolder> {

    /**
     * Shared by every row; when it is null, convert returns before binding anything.
     */
    private OrderBean order;

    public OrderProductAdapter(OrderBean order) {
        super(R.layout.item_product);
        this.order = order;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderProductsBean item) {

        // With no order, rows stay as the layout or the previous binding left them.
        if (order == null) {
            return;
        }
        TextView jewelcount = helper.getView(R.id.tv_send_jewel);
        //直接跳转查看详情页
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For source 4 a toast is shown instead of opening order detail.
                if (order.getOrderSource() != 4){
                    OrderJumpHelper.jumpToOrderDetail(order.getOrderType(),order.getOrderUrl(),order.getOrderNum());
                }else {
                    ToastUtil.showToast(mContext,"抱歉，团队订单无法查看详情");
                }

            }
        });
        // The amount is converted by Utils.changeF2Y and prefixed with a yen sign; this view is
        // hidden in both branches below.
        helper.setText(R.id.tv_price, "¥ " + Utils.changeF2Y(item.getFacePrice()));
        helper.setText(R.id.tv_number, "x " + item.getProductSum());
        TextView tv_title = helper.getView(R.id.tv_title);
        jewelcount.setText("返"+item.getJewel()+"金钻");

        //特定订单状态下的金钻虚化显示
        if ( ( (order.getOrderType() == 3 && TextUtils.equals("TRADE_CLOSED",order.getOrderStatus()))
                || ((order.getOrderType() == 1 || order.getOrderType() == 2 ) && TextUtils.equals("13", order.getOrderStatus()))
        )) {
            jewelcount.setBackgroundResource(R.drawable.in_title_selector_color1);
        }
        // In BaseQuickAdapter, setGone shows the view when the flag is true, so the jewel tag is
        // hidden only when the product's jewel count is 0.
        helper.setGone(R.id.tv_send_jewel, item.getJewel() != 0);

        tv_title.setText(item.getTitle());
        helper.setText(R.id.createtime,"下单时间：" + DateUtil.dateToStr(order.getCreateTime(), "yyyy-MM-dd HH:mm"));
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // The avatar only reacts for source 4: it opens the user's own page when the order uid
        // matches the logged-in user id, and otherwise opens that user's profile.
        iv_avatar.setOnClickListener((view)-> {
            if (order.getOrderSource() == 4) {
                if (order.getUid() == UserSession.getUserId()) {
                    RouterUtils.getInstance().intentSelf(mContext);
                } else {
                    RouterUtils.getInstance().otherPeople(order.getUid());
                }
            }
        });
        if (order.getOrderSource() == 4){
            // For source 4 the order-level jewel replaces the per-product value set above, and the
            // title shows the ordering user's name.
            jewelcount.setText("返"+order.getJewel()+"金钻");
            tv_title.setText(order.getUserName());
            GlideImageLoader2.loadCircleImage(mContext, order.getUserPortrait(), iv_avatar,false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_avatar.getLayoutParams();
            // The avatar is resized to 43dp square in pixels for the round user portrait.
            layoutParams.width = ScreenTools.dip2px(mContext,43);
            layoutParams.height = ScreenTools.dip2px(mContext,43);
            iv_avatar.setLayoutParams(layoutParams);

            helper.setText(R.id.teamordertype,order.getTeamOrderType());
            helper.setGone(R.id.teamordertype,
                    !TextUtils.isEmpty(order.getTeamOrderType()));
            helper.setGone(R.id.createtime,false);
            helper.setGone(R.id.tv_number,false);
            helper.setGone(R.id.tv_price,false);
        }else {
            helper.setGone(R.id.teamordertype,false);
            helper.setGone(R.id.createtime,true);
            helper.setGone(R.id.tv_number,true);
            helper.setGone(R.id.tv_price,false);
            GlideImageLoader2.loadImage(mContext, item.getIcon(), 0, 5, false, false, iv_avatar,2);

            }
    }
}
