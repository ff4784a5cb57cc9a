/*
 * Sends an edited notice to the server through updateCircleInfo and turns the reply into one of
 * three view calls. A reply with isSuccess true gives onOkCommitNotice, an unsuccessful reply
 * gives onNotOkCommitNotice with its error message, and a transport failure gives onError. Nothing
 * is called once the view is detached.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class CircleNoticeEditPresenter extends CircleNoticeEditContacts.AbPresenter {
    public CircleNoticeEditPresenter(Context context) {
        super(context);
    }

    @Override
    public void onNoticeEditIssue(Map<String, String> map) {
        // The raw BaseResponse type is enough because only the status and error message are read,
        // never a result body.
        startHttpTask(createApiRequestServiceLogin().updateCircleInfo(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView!=null){
                            if (response.isSuccess()){
                                mView.onOkCommitNotice();
                            }else {
                                mView.onNotOkCommitNotice(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView!=null){
                            mView.onError(message,true);
                        }
                    }
                });
    }
}
