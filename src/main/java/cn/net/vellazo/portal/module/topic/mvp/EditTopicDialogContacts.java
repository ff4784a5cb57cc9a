/*
 * Declares the contract for a topic dialog: a presenter with deleteTopic taking a parameter map,
 * and a view with no-argument delete success and failure callbacks.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface EditTopicDialogContacts {

    interface IView extends BaseMvp.BaseView {

        void onDeleteTopicSuccess();

        void onDeleteTopicFailure();

    }

    /**
     * Extends the untyped RxPresenter, not RxLoadPresenter bound to IView as the other contracts
     * do.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void deleteTopic(Map<String, Object> params);

    }

}
