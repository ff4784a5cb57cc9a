/*
 * Sends the two hobby requests through the base presenter's startHttpTask and routes each reply to
 * the matching view callback. RequestBodyUtils converts the parameter map into the request body. A
 * reply flagged successful goes whole to the ok callback, an unsuccessful reply sends its error
 * message to the not-ok callback, and a failed call goes to onError. Every callback checks mView
 * first, so replies that arrive after the view is gone are dropped.
 */
package cn.net.vellazo.portal.module.firstlaunch.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.SelectCirBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;

public class HobbyPresenter extends HobbyContacts.AbPresenter {
    public HobbyPresenter(Context context) {
        super(context);
    }

    @Override
    public void commitHobbies(HashMap<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().commitHobbies(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse<List<SelectCirBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SelectCirBean>> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onCommitHobbiesOk(data);
                    } else {
                        mView.onNotCommitHobbiesOk(data.getErrorMsg());
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // A failure of the call itself, as opposed to an unsuccessful reply, goes to
                    // the base view's shared onError.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getHobbyInfo(HashMap<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().getFirstLaunchHobby(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse<List<HobbyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HobbyBean>> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkGetHobbyInfo(data);
                    } else {
                        mView.onNotOkGetHobbyInfo(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg,true);
                }
            }
        });
    }


}
