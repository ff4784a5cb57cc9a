/*
 * Handles notice requests through the secondary API in two groups. submitNotice, loadNoticeList
 * and setAllRead send String maps encrypted by buildEncryptedMapBody and do not touch the page
 * counter. refreshNotices and loadMoreNotices page through getGfanNoticeList using the inherited
 * page counter and Object maps built by buildObjectBody. They put page and pageSize into the map
 * as boxed integers, not strings. The counter rises only after a successful reply while a view is
 * attached. In every callback, a transport failure goes to onError with its flag set to true, and
 * a server reply is split by isSuccess.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.NewNoticeListBean;

import java.util.List;
import java.util.Map;

public class NoticePresenter extends NoticePresenterBase {

    public NoticePresenter(Context context) {
        super(context);
    }

    /**
     * Posts the caller's map to deleteMessage. The reply is untyped, so the view learns only
     * whether it succeeded.
     */
    public void submitNotice(Map<String, String> map) {
        subscribe2(getSecondaryApi().deleteMessage(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onSubmitSuccess(t);
                    } else {
                        view.onSubmitError(t);
                    }
                }
            }
        });
    }

    /**
     * Fetches the list without paging keys, using whatever the caller put in the map.
     */
    public void loadNoticeList(Map<String, String> map) {
        subscribe2(getSecondaryApi().getGfanNoticeList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<NewNoticeListBean>>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<NewNoticeListBean>> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onListSuccess(t);
                    } else {
                        view.onListError(t);
                    }
                }
            }
        });
    }

    /**
     * Marks all of the user's notices read. The view gets the list as loadNoticeList gives it.
     */
    public void setAllRead(Map<String, String> map) {
        subscribe2(getSecondaryApi().readAllMessages(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<NewNoticeListBean>>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<NewNoticeListBean>> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        // This is the same callback loadNoticeList uses, so the view cannot tell
                        // which of the two calls produced the list.
                        view.onListSuccess(t);
                    } else {
                        view.onListError(t);
                    }
                }
            }
        });
    }

    /**
     * Resets the counter to 1 and requests page 1, overwriting any paging keys already in the
     * caller's map.
     */
    public void refreshNotices(Map<String, Object> map) {
        page = 1;
        // These are stored as boxed Integer values, unlike the string values the encrypted calls
        // in other presenters use.
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getGfanNoticeList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<NewNoticeListBean>>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<NewNoticeListBean>> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        // Advances only when a view is attached. After page 1 succeeds, page is 2
                        // and the next loadMoreNotices sends pageNum 2.
                        page += 1;
                        view.onRefreshSuccess4(t);
                    } else {
                        view.onRefreshError4(t);
                    }
                }
            }
        });
    }

    public void loadMoreNotices(Map<String, Object> map) {
        // Blocks load-more until refreshNotices has succeeded, since page stays at 1 until that
        // reply.
        if (page <= 1) {
            return;
        }
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getGfanNoticeList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<NewNoticeListBean>>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<NewNoticeListBean>> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        // After page 2 succeeds, page becomes 3. A failed load leaves page
                        // unchanged, so the next call retries the same page.
                        page += 1;
                        view.onLoadMoreSuccess(t);
                    } else {
                        view.onLoadMoreError(t);
                    }
                }
            }
        });
    }
}
