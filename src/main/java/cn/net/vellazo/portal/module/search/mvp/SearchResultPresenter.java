package cn.net.vellazo.portal.module.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 搜索结果：帖子、圈子、综合、用户（全站或圈内），以及关注/取消关注用户
 */
public class SearchResultPresenter extends SearchResultContacts.AbPresent {

    public SearchResultPresenter(Context mContext) {
        super(mContext);
    }

    private interface Result {
        void on(BaseResponse<SearchResultBean> response, boolean success);
    }

    private Observable<BaseResponse<SearchResultBean>> search(Map<String, ?> map, boolean inCircle) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        String searchString = URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params));
        return inCircle ? createApiRequestService().getSearchResultInCircle(searchString)
                : createApiRequestService().getSearchResult(searchString);
    }

    /**
     * first 为 true 时从第 1 页开始；成功后页码加一
     */
    private void request(Map<String, ?> map, boolean inCircle, boolean first, boolean loadMore, Result result) {
        if (first) {
            mPageIndex = 1;
        }
        @SuppressWarnings("unchecked") Map<String, Object> paged = (Map<String, Object>) map;
        paged.put("page", String.valueOf(mPageIndex));
        paged.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(search(map, inCircle), new ServerResponseCallBack<BaseResponse<SearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<SearchResultBean> baseResponse) {
                if (mView == null) {
                    return;
                }
                if (baseResponse.isSuccess()) {
                    mPageIndex++;
                }
                result.on(baseResponse, baseResponse.isSuccess());
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView == null) {
                    return;
                }
                if (loadMore) {
                    mView.onLoadError(errorMsg);
                } else {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    @Override
    public void getSearchPost(Map<String, String> map) {
        request(map, false, true, false, (r, ok) -> { if (ok) mView.onSuccessPost(r); else mView.onFailPost(r); });
    }

    @Override
    public void getSearchPostMore(Map<String, String> map) {
        request(map, false, false, true, (r, ok) -> { if (ok) mView.onLoadSuccessPost(r); else mView.onLoadFailPost(r); });
    }

    @Override
    public void getSearchCir(Map<String, String> map) {
        request(map, false, true, false, (r, ok) -> { if (ok) mView.onSuccessCir(r); else mView.onFailCir(r); });
    }

    @Override
    public void getSearchCirMore(Map<String, String> map) {
        request(map, false, false, true, (r, ok) -> { if (ok) mView.onLoadSuccessCir(r); else mView.onLoadFailCir(r); });
    }

    @Override
    public void getSearchSyn(Map<String, String> map) {
        request(map, false, true, false, (r, ok) -> { if (ok) mView.onSuccessSyn(r); else mView.onFailSyn(r); });
    }

    @Override
    public void getSearchUser(Map<String, String> map) {
        request(map, false, true, false, (r, ok) -> { if (ok) mView.onSuccessUser(r); else mView.onFailUser(r); });
    }

    @Override
    public void getSearchUserMore(Map<String, String> map) {
        request(map, false, false, true, (r, ok) -> { if (ok) mView.onLoadSuccessUser(r); else mView.onLoadFailUser(r); });
    }

    @Override
    public void getSearchProduct(Map<String, String> map) {
        request(map, false, true, false, (r, ok) -> { if (ok) mView.onRefreshSuccess(r); else mView.onRefreshFail(r); });
    }

    @Override
    public void getSearchProductMore(Map<String, String> map) {
        request(map, false, false, true, (r, ok) -> { if (ok) mView.onLoadSuccess(r); else mView.onLoadError(r.getErrorMsg()); });
    }

    @Override
    public void setAttention(Map<String, String> map, int position) {
        startHttpTask(createApiRequestService().setAttention(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView == null) return;
                        if (baseResponse.isSuccess()) mView.onSuccessAttention(baseResponse, position);
                        else mView.onFailAttention(baseResponse, position);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) mView.onError(errorMsg, false);
                    }
                });
    }

    @Override
    public void setUnAttention(Map<String, String> map, int position) {
        startHttpTask(createApiRequestService().setUnAttention(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView == null) return;
                        if (baseResponse.isSuccess()) mView.onSuccessUnAttention(baseResponse, position);
                        else mView.onFailUnAttention(baseResponse, position);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) mView.onError(errorMsg, false);
                    }
                });
    }

    @Override
    public void getSearchUserMoreInCircle(Map<String, Object> map) {
        request(map, true, false, true, (r, ok) -> { if (ok) mView.onLoadSuccessUser(r); else mView.onLoadFailUser(r); });
    }

    @Override
    public void getSearchUserInCircle(Map<String, Object> map) {
        request(map, true, true, false, (r, ok) -> { if (ok) mView.onSuccessUser(r); else mView.onFailUser(r); });
    }

    @Override
    public void getSearchSynInCircle(Map<String, Object> map) {
        request(map, true, true, false, (r, ok) -> { if (ok) mView.onSuccessSyn(r); else mView.onFailSyn(r); });
    }

    @Override
    public void getSearchPostInCircle(Map<String, Object> map) {
        request(map, true, true, false, (r, ok) -> { if (ok) mView.onSuccessPost(r); else mView.onFailPost(r); });
    }

    @Override
    public void getSearchPostMoreInCircle(Map<String, Object> map) {
        request(map, true, false, true, (r, ok) -> { if (ok) mView.onLoadSuccessPost(r); else mView.onLoadFailPost(r); });
    }
}
