/*
 * Fetches the jewel ranking list in one request and keeps the latest successful result in the
 * cache, from which disposeAll can redraw the view without a network call.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;

public class JewelRankingPresenter extends RankingBasePresenter {
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public JewelRankingPresenter(Context context) {
        super(context);
    }


    /**
     * Reads the cached ranking; nothing reaches the view when no successful load has stored data
     * yet or the view is detached.
     */
    public void disposeAll() {
        String json = cache.getValue("SP_JEWEL_RANKING_DATA");
        if (null != view && !TextUtils.isEmpty(json)) {
            view.showCachedJewelRanking(JsonUtils.fromJsonList(json, JewelRankingBean.class));
        }
    }

    public void loadRanking() {
        // The body is built from null instead of a caller map and no page fields are added, so no
        // paging state is sent or changed here.
        subscribe2(getSecondaryApi().getJewelRankingBeanList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<List<JewelRankingBean>>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onError(msg, true);
                }
            }

            @Override public void onSuccess(BaseResponse<List<JewelRankingBean>> listBaseResponse) {
                if (null != view) {
                    if (listBaseResponse.isSuccess()) {
                        view.showJewelRanking(listBaseResponse.getResult());
                        // Written after the view is updated and only on success, so a failed or
                        // rejected load keeps the previously cached list.
                        cache.put("SP_JEWEL_RANKING_DATA", JsonUtils.toJson(listBaseResponse.getResult()));
                    } else {
                        view.onJewelRankingFailed(listBaseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

}
