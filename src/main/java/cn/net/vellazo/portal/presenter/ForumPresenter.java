/*
 * Sends a string map to the secondary API's updateSocialCircleAndJoinNotice call and tells
 * ForumView whether it succeeded.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.util.Map;

import okhttp3.RequestBody;

public class ForumPresenter extends ForumPresenterBase {

    public ForumPresenter(Context context) {
        super(context);
    }

    public void submitForum(Map<String, String> params) {
        // Unlike the other presenters here, this one builds its body with buildEncryptedMapBody,
        // so params must map strings to strings.
        RequestBody body = RequestBodyBuilder.getInstance().buildEncryptedMapBody(params);
        subscribe(getSecondaryApi().updateSocialCircleAndJoinNotice(body), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onError(errMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    // A response can arrive without a network error and still be rejected by the
                    // server. That case is shown with the response's error message instead of
                    // going through onError.
                    if (data.isSuccess()) {
                        view.showForumSuccess();
                    } else {
                        view.showForumError(data.getErrorMsg());
                    }
                }
            }
        });
    }
}
