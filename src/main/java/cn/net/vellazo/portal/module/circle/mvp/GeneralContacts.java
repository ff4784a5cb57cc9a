/*
 * Defines the category list contract for a circle. Its view is a load view that gets first-page
 * results, load-more results and cached data. Its presenter is a load presenter. The abstract
 * methods have no access modifier, so only classes in this package can call or override them.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface GeneralContacts {


    interface IView extends BaseMvp.BaseLoadView<List<CircleCategoryBean>> {

        void onSuccessGetCategory(BaseResponse<List<CircleCategoryBean>> circleDetailResponseBaseResponse);

        void onFailureGetCategory(String errorMessage);

        void onSuccessGetMoreCategory(BaseResponse<List<CircleCategoryBean>> circleCategoryBeanBaseResponse);

        /**
         * Unlike onFailureGetCategory, this callback receives the rejected response itself rather
         * than a message string.
         */
        void onFailureGetMoreCategory(BaseResponse<List<CircleCategoryBean>> circleCategoryBeanBaseResponse);

        /**
         * Receives a list already parsed from the cache, with no response wrapper around it.
         */
        void setCache(List<CircleCategoryBean> circleCategoryBeanList);

    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取分类信息
         */
        abstract void getCategoryInfo(Map<String, Object> params);

        /**
         * 分类信息加载更多
         */
        abstract void getMoreCategoryInfo(Map<String, Object> params);

        /**
         * 设置缓存
         */
        abstract void setCache(int circleId,int categoryId);

    }
}
