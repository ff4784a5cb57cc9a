/*
 * Static helpers for the order list. One routes an order to its detail page by type. The other
 * marks an order's jewels as received locally and then shows the reward dialog.
 */
package cn.net.vellazo.portal.session;

import android.content.Context;

import cn.net.vellazo.portal.bean.OrderBean;
import cn.net.vellazo.portal.adapter2.OrderAdapter;
import cn.net.vellazo.portal.module.mine.dialog.ReceiveGoldDialog;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;

import java.util.List;

public class OrderJumpHelper {
    /**
     * 跳转到订单详情
     */
    public static void jumpToOrderDetail(int type, String url, String orderNo) {
        // Type 3 uses the url. Types 1 and 2 pass orderNo with 1 as the second argument, and type
        // 5 passes it with 2. Any other type does nothing.
        if (type == 3) {//有赞
            RouterUtils.getInstance().gotoYouzan(url);
        } else if (type == 1 || type == 2) {
            RouterUtils.getInstance().gotoTaobaokeOrderDetail(orderNo, 1);
        } else if (type == 5) {
            RouterUtils.getInstance().gotoTaobaokeOrderDetail(orderNo, 2);
        }
    }

    public static void markJewelReceived(Context context, OrderAdapter mAdapter, int jewel, int id) {
        //本地做领取标记
        if (mAdapter != null) {
            List<OrderBean> list = mAdapter.getData();
            if (Utils.checkListNotNull(list)) {
                // Every item whose id matches is set to jewelStatus 4, and the adapter refreshes
                // once per match. The dialog below is shown even if the adapter is null or no id
                // matches.
                for (OrderBean orderBean : list) {
                    if (orderBean.getId() == id) {
                        orderBean.setJewelStatus(4);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        new ReceiveGoldDialog(context, jewel).show();
    }
}
