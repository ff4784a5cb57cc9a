/*
 * Fixes the shared presenter base's view type to CEBaseinfoView, so subclasses call its callbacks
 * without casting.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class CEBaseinfoBasePresenter extends BasePresenter<CEBaseinfoView> {

    protected CEBaseinfoBasePresenter(Context context) {
        super(context);
    }
}
