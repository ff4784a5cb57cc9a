package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

/**
 * The view type is Object, so subclasses must cast before calling view methods.
 */
public abstract class ObjectBasePresenter extends BasePresenter<Object> {

    protected ObjectBasePresenter(Context context) {
        super(context);
    }
}
