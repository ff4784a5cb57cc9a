/*
 * Runs three independent requests through the secondary API, each with a body encrypted by
 * buildEncryptedMapBody: a message count, marking one message read, and marking all read. Each
 * request follows the same pattern. A transport failure goes to onError with its flag set to true,
 * and a server reply goes to a success or error callback chosen by isSuccess. The requests share
 * no state beyond the attached view and can be called in any order.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MsgCountBean;

import java.util.Map;

public class MessageCountPresenter extends MessageCountPresenterBase {

    public MessageCountPresenter(Context context) {
        super(context);
    }

    /**
     * Sends the caller's map to getMsgCount and hands the whole MsgCountBean response to
     * onCountSuccess or onCountError.
     */
    public void loadMessageCount(Map<String, String> map) {
        subscribe2(getSecondaryApi().getMsgCount(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<MsgCountBean>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<MsgCountBean> t) {
                // Replies that arrive while no view is attached are dropped.
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onCountSuccess(t);
                    } else {
                        view.onCountError(t);
                    }
                }
            }
        });
    }

    /**
     * Sends the caller's map to updateOneMessage. The reply is untyped, so the view learns only
     * whether the server accepted it.
     */
    public void markAsRead(Map<String, String> params) {
        subscribe2(getSecondaryApi().updateOneMessage(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse t) {
                // Follows the same pattern as loadMessageCount: drop the reply without a view,
                // otherwise branch on isSuccess.
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onMarkReadSuccess(t);
                    } else {
                        view.onMarkReadError(t);
                    }
                }
            }
        });
    }

    /**
     * Posts readAllTypeMessage with a null parameter map, so it depends on no caller input. It reports
     * through onClearSuccess or onClearError.
     */
    public void disposeAll() {
        subscribe2(getSecondaryApi().readAllTypeMessage(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onClearSuccess(t);
                    } else {
                        view.onClearError(t);
                    }
                }
            }
        });
    }

}
