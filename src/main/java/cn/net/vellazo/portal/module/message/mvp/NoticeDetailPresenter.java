/*
 * Loads the paged LikeAndCollectionBean notice list through the login API service's
 * getCircleNoticeList call. Both loads write pageNum and pageSize into the caller's map and post
 * it as the request body, and the inherited mPageIndex is the state they share. A first load
 * resets it to 1, each successful response advances it, and a more-load runs only after that.
 * Server-reported failures go to the matching fail callback and transport failures to the view's
 * onError; nothing is delivered once mView is null.
 */
package cn.net.vellazo.portal.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class NoticeDetailPresenter extends NoticeDetailContacts.AbPresent {

    public NoticeDetailPresenter(Context context) {
        super(context);
    }

    /**
     * 获取详细的通知
     *
     * @param map
     */
    @Override
    public void getDetailNoticeDataList(Map<String, Object> map) {
        // 初始页码
        mPageIndex = 1;
        // 初始页码大小
        map.put("pageNum", mPageIndex);
        // The caller's map is changed in place, so any pageNum or pageSize it already held is
        // overwritten.
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getCircleNoticeList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {
                if (mView != null) {
                    // 成功
                    if (response.isSuccess()) {
                        // 页面
                        mPageIndex++;
                        // The index advances before the callback, so the next
                        // getDetailNoticeMoreDataList asks for the following page. The first load
                        // sends pageNum 1 and leaves 2; the next more-load sends 2 and leaves 3.
                        mView.onSuccessGetDetailNoticeData(response);
                    } else {
                        mView.onFailGetDetailNoticeData(response);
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

    /**
     * 获取更多详细的通知
     *
     * @param map
     */
    @Override
    public void getDetailNoticeMoreDataList(Map<String, Object> map) {
        // An index of 1 or less means no first page has succeeded since the last reset, so there
        // is no next page to request yet.
        if (mPageIndex <= 1) {
            return;
        }
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getCircleNoticeList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {
                if (mView != null) {
                    // 成功
                    if (response.isSuccess()) {
                        // 页面
                        mPageIndex++;
                        mView.onSuccessGetDetailMoreNoticeData(response);
                    } else {
                        // The index is left unchanged here, so calling again asks for the same
                        // page.
                        mView.onFailGetDetailMoreNoticeData(response);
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
