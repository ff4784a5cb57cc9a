/*
 * Contract between an auto-reply edit screen and its presenter. The presenter saves or deletes an
 * item from a parameter map and reports back through paired ok and not-ok view callbacks; a
 * rejection carries the server's message.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.HashMap;

public interface AutoReplyEditContacts {
    interface IView extends BaseMvp.BaseView {


        void onOkSaveItem();

        void onNotOkSaveItem(String message);

        void onOkDelItem();

        void onNotOkDelItem(String message);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void saveItem(HashMap<String, Object> params);

        public abstract void delItem(HashMap<String, Object> params);

    }
}
