/*
 * Abstract list presenter base typed to JewelRankingView, passing the context straight to
 * ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class RankingBasePresenter extends ListPresenter<JewelRankingView> {
    public RankingBasePresenter(Context mContext) {
        super(mContext);
    }
}
