/*
 * Callbacks for the about screen. The product list arrives through the inherited DataCallback
 * methods. The about record, thread list and user list each have success and fail methods that
 * take the whole response. Transport errors come as strings, with onError2 shared by the about
 * record and threads.
 */
package cn.net.vellazo.portal.presenter2;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

/**
 * @des AboutView
 */
public interface AboutView extends DataCallback<List<AboutBean.ProductListBean>> {
    void onError2(String error);

    void onAboutSuccess(BaseResponse<AboutBean> bean);
    void onAboutFail(BaseResponse<AboutBean> bean);
    void onThreadListSuccess(BaseResponse<List<AboutBean.ThreadListBean>> bean);
    void onThreadListFail(BaseResponse<List<AboutBean.ThreadListBean>> bean);
    void onUserListSuccess(BaseResponse<List<AboutBean.UserListBean>> bean);
    void onUserListFail(BaseResponse<List<AboutBean.UserListBean>> bean);
    void onUserListError(String msg);
}
