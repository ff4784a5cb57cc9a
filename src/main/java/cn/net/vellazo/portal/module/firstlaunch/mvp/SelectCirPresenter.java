/*
 * Posts the selected circles as a JSON array body built by
 * RequestBodyUtils.getRequestJsonArrayBody, instead of the map-based body the other presenters
 * use. A successful reply calls onOkCommitCircle with no data, an unsuccessful one passes its
 * error message, and a failed call goes to onError. Nothing is delivered when no view is attached.
 */
package cn.net.vellazo.portal.module.firstlaunch.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import com.alibaba.fastjson.JSONArray;

public class SelectCirPresenter extends SelectCirContacts.AbPresenter {
    public SelectCirPresenter(Context context) {
        super(context);
    }

    @Override
    public void commitCircle(JSONArray requestParams) {
        startHttpTask(createApiRequestServiceLogin().commitSelectCircle(RequestBodyUtils.getInstance().getRequestJsonArrayBody(requestParams)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkCommitCircle();
                    } else {
                        mView.onNotOkCommitCircle(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }
}
