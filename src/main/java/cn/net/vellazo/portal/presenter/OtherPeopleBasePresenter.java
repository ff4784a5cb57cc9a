/*
 * Fixes the shared presenter base's view type to OtherPeopleView, so subclasses reach its
 * callbacks directly.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class OtherPeopleBasePresenter extends BasePresenter<OtherPeopleView> {

    protected OtherPeopleBasePresenter(Context context) {
        super(context);
    }
}
