package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

/**
 * Base for presenters that report to a MobileCheckView; it adds nothing to BasePresenter.
 */
public abstract class MobileCheckBasePresenter extends BasePresenter<MobileCheckView> {
    protected MobileCheckBasePresenter(Context context) {
        super(context);
    }
}
