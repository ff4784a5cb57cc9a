/*
 * Ties BasePresenter, not ListPresenter, to MineMyPhoneTypeView, so subclasses get this view
 * without the list base class.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class MineMyPhoneTypeBasePresenter extends BasePresenter<MineMyPhoneTypeView> {

    protected MineMyPhoneTypeBasePresenter(Context context) {
        super(context);
    }
}
