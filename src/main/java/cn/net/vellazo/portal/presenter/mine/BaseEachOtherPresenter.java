/*
 * Abstract list presenter bound to EachOtherView; it only forwards the context to ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseEachOtherPresenter extends ListPresenter<EachOtherView> {

    public BaseEachOtherPresenter(Context context) {
        super(context);
    }
}
