/*
 * Loads a paged welfare list and forwards results to the view, keeping the next page number in the
 * inherited mPageIndex. getDataList resets it to 1 and getMoreDataList reuses it; only a
 * successful response moves it forward, so the two calls must run in that order. Both methods put
 * pageNo and pageSize into the map passed in, changing the caller's map.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.WelfareDataBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class WelfarePresenter extends WelfareContacts.AbPresent{

    public WelfarePresenter(Context context) {
        super(context);
    }

    @Override
    public void getDataList(Map<String, String> map) {
        // Starting over at 1 means a refresh discards whatever page load-more had reached.
        mPageIndex=1;
        map.put("pageNo", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getWelfareData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<WelfareDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WelfareDataBean>> listBaseResponse) {
                if (mView == null) {
                    return;
                }
                if (listBaseResponse.isSuccess()){
                    // After page 1 succeeds, mPageIndex is 2, which is the pageNo the next
                    // load-more sends.
                    mPageIndex++;
                    mView.onSuccessGetData(listBaseResponse);
                }else {
                    mView.onFailGetData(listBaseResponse);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView == null) {
                    return;
                }
                mView.onLoadError(msg);
            }
        });
    }

    @Override
    public void getMoreDataList(Map<String, String> map) {
        // Skips load-more until a first page has succeeded; a failed refresh keeps the index at 1.
        if(mPageIndex<=1){
            return;
        }
        map.put("pageNo", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getWelfareData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<WelfareDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WelfareDataBean>> listBaseResponse) {
                if (mView == null) {
                    return;
                }
                if (listBaseResponse.isSuccess()){
                    mPageIndex++;
                    mView.onSuccessGetMoreData(listBaseResponse);
                }else {
                    mView.onFailGetMoreData(listBaseResponse);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView == null) {
                    return;
                }
                // Network failures from both calls share onLoadError, so the view cannot tell from
                // this callback alone which request failed.
                mView.onLoadError(msg);
            }
        });
    }
}
