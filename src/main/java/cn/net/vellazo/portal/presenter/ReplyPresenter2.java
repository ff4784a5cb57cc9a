/*
 * Posts a reply through the secondary API's getMessageCommomCircle call and hands ReplyView2
 * either the PublicCircleReplyBean result or an error text.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PublicCircleReplyBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class ReplyPresenter2 extends ReplyPresenterBase {

    public ReplyPresenter2(Context context) {
        super(context);
    }

    public void publishReply(Map<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().getMessageCommomCircle(body), new ResponseObserver<BaseResponse<PublicCircleReplyBean>>() {
            @Override
            public void onFailure(String errMsg) {
                // Network failures and server rejections both end in showReplyError, so the view
                // cannot tell them apart.
                if (view != null) view.showReplyError(errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<PublicCircleReplyBean> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showReplySuccess(data.getResult());
                    } else {
                        // For server rejections, the text comes from the status reason and not
                        // from getErrorMsg, as in CirclePostsPresenter.
                        view.showReplyError(data.getStatus().getStatusReason());
                    }
                }
            }
        });
    }
}
