/*
 * Drives another user's profile screen: it fetches the profile and the user's circle list, follows
 * and unfollows the user, and replays cached profile and circle data. The profile and the circles
 * are each cached as JSON under their own prefix plus the "othersUserId" value from Cfsp, read
 * when a reply arrives. setCache reads both keys back for that same id. Every callback checks that
 * a view is still attached before calling it.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.OtherPeppleBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleOtherPepplePresenter extends CircleOtherPeppleContracts.AbPresenter{
    private final CacheManager cacheInfoManager;

    public CircleOtherPepplePresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getOtherPersonalCenter(Map<String, String> map) {
        // The cache id comes from Cfsp, not from the map, so the two must name the same user.
        startHttpTask(createApiRequestServiceLogin().getOtherUsersData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<OtherPeppleBean>>() {
            @Override
            public void onSuccess(BaseResponse<OtherPeppleBean> t) {
                if (mView != null) {
                    if (t.isSuccess()) {
                        // The profile is cached before the view is notified, so a setCache call
                        // made afterwards returns this copy.
                        int id = Cfsp.getInstance().getInt("othersUserId");
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_PRESENTER+id,JsonUtils.toJson(t.getResult()));
                        mView.onSuccessPersonalCenter(t);
                    } else {
                        // A reply without a status object has no reason to show, so no view call
                        // is made.
                        if (mView != null && t.getStatus() != null) {
                            mView.onFaultPersonalCenter(t.getStatus().getStatusReason());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }

    @Override
    public void setOtherPersonalAttention(Map<String, String> map) {
        // Only a successful reply reaches the view. A reply flagged unsuccessful produces no
        // callback, while a transport failure still goes to onError.
        startHttpTask(createApiRequestServiceLogin().setAttention(RequestBodyUtils.getInstance().getRequestBody(map)),new ServerResponseCallBack<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse t) {
                if (mView != null && t.isSuccess()) {
                        mView.onSuccessAttention(t);
                    }
                }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }

    @Override
    public void setOtherPersonalUnAttention(Map<String, String> map) {
        // Works like the follow request: unsuccessful replies are silent, and only transport
        // failures reach onError.
        startHttpTask(createApiRequestServiceLogin().setUnAttention(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (mView != null && t.isSuccess()) {
                    mView.onSuccessUnAttention(t);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }

    @Override
    public void getOtherCircleListData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getOtherCircleListData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> t) {
                // The circle list is cached and shown only on success. An unsuccessful reply
                // leaves the old cache and calls nothing.
                if (mView != null && t.isSuccess()) {
                    int id = Cfsp.getInstance().getInt("othersUserId");
                    // Stored under SP_OTHER_MINE_CIRCLE so it sits beside the profile entry for
                    // the same user; user 5 has both prefixes followed by "5".
                    cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_CIRCLE+id,JsonUtils.toJson(t.getResult()));
                    mView.onSuccessOtherCircleData(t);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }

    @Override
    public void setCache() {
        int id = Cfsp.getInstance().getInt("othersUserId");
        String cacheOtherPersonList = cacheInfoManager.queryValue(CfSpUtils.SP_OTHER_MINE_PRESENTER+id);
        String cacheForBeanList = cacheInfoManager.queryValue(CfSpUtils.SP_OTHER_MINE_CIRCLE+id);
        // Only the profile entry decides whether anything is replayed. The circle entry is parsed
        // whatever it holds, and an empty profile cache means no call even when circles are
        // cached.
        if (null != mView && !TextUtils.isEmpty(cacheOtherPersonList)) {
            OtherPeppleBean otherPeppleBean = JsonUtils.fromJson(cacheOtherPersonList, OtherPeppleBean.class);
            List<CircleOtherPeopleCircleDataBean> listCircleData = JsonUtils.fromJsonList(cacheForBeanList,CircleOtherPeopleCircleDataBean.class);
            mView.setCache(otherPeppleBean,listCircleData);
        }
    }
}
