/*
 * Abstract list presenter whose view type is IncomeDetailView; it only forwards the context to
 * ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseCirclePresenter extends ListPresenter<IncomeDetailView> {
    protected BaseCirclePresenter(Context context) {
        super(context);
    }
}
