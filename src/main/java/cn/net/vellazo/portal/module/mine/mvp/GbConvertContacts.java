/*
 * Defines the contract between a screen with three lists (GbMyPrizeBean, GbMyRecordBean and
 * GbMyGbBean) and its presenter. Each list has a presenter refresh call and a load-more call, each
 * with a matching view success callback. The prize and GbMyGbBean lists also have a cache-restore
 * call that hands a stored list to the view. Failures are not declared here and go through the
 * inherited base view methods.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface GbConvertContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {


        void onSuccessMyPrizeData(BaseResponse<List<GbMyPrizeBean>> response);

        void onSuccessMyPrizeDataMore(BaseResponse<List<GbMyPrizeBean>> response);

        /**
         * Receives a list restored from cache, not a server response, so there is no status or
         * error to read.
         */
        void setCacheMyPrizeData(List<GbMyPrizeBean> list);

        void onSuccessRecordData(BaseResponse<List<GbMyRecordBean>> response);

        void onSuccessRecordMoreData(BaseResponse<List<GbMyRecordBean>> response);

        void onSuccessMyGbData(BaseResponse<List<GbMyGbBean>> response);

        void onSuccessMyGbMoreData(BaseResponse<List<GbMyGbBean>> response);

        void setCacheMyGbData(List<GbMyGbBean> list);
    }

    /**
     * Typed on IView, so implementations reach the view through mView with these callbacks.
     */
    public abstract class AbPresenter extends BaseMvp.RxLoadPresenter<GbConvertContacts.IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        public abstract void getMyPrizeData(Map<String, String> map);

        public abstract void getMyPrizeDataMore(Map<String, String> map);

        /**
         * Takes no map because it works only on stored data.
         */
        public abstract void setCachePrizeData();

        public abstract void getMyRecordData(Map<String, String> map);

        public abstract void getMyRecordMoreData(Map<String, String> map);

        public abstract void getMyGbData(Map<String, String> map);

        public abstract void getMyGbMoreData(Map<String, String> map);

        public abstract void setCacheGbData();

    }
}
