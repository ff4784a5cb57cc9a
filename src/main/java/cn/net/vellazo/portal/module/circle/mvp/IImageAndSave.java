/*
 * Declares a view contract with no callbacks of its own and an abstract presenter that only passes
 * its context to the Rx base presenter.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

public interface IImageAndSave {

    interface IView extends BaseMvp.BaseView {

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }
    }

}
