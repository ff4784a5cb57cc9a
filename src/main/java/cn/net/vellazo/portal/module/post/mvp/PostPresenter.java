package cn.net.vellazo.portal.module.post.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.PostMainBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.Map;

public class PostPresenter extends PostContacts.AbPresent {

    public PostPresenter(Context context) {
        super(context);
    }

    /**
     * 先显示上次成功取到的发布功能列表，再请求最新的
     */
    @Override
    public void getPostMain(Map<String, Object> map) {
        String cache = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_POST_MAIN_DATA);
        if (mView != null && !TextUtils.isEmpty(cache)) {
            PostMainBean bean = JsonUtils.fromJson(cache, PostMainBean.class);
            if (bean != null) {
                mView.setCache(bean);
            }
        }
        startHttpTask(createApiRequestService().getPostMain(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostMainBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostMainBean> response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            ManagerFactory.getInstance().getCacheInfoManager()
                                    .saveOrUpdate(CfSpUtils.SP_POST_MAIN_DATA, JsonUtils.toJson(response.getResult()));
                        }
                        if (null != mView) {
                            if (response.isSuccess()) {
                                mView.onRefreshSuccess(response);
                            } else {
                                mView.onRefreshFail(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (null != mView) {
                            mView.onError(error, true);
                        }
                    }
                });
    }

    @Override
    public void getPostInitData(Map<String, Object> map, String code) {
        startHttpTask(createApiRequestService().getPostInitData(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostEditBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostEditBean> response) {
                        if (null != mView) {
                            if (response.isSuccess()) {
                                mView.onSucceedInit(response, code);
                            } else {
                                mView.onFailInit(response, code);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (null != mView) {
                            mView.onErrorInit(error);
                        }
                    }
                });
    }

    @Override
    public void getIsBindPhone(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (null != mView) {
                            if (response.isSuccess()) {
                                mView.onSucceedIsBindPhone(response);
                            } else {
                                mView.onFailIsBindPhone(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (null != mView) {
                            mView.onError(error, true);
                        }
                    }
                });
    }
}
