package cn.net.vellazo.portal.statistics.request;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;

/**
 * Passes the context to BasePresenter<PageView> and adds nothing else.
 */
public abstract class AbstractRequest extends BasePresenter<PageView> {

    public AbstractRequest(Context context) {
        super(context);
    }
}
