/*
 * Contract for the newer follow feed. The view gets first-page, more-page and cached results, with
 * failures reported as plain messages, and the presenter exposes matching fetch methods and a
 * cache read.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.MainConcercCacheBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface HomeNewConcernContacts {
    interface IView extends BaseMvp.BaseView {

        void onGetFirstPageSuccess(BaseResponse<List<CircleDetailBean>> response);

        void onGetFirstPageFailure(String msg);

        void onGetMoreSuccess(BaseResponse<List<CircleDetailBean>> response);

        void onGetMoreFailure(String msg);

        void showCache(MainConcercCacheBean<CircleDetailBean> cacheBean);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<HomeNewConcernContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * These abstract methods have no access modifier, so they are package-private; all paging
         * values come from the caller's params.
         */
        abstract void getFirstPageConcernData(Map<String, Object> params);

        abstract void getMoreConcernData(Map<String, Object> params);

        abstract void getConcernCache();

    }
}
