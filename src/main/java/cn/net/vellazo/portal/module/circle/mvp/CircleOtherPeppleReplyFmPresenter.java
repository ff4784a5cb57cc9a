/*
 * Loads another user's reply list page by page and keeps the first page in a local cache so the
 * screen can show it before the network answers. getReplyData restarts paging at page 1, and
 * getReplyMoreData only asks for later pages once a first load has succeeded, because both share
 * the inherited page counter. The cache key joins SP_OTHER_MINE_REPLY with the user id read from
 * Cfsp under "othersUserId". setCache reads back the same key, so both must run while that stored
 * id is unchanged.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleOtherPeppleReplyFmPresenter extends CircleOtherPeppleReplyFmContacts.AbPresenter {
    /**
     * Cache store that holds the first page of replies as JSON text, keyed per viewed user.
     */
    private final CacheManager cacheInfoManager;

    public CircleOtherPeppleReplyFmPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getReplyData(Map<String, String> params) {
        // Resets paging so a refresh always asks for the first page, whatever a load-more call
        // reached before.
        mPageIndex = 1;
        // The caller's map is changed in place: page_no and page_size are added or overwritten on
        // it before it is turned into the request body.
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getCirclePepReplyList(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeppleFmReplyBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeppleFmReplyBean>> bbsBaseResponse) {
                        if (mView != null) {
                            if (bbsBaseResponse.isSuccess()) {
                                // The user id is read when the response arrives, not when the
                                // request went out, so the cache key follows whatever id is stored
                                // at that moment.
                                int userId = Cfsp.getInstance().getInt("othersUserId");

                                // Only the first page is cached, so setCache can later restore
                                // exactly what a fresh load shows.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_REPLY + userId, JsonUtils.toJson(bbsBaseResponse.getResult()));

                                // The counter moves past the page just shown: after a successful
                                // first load it is 2, so the next load-more sends page_no=2.
                                mPageIndex++;
                                mView.onSuccessReply(bbsBaseResponse);
                            } else {
                                mView.onFailureReply(bbsBaseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onLoadError(errorMessage);
                        }
                    }
                });

    }

    @Override
    public void getReplyMoreData(Map<String, String> params) {
        // A counter of 1 or less means no first page has loaded yet, so load-more does nothing
        // until getReplyData has succeeded.
        if (mPageIndex <= 1) {
            return;
        }
        params.put("page_no", String.valueOf(mPageIndex));
        params.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getCirclePepReplyList(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<CircleOtherPeppleFmReplyBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<CircleOtherPeppleFmReplyBean>> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                // A server-rejected page does not advance the counter, so the next
                                // call asks for the same page again.
                                mPageIndex++;
                                mView.onSuccessReplyMore(baseResponse);
                            } else {
                                mView.onFailureReplyMore(baseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            // Transport errors on a later page reach the same onLoadError callback
                            // as a failed first load.
                            mView.onLoadError(errorMessage);
                        }
                    }
                });

    }

    @Override
    public void setCache() {
        int userId = Cfsp.getInstance().getInt("othersUserId");

        String replyJson = cacheInfoManager.queryValue(CfSpUtils.SP_OTHER_MINE_REPLY + userId);
        // An absent or empty cache entry leaves the view untouched instead of handing it an empty
        // parse.
        if (mView != null && !TextUtils.isEmpty(replyJson)) {
            mView.setCacheReplyData(JsonUtils.fromJsonList(replyJson, CircleOtherPeppleFmReplyBean.class));
        }
    }


}
