/*
 * Abstract base that binds the list presenter to NewJewelRankingView for its subclasses.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class JewelRankingBasePresenter extends ListPresenter<NewJewelRankingView> {

    public JewelRankingBasePresenter(Context context) {
        super(context);
    }
}
