/*
 * Abstract base that fixes the base presenter's view type to PersonalCenterView for its
 * subclasses.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ProfileBasePresenter extends BasePresenter<PersonalCenterView> {

    protected ProfileBasePresenter(Context context) {
        super(context);
    }

}
