/*
 * Abstract presenter base that ties BasePresenter to UserInfoView and passes the context straight
 * to its parent.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ActivityBasePresenter extends BasePresenter<UserInfoView> {

    protected ActivityBasePresenter(Context mContext) {
        super(mContext);
    }

}
