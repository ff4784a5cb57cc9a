package cn.net.vellazo.portal.nim.user.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

/**
 * 圈子成员列表（加成员、搜索、退圈）的视图回调
 */
public interface UserListContacts {

    interface IView extends DataCallback {
        void onSuccessGetData(BaseResponse<UserListBean> response);

        void onFailGetData(BaseResponse<UserListBean> response);

        void onSuccessGetMoreData(BaseResponse<UserListBean> response);

        void onFailGetMoreData(BaseResponse<UserListBean> response);

        void onSuccessGetCircleData(BaseResponse<UserListBean> response);

        void onFailGetCircleData(BaseResponse<UserListBean> response);

        void onSuccessGetCircleMoreData(BaseResponse<UserListBean> response);

        void onFailGetCircleMoreData(BaseResponse<UserListBean> response);

        void onSuccessSearchData(BaseResponse<UserListBean> response);

        void onFailSearchData(BaseResponse<UserListBean> response);

        void onSuccessSearchMoreData(BaseResponse<UserListBean> response);

        void onFailSearchMoreData(BaseResponse<UserListBean> response);

        void onSuccessExitCircle(BaseResponse response);

        void onFailExitCircle(BaseResponse response);
    }
}
