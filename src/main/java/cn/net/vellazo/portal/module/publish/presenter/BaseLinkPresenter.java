/*
 * Base presenter type that fixes the view to LinkView, so subclasses call link methods on view.
 */
package cn.net.vellazo.portal.module.publish.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseLinkPresenter extends BasePresenter<LinkView> {
    protected BaseLinkPresenter(Context context) {
        super(context);
    }
}
