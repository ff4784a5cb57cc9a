/*
 * Defines the contract between the follow-list screen and its presenter. The view receives cached
 * follow items, circle and recommendation lists, and a recommendation header, each through a
 * success or a failure callback. The presenter exposes one request method per list, plus paging
 * and cache loading.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.bean.ConcernListBean;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface ConcernContacts {
    interface IView extends BaseMvp.BaseLoadView {

        /*成功后刷新接口*/
        void onSuccessCache(List<ConcernListBean> cacheList);

        /**
         * Success and failure callbacks come in pairs, and the failure variants receive the whole
         * response so the view can inspect it.
         */
        void onSuccessMyCircle(BaseResponse<List<ConInsCircleBean>> response);

        void onFailMyCircle(BaseResponse<List<ConInsCircleBean>> response);

        void onSuccessRecommend(BaseResponse<List<ConInsCircleBean>> response);

        void onFailRecommend(BaseResponse<List<ConInsCircleBean>> response);

        void onSuccessRecHeader(BaseResponse<RecommendHeaderBean> response);

        void onFailRecHeader(BaseResponse<RecommendHeaderBean> response);
    }

    /**
     * Built on the loading presenter base, which supplies the inherited page counters that getData
     * and getMoreData use.
     */
    abstract class AbPresent extends BaseMvp.RxLoadPresenter<ConcernContacts.IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void setCache();

        public abstract void getMyCircle(Map<String, String> map);

        public abstract void getNoLoginCircle(Map<String, String> map);

        public abstract void getData(Map<String, String> map);

        public abstract void getMoreData(Map<String, String> map);

        public abstract void getRecHeader(Map<String, String> map);

    }
}
