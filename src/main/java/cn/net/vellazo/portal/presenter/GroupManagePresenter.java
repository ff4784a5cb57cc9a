/*
 * Requests a group's member management data from the getGroupLeaguerListInfo endpoint and hands
 * the result bean or the error message to the view.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GroupManageBean;

import java.util.Map;

public class GroupManagePresenter extends GroupManagePresenterBase {
    public GroupManagePresenter(Context context) {
        super(context);
    }


    /**
     * 群管理
     *
     * @param params
     */
    public void fetchGroupManage(Map<String, Object> params) {
        // buildObjectBody turns the params into the request body. A server-side success passes
        // only the result bean, not the wrapping response, to showGroupManage, and a server-side
        // failure passes its error message. onFailure's message goes to onError, and all three are
        // skipped when view is null.
        subscribe2(getSecondaryApi().getGroupLeaguerListInfo(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<GroupManageBean>>() {
            @Override
            public void onSuccess(BaseResponse<GroupManageBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showGroupManage(response.getResult());
                } else {
                    view.showGroupManageError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.onError(msg, true);
            }
        });
    }

}
