/*
 * Defines the contract between the hobby screen and its presenter. The presenter sends hobby
 * commits and hobby lookups, and for each request the view receives either the successful response
 * or an error string.
 */
package cn.net.vellazo.portal.module.firstlaunch.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.SelectCirBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;

public interface HobbyContacts {

    interface IView extends BaseMvp.BaseView {
        void onCommitHobbiesOk(BaseResponse<List<SelectCirBean>> circleBeans);

        void onNotCommitHobbiesOk(String returnString);

        void onOkGetHobbyInfo(BaseResponse<List<HobbyBean>> hobbyBeans);

        void onNotOkGetHobbyInfo(String returnString);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }
        /**
         * Both requests take a parameter map, which the implementation turns into the request
         * body.
         */
        public abstract void commitHobbies(HashMap<String, Object> requestParams);

        public abstract void getHobbyInfo(HashMap<String, Object> requestParams);
    }
}
