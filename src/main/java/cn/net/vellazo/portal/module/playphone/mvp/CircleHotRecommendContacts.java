/*
 * Declares the contract between a hot-recommended-circle screen and its presenter. The abstract
 * presenter lists the requests: first page, further pages, cached data and joining a circle. The
 * view interface lists the results each request can report back.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleHotRecommendBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface CircleHotRecommendContacts {
    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getCircleHotDetailData(Map<String, Object> paramsMap);

        public abstract void setCache();

        public abstract void getCircleHotDetailMoreData(Map<String, Object> paramsMap);

        public abstract void addCircle(Map<String, Object> paramsMap);

    }

    /**
     * Success and failure callbacks come in separate pairs for the first-page load and the
     * more-page load. This lets the view tell a refresh apart from an appended page.
     */
    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetData(BaseResponse<CircleHotRecommendBean> mCircleHotRecommendBean);

        void onSuccessGetMoreData(BaseResponse<CircleHotRecommendBean> mCircleHotRecommendBean);

        void onFailGetData(BaseResponse mCircleHotRecommendBean);

        void onFailGetMoreData(BaseResponse mCircleHotRecommendBean);

        void onSuccessAddCircle(BaseResponse bean);

        void onFailureAddCircle(String errorMsg);

        void onSuccessCache(CircleHotRecommendBean mCircleHotRecommendBean);
    }
}
