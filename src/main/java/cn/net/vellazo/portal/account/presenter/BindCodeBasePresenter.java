/*
 * Abstract base that fixes BasePresenter's view type to BindCodeView, so the view
 * BindCodePresenter calls has that interface.
 */
package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BindCodeBasePresenter extends BasePresenter<BindCodeView> {
    protected BindCodeBasePresenter(Context context) {
        super(context);
    }
}
