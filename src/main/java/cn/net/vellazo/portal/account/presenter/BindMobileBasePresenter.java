/*
 * Abstract base that types BasePresenter's view as BindMobileView for BindMobilePresenter and
 * forwards the context unchanged.
 */
package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BindMobileBasePresenter extends BasePresenter<BindMobileView> {
    protected BindMobileBasePresenter(Context context) {
        super(context);
    }
}
