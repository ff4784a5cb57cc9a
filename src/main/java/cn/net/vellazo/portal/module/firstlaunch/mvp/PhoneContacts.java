/*
 * Defines the contract for the phone step: the presenter fetches hobby info and phone info, and
 * the view receives each response or an error string. Unlike HobbyContacts, the presenter methods
 * accept any Map rather than only a HashMap.
 */
package cn.net.vellazo.portal.module.firstlaunch.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.PhoneBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface PhoneContacts {
    interface IView extends BaseMvp.BaseView {
        void onOkGetHobbyInfo(BaseResponse<List<HobbyBean>> hobbyBeans);

        void onNotOkGetHobbyInfo(String returnString);

        void onOkGetPhoneInfo(BaseResponse<PhoneBean> phoneBean);

        void onNotOkGetPhoneInfo(String returnString);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getHobbyInfo(Map<String, Object> requestParams);

        public abstract void getPhoneInfo(Map<String, Object> requestParams);
    }
}
