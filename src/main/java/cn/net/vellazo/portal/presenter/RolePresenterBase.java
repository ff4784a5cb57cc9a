package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class RolePresenterBase extends BasePresenter<RoleView> {
    protected RolePresenterBase(Context context) {
        super(context);
    }
}
