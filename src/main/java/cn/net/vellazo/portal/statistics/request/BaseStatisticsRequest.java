package cn.net.vellazo.portal.statistics.request;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;

/**
 * Adds nothing beyond passing the context to BasePresenter<PageView>.
 */
public abstract class BaseStatisticsRequest extends BasePresenter<PageView> {

    protected BaseStatisticsRequest(Context context) {
        super(context);
    }

}
