/*
 * Drives the notice list through the login API service: getNoticeList returns a paged
 * NoticeListBean list and readAllNotice marks every notice read. The two list loads share the
 * inherited mPageIndex. getNoticeDataList resets it to 1 and each successful page response
 * advances it, while getNoticeMoreDataList sends the current index and does nothing until a first
 * page has succeeded. Each call reports to the view only while mView is set, splitting on
 * response.isSuccess() into success and fail callbacks, and sends transport failures to onError.
 */
package cn.net.vellazo.portal.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.NoticeListBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class NoticePresenter extends NoticeContacts.AbPresent {

    public NoticePresenter(Context context) {
        super(context);
    }

    @Override
    public void getNoticeDataList(Map<String, Object> map) {
        // 初始页码
        mPageIndex = 1;
        // 初始页码大小
        map.put("pageNum", mPageIndex);
        // pageNum and pageSize overwrite whatever the caller's map held under those keys.
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getNoticeList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<NoticeListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NoticeListBean>> response) {
                if (mView != null) {
                    // 成功
                    if (response.isSuccess()) {
                        // 页面
                        mPageIndex++;
                        // mPageIndex has already moved on when the view sees this page: page 1 was
                        // requested and the index is now 2.
                        mView.onSuccessGetNoticeData(response);
                    } else {
                        mView.onFailGetNoticeData(response);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }

    @Override
    public void getNoticeAllRead(Map<String, String> map) {
        // Unlike the list loads, this builds the body with getRequestBody from a String map and
        // leaves mPageIndex alone, so marking all read keeps the paging position.
        startHttpTask(createApiRequestServiceLogin().readAllNotice(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<NoticeListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NoticeListBean>> response) {
                if (mView != null) {
                    // 成功
                    if (response.isSuccess()) {
                        mView.onSuccessNoticeAllRead(response);
                    } else {
                        mView.onFailNoticeAllRead(response);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }

    @Override
    public void getNoticeMoreDataList(Map<String, Object> map) {
        // An index of 1 or less means no first page has succeeded since getNoticeDataList reset
        // it, so the call returns without a request.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getNoticeList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<NoticeListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NoticeListBean>> response) {
                if (mView != null) {
                    // 成功
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onSuccessGetMoreNoticeData(response);
                    } else {
                        // A server-side failure leaves the index as it is, so a retry asks for the
                        // same page.
                        mView.onFailGetMoreNoticeData(response);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }
}
