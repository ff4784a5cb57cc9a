/*
 * Loads the user's issued topics from the server one page at a time, and keeps the first page in a
 * local cache so the view can show it before the network answers. getTopicDataList restarts paging
 * at page 1 and saves that page's JSON. getMoreTopicDataList continues from the shared page
 * counter, which only a successful response advances. setCache reads the saved JSON back into
 * beans. unFollowTopic sends a follow/unfollow request and reports only server-confirmed success.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TopicFragmentPresenter extends TopicFragmentContacts.AbPresenter {
    /**
     * Writes the first page under SP_MINE_ISSUE_TOPIC in getTopicDataList and reads it back under
     * the same key in setCache.
     */
    private final CacheManager cacheInfoManager;

    public TopicFragmentPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getTopicDataList(Map<String, String> bodyMap) {
        // Restarting at 1 means a refresh always refetches the first page, whatever page a
        // load-more had reached.
        mPageIndex = 1;
        // Writes into the caller's map, so any earlier pageno or pagesize in it is overwritten.
        bodyMap.put("pageno",String.valueOf(mPageIndex));
        bodyMap.put("pagesize",String.valueOf(mPageSize));
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(bodyMap);
        startHttpTask(createApiRequestServiceLogin().getIssueTopic(requestBody),new ServerResponseCallBack<BaseResponse<List<MineIssueTopicBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MineIssueTopicBean>> baseResponse) {
                if(mView!=null){
                    if(baseResponse.isSuccess()){
                        //保存缓存
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_ISSUE_TOPIC, JsonUtils.toJson(baseResponse.getResult()));
                        // Advanced only on success: after a refresh succeeds the counter is 2, so
                        // the next load-more asks for pageno "2" and then "3".
                        mPageIndex++;
                        mView.onSuccessGetTopicDataList(baseResponse);
                    }else{
                        // The counter and cache stay unchanged, so a retry asks for page 1 again.
                        mView.onFailureGetTopicDataList(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String info) {
                if(mView!=null){
                    // Transport failures of a refresh go to onLoadError, while load-more failures
                    // go to onError.
                    mView.onLoadError(info);
                }
            }
        });
    }

    @Override
    public void getMoreTopicDataList(Map<String, String> bodyMap) {
        // While the counter is 1 or less, as it is between a refresh's reset and its success, no
        // request is sent and the view gets no callback.
        if (mPageIndex <= 1) {
            return;
        }
        bodyMap.put("pageno",String.valueOf(mPageIndex));
        bodyMap.put("pagesize",String.valueOf(mPageSize));
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(bodyMap);
        startHttpTask(createApiRequestServiceLogin().getIssueTopic(requestBody),new ServerResponseCallBack<BaseResponse<List<MineIssueTopicBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MineIssueTopicBean>> baseResponse) {
                if(mView!=null){
                    if(baseResponse.isSuccess()){
                        // Later pages are never cached, so the cache holds only the first page.
                        mPageIndex++;
                        mView.onSuccessGetMoreTopicDataList(baseResponse);
                    }else{
                        mView.onFailureGetMoreTopicDataList(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String info) {
                if(mView!=null){
                    mView.onError(info,true);
                }
            }
        });
    }

    @Override
    public void unFollowTopic(Map<String, String> bodyMap) {
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(bodyMap);
        startHttpTask(createApiRequestServiceLogin().followOrUnfollowTopic(requestBody), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A non-success response reaches the view with no callback at all; only transport
                // failures are reported.
                if(mView!=null&&baseResponse.isSuccess()){
                    mView.onSuccessUnFollowTopic(baseResponse);
                }
            }

            @Override
            public void onFailure(String info) {
                if(mView!=null){
                    mView.onError(info,true);
                }
            }
        });
    }
    @Override
    public void setCache() {
        String s = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_ISSUE_TOPIC);
        // An absent or empty cached value leaves the view untouched.
        if(mView!=null&&!TextUtils.isEmpty(s)){
            // Parsed as a list of MineIssueTopicBean, the same shape that getTopicDataList
            // serialised.
            mView.setCache(JsonUtils.fromJsonList(s, MineIssueTopicBean.class));
        }
    }
}
