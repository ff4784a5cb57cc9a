/*
 * Abstract list presenter base typed to RafflePopView, passing the context straight to
 * ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class RaffleBasePresenter extends ListPresenter<RafflePopView>{

    public RaffleBasePresenter(Context mContext) {
        super(mContext);
    }

}
