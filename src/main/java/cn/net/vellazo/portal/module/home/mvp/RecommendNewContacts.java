/*
 * Declares the contract for the new recommendation list. It is shaped like RecommendContacts but
 * works over RecommendNewBean and has no Gxq circle calls, so the cache callback takes only a
 * header and a list. The presenter offers header, refresh and more requests, a cache read and a
 * submit call.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.bean.RecommendNewBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface RecommendNewContacts {

    interface IView extends BaseMvp.BaseLoadView<List<RecommendNewBean>> {

        void onSuccessRecHeader(BaseResponse<RecommendHeaderBean> headerBaseResponse);

        /**
         * Receives the whole response on failure rather than an error string.
         */
        void onFailRecHeader(BaseResponse<RecommendHeaderBean> headerBaseResponse);

        void onSuccessCache(RecommendHeaderBean recommendHeaderBean, List<RecommendNewBean> recommendBeanList
        );
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<RecommendNewContacts.IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getRecHeader(Map<String, String> map);

        public abstract void setCache();

        public abstract void submitDisCir(Map<String, String> map);

        public abstract void getData(Map<String, String> data);

        public abstract void getMoreData(Map<String, String> data);
    }

}
