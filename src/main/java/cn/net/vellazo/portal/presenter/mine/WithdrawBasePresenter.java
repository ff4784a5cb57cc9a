/*
 * Ties ListPresenter to WithdrawRecordView, and through it supplies the page and pageSize fields
 * that WithdrawRecordPresenter uses.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class WithdrawBasePresenter extends ListPresenter<WithdrawRecordView> {
    protected WithdrawBasePresenter(Context context) {
        super(context);
    }
}
