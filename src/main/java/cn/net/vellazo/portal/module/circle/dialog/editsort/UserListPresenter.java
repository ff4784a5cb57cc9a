/*
 * Loads a list of UserInfoBean from getGroupImgAndCircleImg on the secondary API, using the
 * caller's map as the request body, and reports to a UserListView.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

public class UserListPresenter extends BaseUserListPresenter {

    public UserListPresenter(Context context) {
        super(context);
    }

    public void loadUsers(Map<String, Object> map){
        subscribe(getSecondaryApi().getGroupImgAndCircleImg(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<UserInfoBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UserInfoBean>> result) {
                if (view == null) {
                    return;
                }
                // Only the unwrapped result list reaches onUsersLoaded, passed on with no null or
                // empty check. A rejected response sends its status reason and a transport error
                // sends its message, both to onUsersFailure.
                if (result.isSuccess()) {
                    view.onUsersLoaded(result.getResult());
                } else {
                    view.onUsersFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onUsersFailure(e);
            }
        });
    }

}
