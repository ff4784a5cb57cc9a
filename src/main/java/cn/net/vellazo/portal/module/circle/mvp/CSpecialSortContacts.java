/*
 * Declares the contract for the circle category-sorting screen. The presenter submits a new order,
 * loads the user's categories and replays a cached copy, while the view receives each outcome;
 * initCache gets the list parsed from the cache.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SpcialSortBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CSpecialSortContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void specialSort(Map<String, Object> map);

        public abstract void getMyCategory(HashMap<String, Object> map);

        public abstract void getCache();
    }

    /**
     * Extends the raw BaseView, so no refresh payload type is fixed for this screen.
     */
    interface IView extends BaseMvp.BaseView {
        void onOkSort();

        void onNotOkSort(String errorMsg);

        void onOkGetCategory(BaseResponse<List<SpcialSortBean>> response);

        void onNotOkGetCategory(String errorMsg);

        void initCache(List<SpcialSortBean> listFromJson);
    }
}
