package cn.net.vellazo.portal.statistics.request;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

/**
 * Adds nothing beyond passing the context to BasePresenter<Object>.
 */
public abstract class BaseStatisticsRequest extends BasePresenter<Object> {

    protected BaseStatisticsRequest(Context context) {
        super(context);
    }

}
