/*
 * Loads and caches a circle's main-screen data and runs its membership actions. Each request
 * builds a body from an Object-valued map with getRequestObjBody, runs it through startHttpTask
 * and reports to callbacks on mView. Base info is the one result kept locally. On success it is
 * stored as JSON in cacheInfoManager under a key that starts with "circle_main", and setCache
 * reads a key built the same way so the screen can show the stored copy.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleMainPresenter extends CircleMainContacts.AbPresenter {
    /**
     * Obtained once when the presenter is built; getCircleBaseInfo writes through it and setCache
     * reads through it.
     */
    private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public CircleMainPresenter(Context context) {
        super(context);
    }

    @Override
    public void getRolesByLeaguerId(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getRolesByLeaguerId(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetRolesByLeaguerId(response);
                    } else {
                        // Role lookups report the server's text via getErrorMsg, whereas the other
                        // requests here pass getStatus().getStatusReason().
                        mView.onNotOkGetRolesByLeaguerId(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // Transport failures for the role and base-info requests go to the general
                    // onError handler with true as its second argument, not to a request-specific
                    // failure callback.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getRolesByCircleId(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getRolesByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetRolesByCircleId(response);
                    } else {
                        mView.onNotOkGetRolesByCircleId(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getThreeTopList(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getThreeCircleTopList(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<CircleBaseBean.ToppingBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleBaseBean.ToppingBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onGetThreeTopSuccess(response);
                    } else {
                        // Both server and transport failures of this request go to
                        // onGetThreeTopFailure rather than onError.
                        mView.onGetThreeTopFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onGetThreeTopFailure(msg);
                }
            }
        });
    }

    @Override
    public void getCircleBaseInfo(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleBaseInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<CircleBaseBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleBaseBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Requires params to hold "groupId" as a String or not at all, and "id" as
                        // an Integer. The int cast unboxes, so a missing id throws
                        // NullPointerException even when groupId is set. The cache is written
                        // before the view is told.
                        String groupId = (String) params.get("groupId");
                        int id = (int) params.get("id");
                        // Key choice: with groupId null or empty and id 12 the key is
                        // "circle_main12". With any non-empty groupId the key is "circle_main"
                        // followed by that groupId, and id is not used.
                        if (TextUtils.isEmpty(groupId)) {
                            cacheInfoManager.saveOrUpdate("circle_main" + id, JsonUtils.toJson(response.getResult()));
                        } else {
                            cacheInfoManager.saveOrUpdate("circle_main" + groupId, JsonUtils.toJson(response.getResult()));
                        }

                        mView.onSuccessBaseInfo(response);
                    } else {
                        mView.onFailureBaseInfo(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void addCircle(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().addCircle(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<GroupIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<GroupIdBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessAddCircle(response);
                    } else {
                        // Success passes the whole response, whose result is a GroupIdBean, to
                        // onSuccessAddCircle; failures carry the status reason or the transport
                        // message.
                        mView.onFailureAddCircle(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureAddCircle(msg);
                }
            }
        });
    }

    @Override
    public void setCache(int id,String groupId) {
        String cache;

        // The read picks its key differently from the write: id 0 selects the groupId key, and any
        // other id selects the id key. For example, id 12 reads "circle_main12" whatever groupId
        // holds.
        if (id == 0) {
             cache = cacheInfoManager.queryValue("circle_main" + groupId);
        }else{
             cache = cacheInfoManager.queryValue("circle_main" + id);
        }
        // The cache is queried even when no view is attached. A null or empty value produces no
        // callback, so the view gets setCache only when a stored JSON string exists, parsed back
        // into CircleBaseBean.
        if (mView != null) {
            if (!TextUtils.isEmpty(cache)) {
                mView.setCache(JsonUtils.fromJson(cache, CircleBaseBean.class));
            }
        }
    }

    @Override
    public void addGroupChat(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().addGroupChat(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<GroupIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<GroupIdBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.addGroupChatSuccess(response);
                    } else {
                        // Server refusals and transport failures both end in addGrouoChatFailure,
                        // with the status reason or the message.
                        mView.addGrouoChatFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.addGrouoChatFailure(msg);
                }
            }
        });
    }
}
