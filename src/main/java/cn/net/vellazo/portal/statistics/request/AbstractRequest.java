package cn.net.vellazo.portal.statistics.request;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

/**
 * Passes the context to BasePresenter<Object> and adds nothing else.
 */
public abstract class AbstractRequest extends BasePresenter<Object> {

    public AbstractRequest(Context context) {
        super(context);
    }
}
