/*
 * Declares the contract for the recommendation list screen. The view extends BaseLoadView over a
 * list of RecommendBean and adds callbacks for the Gxq circle, the header and cached data. The
 * presenter extends RxLoadPresenter and offers list refresh and more, Gxq circle and header
 * requests, a cache read and a submit call.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.bean.RecommendBean;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface RecommendContacts {

    interface IView extends BaseMvp.BaseLoadView<List<RecommendBean>> {
        void onSuccessGxq(BaseResponse<List<ConInsCircleBean>> response);

        /**
         * The failure callbacks receive the whole response rather than an error string, so the
         * view reads its status itself.
         */
        void onFailGxq(BaseResponse<List<ConInsCircleBean>> response);

        void onSuccessRecHeader(BaseResponse<RecommendHeaderBean> headerBaseResponse);

        void onFailRecHeader(BaseResponse<RecommendHeaderBean> headerBaseResponse);

        void onSuccessCache(RecommendHeaderBean recommendHeaderBean,
                List<ConInsCircleBean> list,
                List<RecommendBean> recommendBeanList);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getData(Map<String, String> map);

        public abstract void getGxqCircle(Map<String, String> map);

        public abstract void getMoreData(Map<String, String> map);

        public abstract void getRecHeader(Map<String, String> map);

        public abstract void setCache();

        public abstract void submitDisCir(Map<String, String> map);
    }

}
