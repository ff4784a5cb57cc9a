/*
 * Fetches a circle's notices and caches each successful result as JSON. The cache key is built
 * from the circle id that Cfsp holds under circleNoticeId. disposeAll reads that same key back and
 * shows the cached notice, so it finds data only after fetchNotice has succeeded for the current
 * id.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleNoticeBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.Map;

public class CircleNoticePresenter extends CircleNoticePresenterBase {

    public CircleNoticePresenter(Context context) {
        super(context);
    }

    /**
     * The cache store obtained from DaoProvider; fetchNotice writes to it and disposeAll reads
     * from it.
     */
    private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

    /**
     * 获取圈子通知
     *
     * @param params
     */
    public void fetchNotice(Map<String, String> params) {
        final int noticeId = Cfsp.getInstance().getInt("circleNoticeId");
        // Unlike the object-body requests in the sibling presenters, these string params are sent
        // through buildEncryptedMapBody.
        subscribe2(getSecondaryApi().getCircleAnnouncement(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<CircleNoticeBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleNoticeBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // The id is read when the request is made, so the result is stored under the
                    // requested circle even if the id changes before the response arrives.
                    int circleId = noticeId;
                    // For circle id 12, the key is CIRCLE_NOTICE_DATA followed by 12, the same key
                    // disposeAll reads while the stored id stays 12.
                    cache.put(SpKeys.CIRCLE_NOTICE_DATA + circleId, JsonUtils.toJson(response.getResult()));
                    view.showNoticeList(response);
                } else {
                    view.onRefreshFail(response);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.onError(msg, true);
            }
        });
    }


    /**
     * Shows nothing when no view is attached or when the cache holds no non-empty value for the
     * current id. Otherwise the stored JSON is parsed back into a CircleNoticeBean and passed to
     * showNotice.
     */
    public void disposeAll() {
        int circleId = Cfsp.getInstance().getInt("circleNoticeId");
        String resultString = cache.getValue(SpKeys.CIRCLE_NOTICE_DATA + circleId);
        if (view != null) {
            if (!TextUtils.isEmpty(resultString)) {
                view.showNotice(JsonUtils.fromJson(resultString, CircleNoticeBean.class));
            }
        }
    }
}
