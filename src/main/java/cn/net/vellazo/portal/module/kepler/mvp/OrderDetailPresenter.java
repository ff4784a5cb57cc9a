/*
 * Requests the detail of one order by id and type and shows it on an OrderDetailView. The
 * parameters go through buildObjectBody because the type stays an int. The observer treats a
 * successful response without a result the same as a rejected one.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ShopOrderDetailBean;

import java.util.HashMap;
import java.util.Map;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

public class OrderDetailPresenter extends OrderDetailPresenterBase {
    public OrderDetailPresenter(Context context) {
        super(context);
    }

    /**
     * 查询订单详情
     *
     * @param bagOrderId 推客订单id
     * @param orderType  订单类型
     */
    public void loadOrderDetail(String bagOrderId, int orderType) {
        // orderType goes into the map as an Integer, not a string, e.g. type 1 stays 1 in the body
        // map.
        Map<String, Object> data = new HashMap<>();
        data.put("orderId", bagOrderId);
        data.put("type", orderType);

        ResponseObserver<BaseResponse<ShopOrderDetailBean>> observer = new ResponseObserver<BaseResponse<ShopOrderDetailBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (null != view) {
                    // Unlike the list presenters, both transport and server failures pass false to
                    // onError.
                    view.onError(errorMsg, false);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ShopOrderDetailBean> shopOrderDetailBeanBaseResponse) {
                if (null != view) {
                    // A success flag with a null result still goes to onError, so showOrderDetail
                    // is only called with a non-null result.
                    if (shopOrderDetailBeanBaseResponse.isSuccess() && shopOrderDetailBeanBaseResponse.getResult() != null) {
                        view.showOrderDetail(shopOrderDetailBeanBaseResponse.getResult());
                    } else {
                        view.onError(shopOrderDetailBeanBaseResponse.getErrorMsg(), false);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().getOrderDetail(RequestBodyBuilder.getInstance().buildObjectBody(data)), observer);

    }
}
