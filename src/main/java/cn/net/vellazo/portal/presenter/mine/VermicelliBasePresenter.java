/*
 * Abstract base that binds the list presenter to VermicelliView for its subclasses.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class VermicelliBasePresenter extends ListPresenter<VermicelliView> {

    public VermicelliBasePresenter(Context context) {
        super(context);
    }

}
