package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseBindThirdPresenter extends BasePresenter<BindThirdView> {
    protected BaseBindThirdPresenter(Context context) {
        super(context);
    }
}
