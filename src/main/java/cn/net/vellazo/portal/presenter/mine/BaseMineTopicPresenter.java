/*
 * Abstract list presenter bound to UserPhoneTypeView; it only forwards the context to
 * ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseMineTopicPresenter extends ListPresenter<UserPhoneTypeView> {

    public BaseMineTopicPresenter(Context context) {
        super(context);
    }


}
