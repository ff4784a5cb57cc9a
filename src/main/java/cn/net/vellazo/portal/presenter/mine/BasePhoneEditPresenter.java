/*
 * Abstract presenter bound to PhoneEditView, built on BasePresenter rather than ListPresenter; it
 * only forwards the context.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BasePhoneEditPresenter extends BasePresenter<PhoneEditView> {

    public BasePhoneEditPresenter(Context context) {
        super(context);
    }

}
