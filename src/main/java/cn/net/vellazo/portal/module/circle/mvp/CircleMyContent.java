/*
 * Contract for the user's circle categories, built on the load-capable base types. AbPresenter
 * declares two category requests, and IView gives each one a success and a failure callback.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleMyContent {

    interface IView extends BaseMvp.BaseLoadView<List<CircleCategoryBean>> {
        void onSuccessGetMyCategory(BaseResponse<List<CircleCategoryBean>> response);

        /**
         * Failure callbacks receive the whole response rather than a message string, so the view
         * reads any status from it.
         */
        void onFailureGetMyCategory(BaseResponse<List<CircleCategoryBean>> response);

        void onSuccessGetMyMoreCategory(BaseResponse<List<CircleCategoryBean>> response);

        void onFailureGetMyMoreCategory(BaseResponse<List<CircleCategoryBean>> response);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }
        abstract void getMyCategoryInfo(Map<String, Object> params);
        abstract void getMyMoreCategoryInfo(Map<String, Object> params);
    }
}
