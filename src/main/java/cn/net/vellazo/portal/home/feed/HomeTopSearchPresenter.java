/*
 * Pages through the home top-search topic list at twenty items per request, using the page counter
 * inherited from TopSearchPresenterBase. loadFirstPage resets the counter and caches each
 * successful first page as JSON under "home_top_search_data_new". loadNextPage continues from
 * wherever the counter stands, and loadCache shows the stored first page. Parameters go out as an
 * encrypted map body, and the caller's map is changed in place with the paging keys.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeTopSearchBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class HomeTopSearchPresenter extends TopSearchPresenterBase {

    private final CacheDao cache;

    public HomeTopSearchPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    public void loadFirstPage(Map<String, String> params) {
        // After this reset, a successful reply moves page to 2, and that is what lets loadNextPage
        // send requests.
        page = 1;
        params.put("page_no", String.valueOf(page));
        params.put("page_size", String.valueOf(20));
        subscribe2(getSecondaryApi().getHomeTopTitleSearch(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<HomeTopSearchBean.TopicListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<HomeTopSearchBean.TopicListBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // Only the first page is cached, so loadCache restores the top of the list
                        // and none of the later pages.
                        cache.put("home_top_search_data_new", JsonUtils.toJson(listBaseResponse.getResult()));
                        // The counter advances only on success; a failed first request leaves it
                        // at 1, so loadNextPage stays blocked until a first page succeeds.
                        page++;
                        view.showHotTopics(listBaseResponse);
                    } else {
                        view.showTopTopics(listBaseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onLoadError(msg);
                }
            }
        });
    }

    public void loadNextPage(Map<String, String> params) {
        // Returns without a request while page is 1 or lower, which holds after loadFirstPage
        // resets it and before that call's reply succeeds.
        if (page <= 1) {
            return;
        }
        // Example: after one successful first page, page is 2, so this asks for page_no 2 with
        // page_size 20, and a successful reply moves the counter to 3.
        params.put("page_no", String.valueOf(page));
        params.put("page_size", String.valueOf(20));
        subscribe2(getSecondaryApi().getHomeTopTitleSearch(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<HomeTopSearchBean.TopicListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HomeTopSearchBean.TopicListBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        page++;
                        view.showTopicBanners(listBaseResponse);
                    } else {
                        view.showNewTopics(listBaseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onLoadError(msg);
                }
            }
        });
    }

    public void loadCache() {
        String json = cache.getValue("home_top_search_data_new");
        // An absent or empty cache shows nothing; otherwise the stored JSON is parsed as a list of
        // TopicListBean.
        if (view != null && !TextUtils.isEmpty(json)) {
            view.showTopicList(JsonUtils.fromJsonList(json, HomeTopSearchBean.TopicListBean.class));
        }
    }
}
