/*
 * Declares the contract between the product screen and its presenter. The presenter's
 * getProductData takes request parameters and answers through the view's success or failure
 * callbacks.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ProductDataBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface ProductContacts {
    interface IView extends BaseMvp.BaseLoadView<List<ProductDataBean>> {
        //获取列表
        void onSuccessGetData(BaseResponse<List<ProductDataBean>> response);
        /**
         * Receives a response whose isSuccess is false; network failures arrive through the
         * inherited error callback instead.
         */
        void onFailGetData(BaseResponse<List<ProductDataBean>> response);
    }

    public abstract static class AbPresent extends BaseMvp.RxLoadPresenter<ProductContacts.IView> {

        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getProductData(Map<String, String> map);

    }
}
