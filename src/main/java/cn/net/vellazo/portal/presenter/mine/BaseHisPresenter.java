/*
 * Abstract list presenter bound to HisView, passing the context straight to ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseHisPresenter extends ListPresenter<HisView> {
    public BaseHisPresenter(Context context) {
        super(context);
    }
}
