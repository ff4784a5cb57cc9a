/*
 * Defines the contract between the main screen's presenter and its view: four requests the
 * presenter must start, and the callbacks it reports through. The view's type argument is the
 * startup ad payload, which MainPresent delivers through the inherited refresh callbacks.
 */
package cn.net.vellazo.portal.module.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BnfStartupAdPageDto;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.bean.PhoneBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MainContacts {
    /**
     * Binding RxPresenter to IView makes mView expose these callbacks inside every subclass.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<MainContacts.IView> {
        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getAd();

        public abstract void getMessageCount(Map<String,String> map);

        public abstract void getHobbyInfo();

        public abstract void verCodeUpdate(Map<String,String> map);
    }

    interface IView extends BaseMvp.BaseView<BnfStartupAdPageDto> {

        void onGetMessageCountSuccess(BaseResponse<MsgCountBean> baseResponse);

        /**
         * Takes no arguments, so the view learns neither the response nor a reason.
         */
        void onGetMessageCountFailure();

        void onOkGetPhoneInfo(BaseResponse<PhoneBean> baseResponse);

        void onNotOkGetPhoneInfo(String reason);

        void onOkGetHobbyInfo(BaseResponse<List<HobbyBean>> baseResponse);

        /**
         * Receives just the server's status reason text, not the whole response.
         */
        void onNotOkGetHobbyInfo(String reason);

        void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> baseResponse);

    }
}
