package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 我赞过的、我收藏的帖子（首页缓存一份），以及用户加入的圈子
 */
public class MineIssuePresenter extends MineIssueContacts.AbPresenter {

    public MineIssuePresenter(Context mContext) {
        super(mContext);
    }

    private interface Result<T> {
        void on(BaseResponse<T> response, boolean success);
    }

    private <T> void request(Observable<BaseResponse<T>> observable, Result<T> result) {
        startHttpTask(observable, new ServerResponseCallBack<BaseResponse<T>>() {
            @Override
            public void onSuccess(BaseResponse<T> response) {
                if (null != mView) {
                    result.on(response, response.isSuccess());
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

    private void saveCache(String key, Object value) {
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(key, JsonUtils.toJson(value));
    }

    private <T> List<T> readCache(String key, Class<T> clazz) {
        String json = ManagerFactory.getInstance().getCacheInfoManager().queryValue(key);
        return TextUtils.isEmpty(json) ? null : JsonUtils.fromJsonList(json, clazz);
    }

    @Override
    public void getMyPraiseA(Map<String, String> params) {
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        request(createApiRequestService().getPraiseAData(RequestBodyUtils.getInstance().getRequestBody(params)),
                (Result<List<PraiseAFragmentBean>>) (r, ok) -> {
                    if (ok) {
                        mPageIndex++;
                        saveCache(CfSpUtils.SP_MINE_ISSUE_PRISE, r.getResult());
                        mView.onSuccessMyPriseA(r);
                    } else {
                        mView.onFailureMyPriseA(r);
                    }
                });
    }

    @Override
    public void getMyPraiseAMore(Map<String, String> params) {
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        request(createApiRequestService().getPraiseAData(RequestBodyUtils.getInstance().getRequestBody(params)),
                (Result<List<PraiseAFragmentBean>>) (r, ok) -> {
                    if (ok) {
                        mPageIndex++;
                        mView.onSuccessMyPriseAMore(r);
                    } else {
                        mView.onFailureMyPriseAMore(r);
                    }
                });
    }

    @Override
    public void getMyCollectData(Map<String, String> params) {
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        request(createApiRequestService().getIssueCollectData(RequestBodyUtils.getInstance().getRequestBody(params)),
                (Result<List<IssueCollectBean>>) (r, ok) -> {
                    if (ok) {
                        mPageIndex++;
                        saveCache(CfSpUtils.SP_MINE_ISSUE_COLLECT, r.getResult());
                        mView.onSuccessCollectFmDate(r);
                    } else {
                        mView.onFailureCollectFmDate(r);
                    }
                });
    }

    @Override
    public void getMyCollectMoreData(Map<String, String> params) {
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        request(createApiRequestService().getIssueCollectData(RequestBodyUtils.getInstance().getRequestBody(params)),
                (Result<List<IssueCollectBean>>) (r, ok) -> {
                    if (ok) {
                        mPageIndex++;
                        mView.onSuccessCollectFmMoreDate(r);
                    } else {
                        mView.onFailureCollectFmMoreData(r);
                    }
                });
    }

    @Override
    public void setCache() {
        List<PraiseAFragmentBean> list = readCache(CfSpUtils.SP_MINE_ISSUE_PRISE, PraiseAFragmentBean.class);
        if (mView != null && list != null) {
            mView.setCache(list);
        }
    }

    @Override
    public void setCacheMyCollectData() {
        List<IssueCollectBean> list = readCache(CfSpUtils.SP_MINE_ISSUE_COLLECT, IssueCollectBean.class);
        List<IssueCollectBean> more = readCache(CfSpUtils.SP_MINE_ISSUE_COLLECT_MORE, IssueCollectBean.class);
        if (mView != null && list != null) {
            mView.setCacheCollectFmData(list, more);
        }
    }

    @Override
    public void getUserInfoCircleData(Map<String, String> params) {
        request(createApiRequestService().getCircleListData(RequestBodyUtils.getInstance().getRequestBody(params)),
                (Result<List<CircleOtherPeopleCircleDataBean>>) (r, ok) -> {
                    if (ok) {
                        mView.onSuccessUserInfoCircle(r);
                    } else {
                        mView.onRefreshFail(r);
                    }
                });
    }
}
