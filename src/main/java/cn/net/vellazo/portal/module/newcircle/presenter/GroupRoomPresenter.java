/*
 * Fetches the group room list from the secondary API and hands it to a GroupRoomView. The
 * parameter map becomes an object request body, passed with an observer to subscribe2. Transport
 * failures forward their message to showGroupRoomsError, and a delivered reply is split on
 * isSuccess into showGroupRooms or showGroupRoomsError.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GroupRoonBean;

import java.util.List;
import java.util.Map;

public class GroupRoomPresenter extends GroupRoomPresenterBase {
    public GroupRoomPresenter(Context context) {
        super(context);
    }

    /**
     * Sends params as an object body to getGroupList. Each outcome makes at most one view call,
     * and none once the view is null.
     */
    public void fetchGroupRooms(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().getGroupList(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<GroupRoonBean>>>() {
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.showGroupRoomsError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<GroupRoonBean>> response) {
                if(view != null) {
                    // Both a transport failure and an unsuccessful reply end at
                    // showGroupRoomsError, so the view cannot tell them apart by which callback
                    // fires.
                    if(response.isSuccess()) {
                        view.showGroupRooms(response.getResult());
                    } else {
                        view.showGroupRoomsError(response.getStatus().getStatusReason());
                    }
                }
            }
        });

    }
}
