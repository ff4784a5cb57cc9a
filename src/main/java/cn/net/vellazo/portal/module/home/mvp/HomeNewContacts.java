/*
 * Contract for the home screen's follow section. It repeats the follow-list contract's callbacks
 * and adds a phone-binding check and a separate cache for users who are not logged in, and the
 * presenter gains matching methods.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface HomeNewContacts {
    interface IView extends BaseMvp.BaseLoadView {

        /*成功后刷新接口*/
        void onSuccessCache(List<ConInsCircleBean> data);

        void onSuccessMyCircle(BaseResponse<List<ConInsCircleBean>> response);

        void onFailMyCircle(BaseResponse<List<ConInsCircleBean>> response);

        void onSuccessRecommend(BaseResponse<List<ConInsCircleBean>> response);

        void onFailRecommend(BaseResponse<List<ConInsCircleBean>> response);

        void onSuccessRecHeader(BaseResponse<RecommendHeaderBean> response);

        void onFailRecHeader(BaseResponse<RecommendHeaderBean> response);

        /**
         * 是否绑定手机号
         *
         * @param response
         */
        void onFailIsBindPhone(BaseResponse response);

        void onSucceedIsBindPhone(BaseResponse response);

        /**
         * Receives the cached list meant for the logged-out state, kept apart from the one given
         * to onSuccessCache.
         */
        void onSuccessNologinCache(List<ConInsCircleBean> data);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<HomeNewContacts.IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * 设置数据库中缓存
         */
        public abstract void setCache();

        /**
         * Loads the logged-out cache and is paired with onSuccessNologinCache.
         */
        public abstract void setNologinCache();

        public abstract void getMyCircle(Map<String, String> map);

        public abstract void getNoLoginCircle(Map<String, String> map);

        public abstract void getData(Map<String, String> map);

        public abstract void getMoreData(Map<String, String> map);

        public abstract void getRecHeader(Map<String, String> map);

        /**
         * Takes an object-valued map, unlike the string maps of the other requests.
         */
        public abstract void getIsBindPhone(Map<String, Object> mParams);

    }
}
