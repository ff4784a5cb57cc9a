/*
 * Declares the contract for binding and unbinding a third-party account: the presenter takes a
 * request map and sends the request, and the view gets one success or failure callback per
 * outcome, alongside the load-view callbacks from BaseMvp.
 */
package cn.net.vellazo.portal.login.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BindThirdBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface SafetyConstacs {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessBindThird(BaseResponse<BindThirdBean> response);

        void onFailBindThird(BaseResponse<BindThirdBean> response);

        void onSuccessUnBindThird(BaseResponse<BindThirdBean> response);

        void onFailUnBindThird(BaseResponse<BindThirdBean> response);

    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getBindThird(Map<String, String> map);

        public abstract void getUnBindThird(Map<String, String> map);
    }
}
