/*
 * Ties ListPresenter to DiamondsView, so DiamondsPresenter reports through that view type.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class DiamondsBasePresenter extends ListPresenter<DiamondsView> {

    protected DiamondsBasePresenter(Context context) {
        super(context);
    }
}
