/*
 * Sends a reply request built from caller-supplied params through the secondary API's publishReply
 * call. The result goes to the attached ReplyDetailView.
 */
package cn.net.vellazo.portal.module.detail.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;

import java.util.Map;

public class ReplyDetailLoader extends ReplyDetailPresenter {
    public ReplyDetailLoader(Context context) {
        super(context);
    }

    /**
     * RequestBodyBuilder turns params into the request body. Each outcome is reported only when
     * view is non-null.
     */
    public void loadDetail(Map<String, Object> params){
        subscribe2(getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (view!=null){
                    view.showError3(errorMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> loginBeanBaseResponse) {
                // A delivered response can still be unsuccessful. Its status reason then goes to
                // showError3, the same method used for request failures.
                if (view!=null){
                    if (loginBeanBaseResponse.isSuccess()) {
                        view.showReplyDetail(loginBeanBaseResponse.getResult());
                    } else {
                        view.showError3(loginBeanBaseResponse.getStatus().getStatusReason());
                    }
                }
            }
        });
    }
}
