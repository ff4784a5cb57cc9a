/*
 * Abstract base that ties share presenters to the ShareView callbacks and only passes the context
 * up.
 */
package cn.net.vellazo.portal.share.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseSharePresenter extends BasePresenter<ShareView> {

    protected BaseSharePresenter(Context context) {
        super(context);
    }

}
