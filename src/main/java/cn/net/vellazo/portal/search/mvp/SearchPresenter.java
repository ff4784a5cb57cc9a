/*
 * Loads one page of recommendations for the search screen and reports the result to the attached
 * SearchView.
 */
package cn.net.vellazo.portal.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchBean;

import java.util.Map;

public class SearchPresenter extends SearchBasePresenter {

    public SearchPresenter(Context context) {
        super(context);
    }

    public void loadSearchBeanPage(Map<String,String> params){
        // page is never advanced here, so repeated calls request the same page.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // The parameters go as an encrypted map body through the secondary API.
        subscribe2(getSecondaryApi().listRecommend(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<SearchBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                // A null view drops the answer.
                if (SearchPresenter.this.view != null) {
                    SearchPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchBean> searchBeanBaseResponse) {
                if (SearchPresenter.this.view != null) {
                    // A network-level failure arrives in onFailure as a message, while a response
                    // with isSuccess false goes whole to onRefreshFail.
                    if (searchBeanBaseResponse.isSuccess()) {
                        SearchPresenter.this.view.onRefreshSuccess(searchBeanBaseResponse);
                    } else {
                        SearchPresenter.this.view.onRefreshFail(searchBeanBaseResponse);
                    }
                }
            }
        });

    }
}
