package cn.net.vellazo.portal.module.post.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class SelectCirclePresenter extends SelectCircleContacts.AbPresent {

    public SelectCirclePresenter(Context context) {
        super(context);
    }

    @Override
    public void setCache() {
        String json = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_POST_SELECT_DATA);
        if (mView != null && !TextUtils.isEmpty(json)) {
            List<CircleBean> cache = JsonUtils.fromJsonList(json, CircleBean.class);
            if (cache != null && !cache.isEmpty()) {
                mView.setCache(cache);
            }
        }
    }

    @Override
    public void getSelectData(Map<String, String> map) {
        startHttpTask(createApiRequestService().getPostCircle(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CircleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleBean>> response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            ManagerFactory.getInstance().getCacheInfoManager()
                                    .saveOrUpdate(CfSpUtils.SP_POST_SELECT_DATA, JsonUtils.toJson(response.getResult()));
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
}
