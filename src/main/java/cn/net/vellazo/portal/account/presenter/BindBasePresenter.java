/*
 * Abstract base that fixes BasePresenter's view type to UserInfoView; UserInfoPresenter extends it
 * and passes its context straight through.
 */
package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BindBasePresenter extends BasePresenter<UserInfoView> {
    protected BindBasePresenter(Context context) {
        super(context);
    }
}
