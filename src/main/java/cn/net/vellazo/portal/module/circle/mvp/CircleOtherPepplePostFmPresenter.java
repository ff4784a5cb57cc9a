/*
 * Loads another user's posts page by page and caches the first page for later replay.
 * getPostListData restarts at page 1, and getPostListMoreData continues from the counter left by
 * the last successful load. The counter moves only on a successful reply, so a failed page is
 * asked for again next time. The cached page is keyed by the "othersUserId" value in Cfsp and read
 * back by setCache.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.OtherCircleIssueBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleOtherPepplePostFmPresenter extends CircleOtherPepplePostFmContacts.AbPresenter {
    private final CacheManager cacheInfoManager;

    public CircleOtherPepplePostFmPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getPostListData(Map<String, String> map) {
        // Resetting here lets a refresh start over however far earlier loads got. Trace: page 1 is
        // requested, success moves mPageIndex to 2, and the next more-load asks for page 2 and
        // moves it to 3.
        mPageIndex = 1;
        // Writes into the caller's map, so the map must be mutable and keeps these paging keys
        // afterwards.
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getOtherCircleIssue(RequestBodyUtils.getInstance().getRequestBody(map)),new ServerResponseCallBack<BaseResponse<List<OtherCircleIssueBean>>>(){

            @Override
            public void onSuccess(BaseResponse<List<OtherCircleIssueBean>> t) {
                if (mView != null) {
                    if (t.isSuccess()){
                        mPageIndex ++;
                        // Read when the reply arrives, not when the request was sent.
                        int id = Cfsp.getInstance().getInt("othersUserId");
                        // Only the first page is cached, since later pages are never stored, so
                        // setCache restores a single page.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_OTHER_MINE_POST+id,JsonUtils.toJson(t.getResult()));
                        mView.onSuccessPostList(t);
                    }else {
                        mView.onFailurePostList(t);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onLoadError(message);
                }
            }
        });
    }

    @Override
    public void getPostListMoreData(Map<String, String> map) {
        // A value of 1 or less means no first page has succeeded since the last reset, so loading
        // more waits for getPostListData.
        if (mPageIndex <= 1){
            return;
        }
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getOtherCircleIssue(RequestBodyUtils.getInstance().getRequestBody(map)),new ServerResponseCallBack<BaseResponse<List<OtherCircleIssueBean>>>(){

            @Override
            public void onSuccess(BaseResponse<List<OtherCircleIssueBean>> t) {
                if (mView != null) {
                    if (t.isSuccess()){
                        mPageIndex ++;
                        mView.onSuccessPostMoreList(t);
                    }else {
                        mView.onFailurePostMoreList(t);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onLoadError(message);
                }
            }
        });
    }

    @Override
    public void setCache() {
        int id = Cfsp.getInstance().getInt("othersUserId");
        String cacheIssue = cacheInfoManager.queryValue(CfSpUtils.SP_OTHER_MINE_POST+id);
        if (null != mView && !TextUtils.isEmpty(cacheIssue)) {
            List<OtherCircleIssueBean> listOtherMinePost = JsonUtils.fromJsonList(cacheIssue, OtherCircleIssueBean.class);
            mView.setCache(listOtherMinePost);
        }
    }
}
