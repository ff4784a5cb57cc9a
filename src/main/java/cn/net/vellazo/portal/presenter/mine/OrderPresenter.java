/*
 * Loads the order list for each status, and the order count, through the secondary API, caching
 * the first page of each status under its own key. loadOrders builds its own request map from the
 * inherited page counter, while loadOrderCount sends the caller's map as given. loadCachedOrders
 * reads the per-status cache back and presents it as a first page.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.OrderBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends BaseOrderPresenter {
    private CacheDao cache;

    public OrderPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * The key is the prefix plus the status, so status 2 reads SP_ORDER_LIST_DATA2; the parsed
     * list goes to showOrders with loadMore false.
     */
    public void loadCachedOrders(int status) {
        String cacheData = cache.getValue("SP_ORDER_LIST_DATA" + status);
        OrderView view = this.view;
        if (view != null)
            view.showOrders(JsonUtils.fromJsonList(cacheData, OrderBean.class), false);
    }

    /**
     * With loadMore false the counter resets to 1 before the map is built, so a refresh requests
     * page 1.
     */
    public void loadOrders(final int status, final boolean loadMore) {
        if (!loadMore) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        subscribe(getSecondaryApi().orderList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.showLoadError(msg, loadMore);
            }

            @Override
            public void onSuccess(BaseResponse<List<OrderBean>> response) {
                // A non-success response is passed to showLoadError.
                if (view != null && response.isSuccess()) {
                    if (!loadMore) {
                        cache.put("SP_ORDER_LIST_DATA" + status, JsonUtils.toJson(response.getResult()));
                    }
                    view.showOrders(response.getResult(), loadMore);
                    // Advanced only after showOrders has been called, so a refresh hands over page
                    // 1 and then leaves the counter at 2 for the next loadMore.
                    page++;
                } else if (view != null) {
                    view.showLoadError(response.getErrorMsg(), loadMore);
                }
            }
        });

    }

    /**
     * status is not sent in the request; it only comes back as the index argument of
     * showOrderCount.
     */
    public void loadOrderCount(Map<String, Object> map, final int status) {
        subscribe(getSecondaryApi().getOrderCount(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<Integer>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.showCountError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<Integer> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showOrderCount(response.getResult(), status);
                    } else
                        view.showCountError(response.getErrorMsg());


                }
            }
        });
    }
}
