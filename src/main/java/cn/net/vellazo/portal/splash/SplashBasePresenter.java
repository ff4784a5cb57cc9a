/*
 * Abstract base that fixes the splash presenter's view type to SplashView. It passes the context
 * to BasePresenter and adds nothing else.
 */
package cn.net.vellazo.portal.splash;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class SplashBasePresenter extends BasePresenter<SplashView> {
    public SplashBasePresenter(Context context) {
        super(context);
    }
}
