/*
 * Requests full search results with parameters from the caller and hands the outcome to a
 * SearchResultView. Transport failures and non-success responses both end in
 * showSearchResultError, and nothing is delivered while no view is attached.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.NewSearchResultBean;

import java.util.Map;

public class SearchResultPresenter extends SearchResultPresenterBase {
    public SearchResultPresenter(Context context) {
        super(context);
    }
    public void searchResult(Map<String, String> map) {
        // The body comes from buildMapBody, so only string values are accepted, unlike the shop
        // presenters that take Object maps.
        subscribe(getQuaternaryApi().searchAllNew(RequestBodyBuilder.getInstance().buildMapBody(map)), new ResponseObserver<BaseResponse<NewSearchResultBean>>() {
            @Override
            public void onFailure(String message) {
                if(view!=null){
                    view.showSearchResultError(message);
                }
            }
            @Override
            public void onSuccess(BaseResponse<NewSearchResultBean> response) {
                if(view!=null){
                    if (response.isSuccess()) {
                        view.showSearchResult(response.getResult());
                    }else {
                        view.showSearchResultError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }
}
