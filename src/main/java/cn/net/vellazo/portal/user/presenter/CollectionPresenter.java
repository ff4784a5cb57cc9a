/*
 * Pages through a message list from getMsgList and separately posts updateAllMessages.
 * loadFirstPage resets the inherited page counter to 1. loadNextPage reuses that counter. The
 * counter rises only after a successful reply while a view is attached, so it always holds the
 * number of the next page to request. After loadFirstPage sets page to 1, loadNextPage returns
 * early until that request succeeds and raises page to 2. Both paging calls write their page
 * values as strings into the caller's map, changing it in place.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;

import java.util.List;
import java.util.Map;

public class CollectionPresenter extends CollectionPresenterBase {

    public CollectionPresenter(Context context) {
        super(context);
    }

    /**
     * Fetches page 1, replacing any pageNum or pageSize the caller already put in the map.
     */
    public void loadFirstPage(Map<String, Object> map) {
        // Resets the counter before the request so a later loadNextPage is blocked until this
        // reply succeeds.
        page = 1;
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getMsgList(RequestBodyBuilder.getInstance().buildObjectBody(map)),
                new ResponseObserver<BaseResponse<List<LikeAndCollectionBean>>>() {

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
                        // The increment sits inside the view check, so a success with no view
                        // attached leaves page unchanged. After page 1 succeeds, page is 2 and the
                        // next loadNextPage sends pageNum "2".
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
        // Blocks paging until a first page has succeeded, since page is 1 right after
        // loadFirstPage and stays there on failure.
        if (page <= 1) {
            return;
        }
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getMsgList(RequestBodyBuilder.getInstance().buildObjectBody(map)),
                new ResponseObserver<BaseResponse<List<LikeAndCollectionBean>>>() {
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
                        // After page 2 succeeds, page becomes 3. A failed next page leaves page
                        // unchanged, so calling again retries the same page.
                        page += 1;
                        view.onNextPageSuccess(t);
                    } else {
                        view.onNextPageError(t);
                    }
                }
            }
        });
    }

    /**
     * Posts the map to updateAllMessages without touching page or the map's paging keys.
     */
    public void loadStatus(Map<String, Object> map) {
        subscribe2(getSecondaryApi().updateAllMessages(RequestBodyBuilder.getInstance().buildObjectBody(map)),
                new ResponseObserver<BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onFailure(String error) {
                // Status query failures are not reported to the view.
            }

            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> t) {
                if (view != null) {
                    // A reply that is not a success is also dropped without telling the view.
                    if (t.isSuccess()) {
                        view.onStatusSuccess(t);
                    }
                }
            }
        });
    }
}
