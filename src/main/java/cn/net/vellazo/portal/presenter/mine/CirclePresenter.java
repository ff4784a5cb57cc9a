/*
 * Fetches a user's circle lists and circle message settings from the secondary API and hands each
 * reply to the attached CircleView. Every request goes through subscribe2 with its parameter map
 * built by buildEncryptedMapBody. Each observer checks that a view is still attached before
 * calling it, so a reply that arrives after detach is dropped. Transport failures all go to
 * onError with true. loadCircles also stores a successful list as JSON, which disposeAll later
 * reads back to show cached circles.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CirclePresenter extends CircleBasePresenter {

    /**
     * Cache obtained from DaoProvider; in this class only the MINE_MY_CIRCLE_LIST_DATA entry is
     * used, written by loadCircles and read by disposeAll.
     */
    private final CacheDao cache;

    public CirclePresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * A successful reply that reaches an attached view is cached, and every reply is then passed
     * whole to onCircleLoaded, which has to check isSuccess itself.
     */
    public void loadCircles(Map<String, String> params) {
        subscribe2(getSecondaryApi().listSocialCircle(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        // The list is stored as JSON before the view sees it, so a later
                        // disposeAll shows this same list; a failed reply leaves the previous
                        // cache entry in place.
                        cache.put(SpKeys.MINE_MY_CIRCLE_LIST_DATA, JsonUtils.toJson(result.getResult()));
                    }
                    view.onCircleLoaded(result);
                }
            }
        });
    }

    /**
     * Uses the same listSocialCircle endpoint as loadCircles but neither caches nor checks
     * isSuccess, so every reply, failed ones included, goes to onOtherCirclesLoaded.
     */
    public void loadOtherCircles(Map<String, String> params) {
        subscribe2(getSecondaryApi().listSocialCircle(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result) {
                if (view != null) {
                    view.onOtherCirclesLoaded(result);
                }
            }
        });
    }

    /**
     * Sends the settings map to saveCircleSetting and passes the whole reply, successful or not,
     * to onCircleSettingSaved.
     */
    public void saveCircleSetting(Map<String, String> params) {
        subscribe2(getSecondaryApi().saveCircleSetting(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if (view != null) {
                    view.onCircleSettingSaved(result);
                }
            }
        });
    }

    /**
     * Asks listLeaguerMessageStatus for notice settings; the reply reaches onCircleNoticesLoaded
     * unchecked, so the view must test isSuccess.
     */
    public void loadCircleNotices(Map<String, String> params) {
        subscribe2(getSecondaryApi().listLeaguerMessageStatus(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<SettingCircleNoticeBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if (view != null) {
                    view.onCircleNoticesLoaded(result);
                }
            }
        });
    }

    /**
     * Posts to the messageSettings endpoint; the unchecked reply is delivered to the view through
     * onCircleSettingDeleted.
     */
    public void updateCircleSetting(Map<String, String> params) {
        subscribe2(getSecondaryApi().messageSettings(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if (view != null) {
                    view.onCircleSettingDeleted(result);
                }
            }
        });
    }


    /**
     * Makes no request. It reads the JSON list cached by loadCircles and, when a view is attached
     * and the entry is non-empty, parses it into beans for showCachedCircles. If nothing was ever
     * cached, the view is not called.
     */
    public void disposeAll() {
        String circleListData = cache.getValue(SpKeys.MINE_MY_CIRCLE_LIST_DATA);
        if (view != null && !TextUtils.isEmpty(circleListData)) {
            view.showCachedCircles(JsonUtils.fromJsonList(circleListData, CircleOtherPeopleCircleDataBean.class));
        }
    }


}
