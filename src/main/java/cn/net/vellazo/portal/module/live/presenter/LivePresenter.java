/*
 * Requests live-stream data for a LiveView. loadLive fetches the stream detail and
 * fetchOnlineCount fetches the online count. Each method turns its params map into a request body
 * through RequestBodyBuilder and runs the call through subscribe2 with a ResponseObserver. Results
 * reach the view only through these callbacks, and each callback first checks that view is still
 * set.
 */
package cn.net.vellazo.portal.module.live.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.VideoLiveBean;

import java.util.Map;

public class LivePresenter extends LiveBasePresenter {
    public LivePresenter(Context context) {
        super(context);
    }

    public void loadLive(Map<String, Object> params) {
        subscribe2(getPrimaryApi().getLiveTelecastDetail(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<VideoLiveBean>>() {
            @Override
            public void onFailure(String error) {
                if (view != null){
                    view.showLiveError(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse<VideoLiveBean> baseResponse) {
                if (view != null) {
                    // A failed call and a response whose isSuccess is false both end in
                    // showLiveError. The failure passes the observer's error text, while the
                    // unsuccessful response passes the status reason from the response.
                    if (baseResponse.isSuccess()) {
                        view.showLive(baseResponse.getResult());
                    } else {
                        view.showLiveError(baseResponse.getStatus().getStatusReason());
                    }
                }
            }
        });

    }

    public void fetchOnlineCount(Map<String, Object> params) {
        subscribe2(getPrimaryApi().getLiveOnlineCount(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<Integer>>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(BaseResponse<Integer> objectBaseResponse) {
                // Only a successful response reaches showOnlineCount, with its Integer result
                // passed on unchanged.
                if (view != null && objectBaseResponse.isSuccess()) {
                    view.showOnlineCount(objectBaseResponse.getResult());
                }
            }
        });
    }
}
