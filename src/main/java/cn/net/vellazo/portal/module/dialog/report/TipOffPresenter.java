/*
 * Loads a list of UserTipOffInfoBean entries and sends a single action through the secondary API,
 * reporting the results to TipOffView. Both methods build an object body from the caller's map and
 * subscribe the call, and their observers ignore results while view is null. Transport failures
 * from both go to the shared onError with true as its second argument. Rejected responses instead
 * report getErrorMsg, not the status reason used by the other presenters here, through a callback
 * specific to each method.
 */
package cn.net.vellazo.portal.module.dialog.report;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserTipOffInfoBean;

import java.util.List;
import java.util.Map;

public class TipOffPresenter extends TipOffBasePresenter {

    public TipOffPresenter(Context context) {
        super(context);
    }

    /**
     * Calls impeachList. On success only the result list reaches onTipOffListLoaded, and a
     * rejected response goes to onTipOffListFailed rather than to the generic onError.
     */
    public void loadTipOffUsers(Map<String, Object> params) {
        subscribe(getSecondaryApi().impeachList(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<UserTipOffInfoBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onError(errMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<UserTipOffInfoBean>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onTipOffListLoaded(response.getResult());
                    } else {
                        view.onTipOffListFailed(response.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 举报用户（content、impeachUid）. Splits failures the same way as loadTipOffUsers: a network
     * failure goes to onError, a rejected response to onActionFailed.
     */
    public void removeTipOff(Map<String, Object> params) {
        // Uses toImpeach. A successful action carries no payload, so onActionSucceeded takes no
        // arguments.
        subscribe(getSecondaryApi().toImpeach(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onError(errMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onActionSucceeded();
                    } else {
                        view.onActionFailed(response.getErrorMsg());
                    }
                }
            }
        });
    }
}
