/*
 * Contract for submitting the chosen sex: the presenter sends a parameter map, and the view hears
 * either plain success or an error string taken from the reply.
 */
package cn.net.vellazo.portal.module.firstlaunch.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.HashMap;

public interface SexContacts {
    interface IView extends BaseMvp.BaseView {
        void onOkCommitSex();

        void onNotOkCommitSex(String returnString);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void commitSex(HashMap<String, Object> requestParams);
    }
}
