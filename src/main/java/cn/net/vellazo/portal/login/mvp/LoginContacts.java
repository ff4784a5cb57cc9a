package cn.net.vellazo.portal.login.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

/**
 * Contract between the login screen (account, SMS code, QQ, WeChat, Weibo) and its presenter.
 */
public interface LoginContacts {

    interface IView extends BaseMvp.BaseView<UserBean> {
        void onSuccessGetVerity(BaseResponse response);

        void onFailGetVerity(BaseResponse response);

        void onSuccessPhoneLogin(BaseResponse<UserBean> response);

        void onFailPhoneLogin(BaseResponse<UserBean> response);

        void onSuccessAccountLogin(BaseResponse<UserBean> response);

        void onFailAccountLogin(BaseResponse<UserBean> response);

        void onSuccessQQLogin(BaseResponse<UserBean> response);

        void onFailQQLogin(BaseResponse<UserBean> response);

        void onSuccessWechatLogin(BaseResponse<UserBean> response);

        void onFailWechatLogin(BaseResponse<UserBean> response);

        void onSuccessSinaLogin(BaseResponse<UserBean> response);

        void onFailSinaLogin(BaseResponse response);

        void onSuccessNIMLogin(BaseResponse response);

        void onFailNIMLogin(BaseResponse response);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getVerity(Map<String, String> map);

        public abstract void loginPhone(Map<String, String> map);

        public abstract void loginAccount(Map<String, String> map);

        public abstract void loginQQ(Map<String, String> map);

        public abstract void loginWechat(Map<String, String> map);

        public abstract void loginSina(Map<String, String> map);

        public abstract void loginNIM(Map<String, String> map);
    }
}
