/*
 * Abstract base that binds presenters of welfare labels to a WelfareLabelView.
 */
package cn.net.vellazo.portal.welfare.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class WelfareLabelBasePresenter extends BasePresenter<WelfareLabelView>
{
    protected WelfareLabelBasePresenter(Context context)
    {
        super(context);
    }
}
