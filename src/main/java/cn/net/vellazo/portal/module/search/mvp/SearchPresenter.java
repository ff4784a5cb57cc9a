/*
 * Runs the search request: getSearch adds paging to the caller's map, posts the map as a request
 * body, and routes the reply to the view's refresh callbacks.
 */
package cn.net.vellazo.portal.module.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class SearchPresenter extends SearchContacts.AbPresent {
    public SearchPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getSearch(Map<String, String> map) {
        // Writes into the caller's map, replacing any page or pageSize already there with the
        // presenter's current paging values.
        map.put("page", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(
                createApiRequestServiceLogin()
                        .getSearch(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<SearchBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchBean> baseResponse) {
                        // Replies that arrive while no view is attached are dropped.
                        if (mView != null) {
                            // A reply that arrived but reports failure goes to onRefreshFail; only
                            // transport errors reach onError below.
                            if (baseResponse.isSuccess()) {
                                mView.onRefreshSuccess(baseResponse);
                            } else {
                                mView.onRefreshFail(baseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            // The true flag is always passed here, since this presenter has no
                            // load-more path.
                            mView.onError(errorMsg, true);
                        }
                    }
                });
    }
}
