/*
 * Fetches the newer jewel ranking as one object, shows it, and stores it in the cache under its
 * own key so disposeAll can show the last successful result.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.JewelRankingNewBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

public class NewJewelRankingPresenter extends JewelRankingBasePresenter {
    /**
     * Cache store shared by the success callback and disposeAll.
     */
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public NewJewelRankingPresenter(Context context) {
        super(context);
    }

    public void disposeAll() {
        String json = cache.getValue("SP_JEWEL_RANKING_NEW_DATA");
        if (null != view && !TextUtils.isEmpty(json)) {
            // Parsed as a single JewelRankingNewBean with fromJson, matching the single object
            // written by loadNewRanking, not as a list.
            view.showCachedNewRanking(JsonUtils.fromJson(json, JewelRankingNewBean.class));
        }
    }

    public void loadNewRanking() {
        subscribe2(getSecondaryApi().jewelRankingV2(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<JewelRankingNewBean>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onError(msg, true);
                }
            }

            @Override public void onSuccess(BaseResponse<JewelRankingNewBean> jewelRankingNewBeanBaseResponse) {
                if (null != view) {
                    if (jewelRankingNewBeanBaseResponse.isSuccess()) {
                        // Advances the inherited page counter on each success; the request body is
                        // built from null and carries no page number.
                        page++;
                        view.showNewRanking(jewelRankingNewBeanBaseResponse.getResult());
                        // Written only on success and after the view is updated, so a failed or
                        // rejected response keeps the earlier cache entry.
                        cache.put("SP_JEWEL_RANKING_NEW_DATA", JsonUtils.toJson(jewelRankingNewBeanBaseResponse.getResult()));
                    } else {
                        view.showNewRankingError(jewelRankingNewBeanBaseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

}
