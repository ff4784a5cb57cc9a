/*
 * Contract pairing a notice view with its presenter: the presenter loads CircleNoticeBean data
 * from the server or from local cache, and reports through onSuccessNoticeData or setCache
 * respectively.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleNoticeBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface CircleNoticeContacts {
    interface IView extends BaseMvp.BaseView<CircleNoticeBean> {
        void onSuccessNoticeData(BaseResponse<CircleNoticeBean> baseResponse);
        void setCache(CircleNoticeBean result);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<CircleNoticeContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getNoticeData(Map<String, String> map);
        /**
         * Takes no arguments, so the implementation must work out the cache key on its own.
         */
        public abstract void setCache();
    }
}
