/*
 * Requests the first-level shop search data with no caller parameters and passes a successful
 * result to a ShopSearchView.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ShopSearchResultBean;

public class ShopSearchPresenter extends ShopSearchPresenterBase {
    public ShopSearchPresenter(Context context) {
        super(context);
    }

    /**搜索一级描页*/
    public void disposeAll() {
        subscribe(getSecondaryApi().searchListV2(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<ShopSearchResultBean>>() {
            // Transport failures produce no callback, and neither does a non-success response
            // below, so the view hears only about successful results.
            @Override
            public void onFailure(String message) {

            }
            @Override
            public void onSuccess(BaseResponse<ShopSearchResultBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showShopSearchResult(response.getResult());
                    }
                }
            }
        });
    }
}
