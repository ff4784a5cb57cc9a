/*
 * Loads recommended shops for the caller's parameters and hands them to a ShopRecommendView,
 * reporting transport failures and non-success responses through showRecommendError.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ShopBean;

import java.util.List;
import java.util.Map;

public class ShopRecommendPresenter extends ShopRecommendPresenterBase {
    public ShopRecommendPresenter(Context context) {
        super(context);
    }

    public void loadRecommendShops(Map<String, Object> map) {
        subscribe(getSecondaryApi().mainShopGussLike(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onFailure(String message) {
                // Both failures and results are dropped once no view is attached.
                if (view != null) {
                    view.showRecommendError(message);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        // Only isSuccess is checked, so a successful response with a null result
                        // reaches showRecommendShops as null, unlike in ShopListPresenter.
                        view.showRecommendShops(response.getResult());
                    } else {
                        view.showRecommendError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }
}
