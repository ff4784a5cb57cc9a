/*
 * Fetches share content for the caller's parameters and hands the result to the attached
 * ShareView. The map is wrapped into a request body and subscribed through the base presenter's
 * subscribe2. Each callback first checks that a view is still attached.
 */
package cn.net.vellazo.portal.share.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.share.bean.ShareBean;

import io.reactivex.Observable;

import java.util.Map;

public class SharePresenter extends BaseSharePresenter{


    public SharePresenter(Context context) {
        super(context);
    }

    public void requestShare(Map<String, Object> params) {

        Observable<BaseResponse<ShareBean>> observable = getSecondaryApi().getShareContent(
                RequestBodyBuilder.getInstance().buildObjectBody(params));
        subscribe2(observable, new ResponseObserver<BaseResponse<ShareBean>>() {

            @Override
            public void onSuccess(BaseResponse<ShareBean> response) {
                if (view != null) {
                    // A server rejection and a request failure both end in onShareFailed, one with
                    // the status reason and the other with the failure text.
                    if (response.isSuccess()) {//success
                        view.onShareLoaded(response);
                    } else {
                        view.onShareFailed(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (view != null) {
                    view.onShareFailed(e);
                }
            }
        });
    }
}
