/*
 * Abstract base that binds the list presenter to RecentIncomesView for its subclasses.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class RecentIncomesBasePresenter extends ListPresenter<RecentIncomesView> {
    protected RecentIncomesBasePresenter(Context context) {
        super(context);
    }
}
