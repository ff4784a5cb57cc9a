/*
 * Loads two paged user lists, one through getCommonConcernModeList and one through
 * otherUserMutualFans, and pushes each page to the view. Both loaders share the inherited page
 * counter: a fresh load resets it to 1, each successful response advances it, and load-more
 * requests send its current value. Only first-page results are written to the cache, each list
 * under its own key. disposeAll and loadCachedInterMore read those keys back, so the view can show
 * the last stored first page before a network result arrives.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CommonConcernMoreBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CommonConcernPresenter extends CommonConcernBasePresenter {
    /**
     * Cache store whose keys, written in the success callbacks, are the same ones read by
     * disposeAll and loadCachedInterMore.
     */
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public CommonConcernPresenter(Context context) {
        super(context);
    }

    /**
     * The caller's map is changed in place: pageNum and pageSize are added to it before it is
     * built into the request body.
     */
    public void loadCommonMore(Map<String, Object> parames, boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
        parames.put("pageNum", page);
        parames.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getCommonConcernModeList(RequestBodyBuilder.getInstance().buildObjectBody(parames)), new ResponseObserver<BaseResponse<List<CommonConcernMoreBean>>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onLoadError(msg);
                }
            }

            @Override public void onSuccess(BaseResponse<List<CommonConcernMoreBean>> commonConcernMoreBeanBaseResponse) {
                if (null != view) {
                    if (commonConcernMoreBeanBaseResponse.isSuccess()) {
                        // Only a fresh load replaces the cached list, so the cache holds page one
                        // and never an appended page.
                        if (!isLoadMore) {
                            cache.put("SP_HIS_COMMON_MORE_CACHE", JsonUtils.toJson(commonConcernMoreBeanBaseResponse.getResult()));
                        }
                        // Advanced only on success, so a failed or rejected request leaves page
                        // unchanged and the next load-more asks for the same page again; for
                        // example a fresh load sends pageNum 1, page becomes 2, and the next
                        // load-more sends 2.
                        page++;
                        view.showCommonList(commonConcernMoreBeanBaseResponse.getResult(), isLoadMore);
                    } else {
                        view.showCommonError(commonConcernMoreBeanBaseResponse.getErrorMsg(), isLoadMore);
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadCommonMore against the mutual-fans endpoint, with its own cache key but the
     * same page counter, so calls for the two lists must not be interleaved without a fresh load
     * in between.
     */
    public void loadInterMore(Map<String, Object> parames, boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
        parames.put("pageNum", page);
        parames.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().otherUserMutualFans(RequestBodyBuilder.getInstance().buildObjectBody(parames)), new ResponseObserver<BaseResponse<List<CommonConcernMoreBean>>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onLoadError(msg);
                }
            }

            @Override public void onSuccess(BaseResponse<List<CommonConcernMoreBean>> commonConcernMoreBeanBaseResponse) {
                if (null != view) {
                    if (commonConcernMoreBeanBaseResponse.isSuccess()) {
                        if (!isLoadMore) {
                            cache.put("SP_HIS_INTER_MORE_CACHE", JsonUtils.toJson(commonConcernMoreBeanBaseResponse.getResult()));
                        }
                        page++;
                        view.showCommonList(commonConcernMoreBeanBaseResponse.getResult(), isLoadMore);
                    } else {
                        view.showCommonError(commonConcernMoreBeanBaseResponse.getErrorMsg(), isLoadMore);
                    }
                }
            }
        });
    }

    /**
     * Shows the cached common list; a missing or empty cache entry, or a detached view, means no
     * call reaches the view.
     */
    public void disposeAll() {
        String json = cache.getValue("SP_HIS_COMMON_MORE_CACHE");
        if (null != view && !TextUtils.isEmpty(json)) {
            view.showCachedCommonList(JsonUtils.fromJsonList(json, CommonConcernMoreBean.class));
        }
    }

    /**
     * Counterpart of disposeAll for the mutual-fans list, reading the key written by
     * loadInterMore.
     */
    public void loadCachedInterMore() {
        String json = cache.getValue("SP_HIS_INTER_MORE_CACHE");
        if (null != view && !TextUtils.isEmpty(json)) {
            view.showCachedInterList(JsonUtils.fromJsonList(json, CommonConcernMoreBean.class));
        }

    }
}
