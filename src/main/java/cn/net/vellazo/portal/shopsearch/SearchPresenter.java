/*
 * Runs the two search-page requests, fuzzy suggestions and the first-level topic and circle
 * search, and reports each outcome to the attached SearchView. Both follow one pattern: subscribe
 * pairs an API call with a ResponseObserver. Transport failures and responses whose isSuccess is
 * false both go to the matching error method with a message. Outcomes are dropped when no view is
 * attached.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.NewSearchMainBean;
import cn.net.vellazo.portal.bean.NewSearchMainFuzzyBean;

import java.util.Map;

public class SearchPresenter extends SearchPresenterBase {
    public SearchPresenter(Context context) {
        super(context);
    }

    /**搜索自动联想词*/
    public void searchFuzzy(Map<String, String> map) {
        // The caller's string map is turned into the request body through buildMapBody.
        subscribe(getQuaternaryApi().searchFuzzy(RequestBodyBuilder.getInstance().buildMapBody(map)), new ResponseObserver<BaseResponse<NewSearchMainFuzzyBean>>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showFuzzyError(message);
                }
            }
            @Override
            public void onSuccess(BaseResponse<NewSearchMainFuzzyBean> response) {
                if(view!=null){
                    if (response.isSuccess()) {
                        view.showFuzzySearchResult(response.getResult());
                    }else {
                        // A non-success response sends its status reason to the same
                        // showFuzzyError used for transport failures, so the view cannot tell the
                        // two apart.
                        view.showFuzzyError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**搜索一级描页*/
    public void disposeAll() {
        // The body is built from null, so this request carries no input from the caller.
        subscribe(getSecondaryApi().searchTopicAndCircle(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<NewSearchMainBean>>() {
            @Override
            public void onFailure(String message) {
                if(view!=null){
                    view.showSearchError(message);
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewSearchMainBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showSearchResult(response.getResult());
                    }else {
                        view.showSearchError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }
}
