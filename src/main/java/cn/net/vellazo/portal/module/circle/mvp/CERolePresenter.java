/*
 * Implements the role requests by turning each caller's map into a JSON body with RequestBodyUtils
 * and starting it with startHttpTask. Every callback checks mView for null before forwarding, and
 * sends transport failures to onError. getFinalIntArray is a local helper that turns a list of
 * role users into their ids.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CERoleInitBean;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CERolePresenter extends CERoleContacts.AbPresenter {

    public CERolePresenter(Context mContext) {
        super(mContext);
    }


    /**
     * A non-success reply passes getErrorMsg to onNotOkroleAddUsers.
     */
    @Override
    public void roleAddUsers(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().roleAddUsers(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onOkroleAddUsers();
                            } else {
                                mView.onNotOkroleAddUsers(baseResponse.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onError(errorMessage, true);
                        }
                    }
                });
    }

    /**
     * A refused load goes to onRefreshFail with the whole response, not to onNotOkGetInitInfo, so
     * the view handles this failure through its base refresh path.
     */
    @Override
    public void getInitInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getRoleInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CERoleInitBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CERoleInitBean>> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onOkGetInitInfo(baseResponse);
                            } else {
                                mView.onRefreshFail(baseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onError(errorMessage, true);
                        }
                    }
                });

    }

    /**
     * The full response is passed to onOkCommitRoleInfo on success, and only the error message on
     * refusal.
     */
    @Override
    public void commitRoleInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().commitRoleInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onOkCommitRoleInfo(baseResponse);
                    } else {
                        mView.onNotOkCommitRoleInfo(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onError(errorMessage, true);
                }
            }
        });
    }


    /**
     * A successful reply hands the whole response to onOkGetRoleUsers, so the view reads the user
     * list from its result.
     */
    @Override
    public void getRoleUsers(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getRoleUsers(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<RoleUsersBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RoleUsersBean>> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onOkGetRoleUsers(baseResponse);
                    } else {
                        mView.onNotOkGetRoleUsers(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onError(errorMessage, true);
                }
            }
        });
    }

    /**
     * Uses the role name endpoint and otherwise follows the same steps as the category name check.
     */
    @Override
    public void checkName(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().checkRoleName(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> baseResponse) {
                // Same rule as the category check: false means the name is free. Replies that are
                // not a success go to onError with their error message, and a successful reply
                // must carry a non-null result.
                if (mView != null && baseResponse.isSuccess()) {
                    if (!baseResponse.getResult()) {
                        mView.onOkCheckName();
                    } else {
                        mView.onNotOkCheckName();
                    }
                } else if (mView != null) {
                    mView.onError(baseResponse.getErrorMsg(), true);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onError(errorMessage, true);
                }
            }
        });
    }

    /**
     * The callback captures position and returns it with onOkDeleteRoleUser, so it is echoed back
     * and never sent to the server.
     */
    @Override
    public void deleteRoleUser(int position, HashMap<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().deleteRoleUser(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onOkDeleteRoleUser(position);
                            } else {
                                mView.onNotOkDeleteRoleUser(baseResponse.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onError(errorMessage, true);
                        }
                    }
                });
    }

    /**
     * Returns the users' ids in list order, or a new empty array for a null or empty list.
     * Example: users with ids 4 and 9 give [4, 9].
     */
    public int[] getFinalIntArray(List<RoleUsersBean> roleUsers) {
        if (roleUsers == null || roleUsers.isEmpty()) {
            return new int[]{};
        }
        int[] array = new int[roleUsers.size()];
        for (int i = 0; i < roleUsers.size(); i++) {
            array[i] = roleUsers.get(i).getId();
        }
        return array;
    }
}
