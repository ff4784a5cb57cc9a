/*
 * Abstract base that fixes the list presenter's view type to CommonConcernView for its subclasses.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class CommonConcernBasePresenter extends ListPresenter<CommonConcernView> {

    public CommonConcernBasePresenter(Context context) {
        super(context);
    }
}
