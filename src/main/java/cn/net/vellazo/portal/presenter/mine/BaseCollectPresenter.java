/*
 * Abstract list presenter that fixes the view type to CollectView; subclasses add the requests.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseCollectPresenter extends ListPresenter<CollectView> {

    protected BaseCollectPresenter(Context context) {
        super(context);
    }

}
