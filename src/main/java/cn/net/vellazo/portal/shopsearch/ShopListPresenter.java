/*
 * Loads the shop guide list for the caller's parameters and passes it to a ShopListView.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ShopBean;

import java.util.List;
import java.util.Map;

public class ShopListPresenter extends ShopPresenterBase {
    public ShopListPresenter(Context context) {
        super(context);
    }

    public void loadShops(Map<String, Object> map) {
        subscribe(getSecondaryApi().guideList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> response) {
                if (view != null) {
                    // A success flag with a null result is also sent to showShopError with the
                    // status reason, so showShops never receives null from here.
                    if (response.isSuccess() && response.getResult() != null) {
                        view.showShops(response.getResult());
                    } else {
                        view.showShopError(response.getStatus().getStatusReason());
                    }
                }
            }
            @Override
            public void onFailure(String message) {
                // Transport failures use the same showShopError method, and are dropped when no
                // view is attached.
                if(view!=null){
                    view.showShopError(message);
                }
            }
        });
    }
}
