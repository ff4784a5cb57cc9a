/*
 * Pages through getMsgList with the inherited page counter. loadFirstPage resets the counter to 1,
 * and loadNextPage continues from it. Page values are put into the caller's Object map as boxed
 * integers and the body is built by buildObjectBody. The counter rises only after a successful
 * reply while a view is attached, so loadNextPage does nothing until a first page has succeeded.
 * Each callback drops the reply when no view is attached, and every result reaches the view as the
 * whole response.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;

import java.util.List;
import java.util.Map;

public class PagedLikePresenter extends PagedLikePresenterBase {

    public PagedLikePresenter(Context context) {
        super(context);
    }

    /**
     * Overwrites pageNum and pageSize in the caller's map and requests page 1.
     */
    public void loadFirstPage(Map<String, Object> map) {
        page = 1;
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getMsgList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new
                ResponseObserver<BaseResponse<List<LikeAndCollectionBean>>>() {

                    @Override
                    public void onFailure(String error) {
                        if (view != null) {
                            view.onError(error, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> t) {
                        if (view != null) {
                            if (t.isSuccess()) {
                                // After page 1 succeeds, page is 2, which both unlocks
                                // loadNextPage and names the page it will request.
                                page += 1;
                                view.onFirstPageSuccess(t);
                            } else {
                                view.onFirstPageError(t);
                            }
                        }
                    }
                });
    }

    public void loadNextPage(Map<String, Object> map) {
        // Returns early when page is 1 or less, so a first page that failed or is still pending
        // blocks paging.
        if (page <= 1) {
            return;
        }
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getMsgList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        // After page 2 succeeds, page becomes 3. A failure leaves page unchanged,
                        // so the same page is retried.
                        page += 1;
                        view.onNextPageSuccess(t);
                    } else {
                        view.onNextPageError(t);
                    }
                }
            }
        });
    }
}
