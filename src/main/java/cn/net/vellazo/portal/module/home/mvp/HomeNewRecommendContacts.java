/*
 * Declares the contract between the new home recommendation screen and its presenter. The
 * presenter side issues first-page, paged and more requests, reads a cached copy, and fetches
 * private protocol info. The view side receives one success and one failure callback per request,
 * plus the cached value. Each presenter call is expected to answer through the matching IView
 * pair.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainCacheBean;
import cn.net.vellazo.portal.bean.NewHomeRecommondBean;
import cn.net.vellazo.portal.bean.PrivateProtoBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface HomeNewRecommendContacts {

    /**
     * The abstract methods without a modifier are package-private, so only code in this package
     * can implement or call them.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getNewMoreRecommendData(Map<String, Object> data);

        abstract void getNewFirstPageRecommendData(Map<String, Object> data);

        abstract void getNewPageRecommendData(Map<String, Object> data);
        abstract void getNewCache();
        public abstract void getPrivateProtoInfo(Map<String, Object> data);
    }

    interface IView extends BaseMvp.BaseView {
        public void onOkGetPrivateProto(BaseResponse<PrivateProtoBean> baseResponse);

        public void onNotOkGetPrivateProto(String error);

        void onGetNewFirstPageSuccess(BaseResponse<List<NewHomeRecommondBean>> response);

        void onGetNewFirstPageFailure(String error);

        void onGetNewPageSuccess(BaseResponse<List<NewHomeRecommondBean>> response);

        void onGetNewPageFailure(String error);

        void onGetNewMoreSuccess(BaseResponse<List<NewHomeRecommondBean>> response);

        void onGetNewMoreFailure(String error);

        void showNewCache(MainCacheBean value);
    }
}
