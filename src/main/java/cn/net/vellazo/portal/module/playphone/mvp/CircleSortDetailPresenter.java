/*
 * Fetches a category's circle list from the server in pages, caches the first page under a key per
 * label, and sends circle-join requests. The inherited page counter is shared state:
 * getCircleSortDetailData resets it to one and each successful list load advances it. So
 * more-loads depend on a prior first-page load. setCache reads back the list stored for one label.
 * Every callback checks that a view is still attached before doing anything.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleSortDetailBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleSortDetailPresenter
        extends CircleSortDetailContacts.AbPresent {

    /**
     * One cache store serves every label, because the label id is folded into each key.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public CircleSortDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCircleSortDetailData(Map<String, String> params) {
        // The map holds strings, so both numbers go through String.valueOf. The size key here is
        // spelled pagesize.
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pagesize", String.valueOf(mPageSize));
        startHttpTask(
                createApiRequestServiceLogin().getCircleSortDetailData(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<CircleSortDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleSortDetailBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // The key is the prefix with the request's labelId appended; for
                                // labelId "7" the key is SP_CIRCLE_SORT_DETAIL followed by 7. A
                                // map without labelId appends the text null, because string
                                // concatenation turns a null into that word.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_CIRCLE_SORT_DETAIL + params.get("labelId"), JsonUtils.toJson(response.getResult()));
                                // A successful first page moves the index from 1 to 2, so the
                                // following more-load requests page 2.
                                mPageIndex++;
                                mView.onSuccessGetData(response);
                            } else {
                                mView.onRefreshFail(response);
                            }

                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg, true);
                        }
                    }
                });

    }

    @Override
    public void setCache(String mDataAdId) {
        // The id is appended to the same prefix as in the first-page load. An id with no stored
        // list, or an empty one, gives no callback.
        String data = cacheInfoManager.queryValue(CfSpUtils.SP_CIRCLE_SORT_DETAIL + mDataAdId);
        if (mView != null && !TextUtils.isEmpty(data))
            mView.onSuccessCache(JsonUtils.fromJsonList(data, CircleSortDetailBean.class));
    }

    @Override
    public void getCircleSortDetailMoreData(Map<String, String> params) {
        // The page is not reset, so each more-load asks for the page after the last success. A
        // failure keeps the index, so retrying repeats the same page.
        params.put("page", String.valueOf(mPageIndex));
        params.put("pagesize", String.valueOf(mPageSize));
        startHttpTask(
                createApiRequestServiceLogin().getCircleSortDetailData(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<CircleSortDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleSortDetailBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Only the first page is cached; later pages go straight to the
                                // view.
                                mPageIndex++;
                                mView.onSuccessGetMoreData(response);
                            } else {
                                mView.onFailGetMoreData(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg, true);

                        }
                    }
                });

    }

    @Override
    public void addCircle(Map<String, Object> paramsMap) {
        startHttpTask(
                createApiRequestServiceLogin().addCircle(RequestBodyUtils.getInstance().getRequestObjBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<GroupIdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GroupIdBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessAddCircle(response);
                            } else {
                                // Both a server rejection and a transport failure end in
                                // onFailureAddCircle, one with the status reason and one with the
                                // error text.
                                mView.onFailureAddCircle(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onFailureAddCircle(errorMsg);
                        }
                    }
                });

    }


}
