/*
 * Fetches mall list data for the caller's parameters and passes it to the attached view. Transport
 * failures and non-success responses both go to the error callback. A null result on success is
 * passed on unchanged. Nothing is delivered while no view is attached.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.YouzanListBean;

import java.util.Map;

public class YouzanPresenter extends YouzanPresenterBase {
    public YouzanPresenter(Context context) {
        super(context);
    }

    public void loadYouzanList(Map<String, Object> map) {
        // The body is built with buildObjectBody, so the map may hold values other than strings,
        // unlike the search presenters that use buildMapBody.
        subscribe(getSecondaryApi().mallData(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<YouzanListBean>>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showYouzanError(message);
                }
            }

            @Override
            public void onSuccess(BaseResponse<YouzanListBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showYouzanList(response.getResult());
                    } else {
                        view.showYouzanError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

}
