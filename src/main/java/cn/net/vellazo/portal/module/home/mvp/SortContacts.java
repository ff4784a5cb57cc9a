/*
 * Contract for the circle category screen. The view adds onSuccessCache for a stored category
 * list, and the presenter offers setCache to replay stored data and getSortData to fetch the list.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.bean.SortCircleBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;

public interface SortContacts {

    interface IView extends BaseMvp.BaseView<List<SortCircleBean>> {
        void onSuccessCache(List<SortCircleBean> bean);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * 设置缓存
         */
        public abstract void setCache();

        /**
         * 获取分类数据
         */
        public abstract void getSortData();

    }

}
