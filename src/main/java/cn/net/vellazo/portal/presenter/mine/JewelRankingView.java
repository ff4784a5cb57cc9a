/*
 * Callbacks for a jewel ranking list, receiving live results, a failure message, or a list
 * restored from cache.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface JewelRankingView extends DataCallback<List<JewelRankingBean>> {
    void showJewelRanking(List<JewelRankingBean> result);

    void onJewelRankingFailed(String msg);

    void showCachedJewelRanking(List<JewelRankingBean> data);
}
