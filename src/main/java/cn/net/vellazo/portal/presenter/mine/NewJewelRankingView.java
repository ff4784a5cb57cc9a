/*
 * View contract for jewel rankings: the list callback comes from DataCallback, while the newer
 * ranking arrives as one object, fresh or cached, with its own error path.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.JewelRankingNewBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface NewJewelRankingView extends DataCallback<List<JewelRankingBean>> {

    void showNewRanking(JewelRankingNewBean data);

    void showCachedNewRanking(JewelRankingNewBean data);

    void showNewRankingError(String msg);
}
