/*
 * Contract for a category's right-hand detail list. setCache takes a label id to choose which
 * stored list to replay, while getSortDetailData takes a parameter map that becomes the request
 * body.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.bean.SortCircleDetailBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SortDetailContacts {

    interface IView extends BaseMvp.BaseView<List<SortCircleDetailBean>> {
        void onSuccessCache(List<SortCircleDetailBean> bean);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void setCache(String labelId);

        /**
         * 获取圈子详情右侧数据
         */
        public abstract void getSortDetailData(Map<String, String> params);
    }
}
