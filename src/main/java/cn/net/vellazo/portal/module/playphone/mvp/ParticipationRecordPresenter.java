/*
 * Loads the join-record list in pages through one endpoint, keeping the next page number in the
 * inherited mPageIndex. getJoinRecordData resets it to 1, and each successful reply raises it by
 * one. As a result, getMoreJoinRecordData asks for the page after the last one loaded.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.JoinRecordBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class ParticipationRecordPresenter extends ParticipationRecordContacts.AbPresent {

    public ParticipationRecordPresenter(Context context) {
        super(context);
    }


    @Override
    public void getJoinRecordData(Map<String, String> map) {
        mPageIndex = 1;
        // The paging keys go into the caller's map, so that map must be mutable and is changed by
        // the call.
        map.put("pageNum", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getJoinRecordData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<JoinRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<JoinRecordBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Raising the index only on success keeps it pointing at the next page to
                        // fetch; for example, 1 becomes 2 once the first page arrives.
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
                    // Transport failures from either load go to the shared onLoadError with the
                    // message.
                    mView.onLoadError(message);
                }
            }
        });
    }

    @Override
    public void getMoreJoinRecordData(Map<String, String> map) {
        // An index of 1 or lower means no first page has succeeded since the last reset, so there
        // is nothing to continue from and no request is sent.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageNum", String.valueOf(mPageIndex));
        map.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getJoinRecordData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<JoinRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<JoinRecordBean>> response) {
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
                    mView.onLoadError(message);
                }
            }
        });
    }
}
