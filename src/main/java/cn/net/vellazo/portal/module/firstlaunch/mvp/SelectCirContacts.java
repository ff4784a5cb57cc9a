/*
 * Contract for submitting the chosen circles: the presenter takes a JSONArray, such as one built
 * by Reserved3Adapter.getSelectCircles, and the view hears success or an error string.
 */
package cn.net.vellazo.portal.module.firstlaunch.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import com.alibaba.fastjson.JSONArray;

public interface SelectCirContacts {
    interface IView extends BaseMvp.BaseView {
        void onOkCommitCircle();

        void onNotOkCommitCircle(String returnString);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void commitCircle(JSONArray requestParams);
    }
}
