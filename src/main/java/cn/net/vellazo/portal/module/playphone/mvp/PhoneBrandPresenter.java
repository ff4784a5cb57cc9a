/*
 * Fetches the phone brand list in pages through getPhoneBrandData, tracking the next page in the
 * inherited mPageIndex. A first load resets it to 1, and every successful reply raises it by one.
 * As a result, getMoreDataList requests the page after the last one received.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PhoneDetailDataBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class PhoneBrandPresenter extends PhoneBrandContacts.AbPresent {


    public PhoneBrandPresenter(Context context) {
        super(context);
    }

    @Override
    public void getDataList(Map<String, String> map) {
        mPageIndex = 1;
        // Here the page number goes under pageNo. Both paging keys are written into the caller's
        // map, so that map must be mutable.
        map.put("pageNo", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getPhoneBrandData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<PhoneDetailDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PhoneDetailDataBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // The index is raised only on success. After the first page it is 2, so
                        // the next getMoreDataList sends pageNo 2 and then moves the index to 3.
                        mPageIndex++;
                        mView.onSuccessGetData(response);
                    } else {
                        mView.onFailGetData(response);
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
    public void getMoreDataList(Map<String, String> map) {
        // Blocks a next-page request until a first page has succeeded after the last reset.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageNo", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getPhoneBrandData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<PhoneDetailDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PhoneDetailDataBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onSuccessGetMoreData(response);
                    } else {
                        mView.onFailGetMoreData(response);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    // Transport failures from both loads share onLoadError.
                    mView.onLoadError(message);
                }
            }
        });
    }

}
