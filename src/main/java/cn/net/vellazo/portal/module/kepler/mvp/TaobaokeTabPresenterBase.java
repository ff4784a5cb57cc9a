/*
 * Abstract base binding the main shop presenter to TaobaokeTabView through BasePresenter, with no
 * methods declared.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class TaobaokeTabPresenterBase extends BasePresenter<TaobaokeTabView> {

    protected TaobaokeTabPresenterBase(Context context) {
        super(context);
    }

}
