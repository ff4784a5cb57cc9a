/*
 * Declares the contract between a circle category detail screen and its presenter. The presenter
 * requests the first page, further pages, a per-label cached list and a circle join, and the view
 * gets matching success and failure callbacks for each.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleSortDetailBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleSortDetailContacts {
    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * List parameters are string-valued maps, while addCircle takes an object-valued map.
         */
        public abstract void getCircleSortDetailData(Map<String, String> params);

        /**
         * The label id selects which cached list to read. It has to match the labelId sent with
         * the first-page request that stored it.
         */
        public abstract void setCache(String labelId);

        public abstract void getCircleSortDetailMoreData(Map<String, String> params);

        public abstract void addCircle(Map<String, Object> paramsMap);

    }

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetData(BaseResponse<List<CircleSortDetailBean>> mCircleSortDetailBean);

        void onSuccessGetMoreData(BaseResponse<List<CircleSortDetailBean>> mCircleSortDetailBean);

        void onSuccessCache(List<CircleSortDetailBean> mCircleSortDetailBean);

        void onFailGetData(BaseResponse mCircleSortDetailBean);

        void onFailGetMoreData(BaseResponse mCircleSortDetailBean);

        void onSuccessAddCircle(BaseResponse bean);

        void onFailureAddCircle(String errorMsg);
    }
}
