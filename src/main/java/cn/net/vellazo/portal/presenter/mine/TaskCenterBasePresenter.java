/*
 * Abstract list presenter base typed to RaffleView, passing the context straight to ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class TaskCenterBasePresenter extends ListPresenter<RaffleView> {

    public TaskCenterBasePresenter(Context context) {
        super(context);
    }


}
