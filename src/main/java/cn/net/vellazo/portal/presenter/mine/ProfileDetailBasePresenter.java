/*
 * Abstract base that binds the base presenter to SettingView for its subclasses.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ProfileDetailBasePresenter extends BasePresenter<SettingView> {
    protected ProfileDetailBasePresenter(Context context) {
        super(context);
    }
}
