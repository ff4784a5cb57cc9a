/*
 * Contract for a list of CircleMyContextBean items: one request in AbPresenter and one callback in
 * IView.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleMyContextBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleMyContextContacts {
    interface IView extends BaseMvp.BaseView<CircleMyContextBean> {
        /**
         * Only a success callback is declared; BaseView is typed on a single bean, while this
         * callback delivers a list.
         */
        void onSuccessMyContextData(BaseResponse<List<CircleMyContextBean>> response);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Public and taking a String-valued map, unlike the package-private Object-map methods in
         * the other contracts here.
         */
        public abstract void getMyContextData(Map<String, String> params);
    }
}
