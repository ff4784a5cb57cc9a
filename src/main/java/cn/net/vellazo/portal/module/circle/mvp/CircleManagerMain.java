/*
 * Contract between a circle-management screen and its presenter: three requests in AbPresenter,
 * each answered through IView callbacks.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface CircleManagerMain {
    /**
     * The drop-out failure callback carries no message, while the status and count failures pass
     * one.
     */
    interface IView extends BaseMvp.BaseView {
        void onSuccessChangeStatus();

        void onDropOutCircleSuccess();

        void onDropOutCircleFailure();

        void onFailureChangeStatus(String err);

        void onGetPublishCountSuccess(int count);

        void onGetPublishCountFailure(String err);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void changeStatus(Map<String, Object> params);

        abstract void dropOutCircle(Map<String, Object> params);

        abstract void getMyPublishCount(Map<String, Object> params);

    }
}
