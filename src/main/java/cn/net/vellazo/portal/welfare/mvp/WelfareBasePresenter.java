/*
 * Abstract base that binds presenters of the welfare list to a WelfareView.
 */
package cn.net.vellazo.portal.welfare.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class WelfareBasePresenter extends BasePresenter<WelfareView>
{
    protected WelfareBasePresenter(Context context)
    {
        super(context);
    }
}
