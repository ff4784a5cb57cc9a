/*
 * Sends the sex choice as a map-based request body through startHttpTask and reports the outcome
 * without using the reply's data. A successful reply only triggers onOkCommitSex, an unsuccessful
 * one passes getErrorMsg() to onNotOkCommitSex, and a failed call goes to onError. Each branch is
 * skipped when mView is null.
 */
package cn.net.vellazo.portal.module.firstlaunch.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.HashMap;

public class SexPresenter extends SexContacts.AbPresenter {
    public SexPresenter(Context context) {
        super(context);
    }

    @Override
    public void commitSex(HashMap<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().commitSex(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkCommitSex();
                    } else {
                        mView.onNotOkCommitSex(data.getErrorMsg());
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
