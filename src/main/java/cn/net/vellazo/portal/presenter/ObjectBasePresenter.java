package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;

/**
 * The view type is the bare PageView, so subclasses must cast before calling their own view methods.
 */
public abstract class ObjectBasePresenter extends BasePresenter<PageView> {

    protected ObjectBasePresenter(Context context) {
        super(context);
    }
}
