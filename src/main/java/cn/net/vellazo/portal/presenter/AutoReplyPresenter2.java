/*
 * Sends auto-reply requests through the secondary API and routes each outcome to the view. Saving
 * posts a JSON array body and loading posts a JSON object body built from a map. Both go through
 * the inherited subscribe with a ResponseObserver that separates server results from transport
 * failures.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AutoReplyBean;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;

public class AutoReplyPresenter2 extends AbstractThemePresenter {
    public AutoReplyPresenter2(Context context) {
        super(context);
    }

    /**
     * Posts the array, wrapped by buildArrayBody, to sortAutoReply. A server refusal goes to
     * showSaveError with the response's error message, and a transport failure goes to onError
     * with true as its second argument.
     */
    public void saveAutoReplies(JSONArray jsonObject) {
        subscribe(getSecondaryApi().sortAutoReply(RequestBodyBuilder.getInstance().buildArrayBody(jsonObject)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // No callback runs when no view is set, so a response that arrives then is
                // dropped; both observers in this class do the same.
                if (null == view) {
                    return;
                }
                if (baseResponse.isSuccess()) {
                    view.onSaveSuccess();
                } else {
                    view.showSaveError(baseResponse.getErrorMsg());
                }


            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.onError(error,true);
            }
        });
    }

    /**
     * The whole response wrapper is handed to showAutoReplies, not just its list, so the view
     * reads the list from it. Refusals reach showListError with the error message.
     */
    public void loadAutoReplies(HashMap<String, Object> jsonObject) {
        subscribe(getSecondaryApi().getAutoReplyList(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse<List<AutoReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AutoReplyBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showAutoReplies(response);
                } else {
                    view.showListError(response.getErrorMsg());
                }


            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.onError(error,true);
            }
        });
    }
}
