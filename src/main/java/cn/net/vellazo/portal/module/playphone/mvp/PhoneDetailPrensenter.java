/*
 * Loads a paged phone detail list from the server and reports each outcome to the attached view.
 * getDataList restarts at page 1 and getMoreDataList continues from the shared mPageIndex, which
 * only a successful response advances, so getMoreDataList must follow a successful getDataList.
 * Both write pageNo and pageSize into the caller's map before it becomes the request body.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PhoneDetailDataBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class PhoneDetailPrensenter extends PhoneDetailContacts.AbPresent{

    public PhoneDetailPrensenter(Context context) {
        super(context);
    }

    @Override
    public void getDataList(Map<String, String> map) {
        // Resetting here makes a refresh always fetch page 1, even after several load-more calls.
        mPageIndex=1;
        map.put("pageNo", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getPhoneDetailData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<PhoneDetailDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PhoneDetailDataBean>> listBaseResponse) {
                if (mView == null) {
                    return;
                }
                // Only a success advances the page: after page 1 loads, mPageIndex becomes 2, so
                // the next load-more asks for pageNo 2.
                if (listBaseResponse.isSuccess()){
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
        // Does nothing until a first page has succeeded; a failed refresh leaves mPageIndex at 1,
        // so load-more returns here.
        if(mPageIndex<=1){
            return;
        }
        map.put("pageNo", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getPhoneDetailData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<PhoneDetailDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PhoneDetailDataBean>> listBaseResponse) {
                if (mView == null) {
                    return;
                }
                if (listBaseResponse.isSuccess()){
                    // A rejected or failed page keeps mPageIndex unchanged, so retrying asks for
                    // the same page again.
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
                mView.onLoadError(msg);
            }
        });
    }
}
