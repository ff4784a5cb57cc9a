/*
 * Declares the contract between a phone brand list screen and its presenter. A first-page load and
 * a next-page load each take a string map of query values. The view gets separate success and
 * failure callbacks for the two loads, each carrying the full BaseResponse with its
 * PhoneDetailDataBean list.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PhoneDetailDataBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface PhoneBrandContacts {

    interface IView extends BaseMvp.BaseLoadView<List<PhoneDetailDataBean>> {

        void onSuccessGetData(BaseResponse<List<PhoneDetailDataBean>> baseResponse);

        void onSuccessGetMoreData(BaseResponse<List<PhoneDetailDataBean>> baseResponse);

        void onFailGetData(BaseResponse<List<PhoneDetailDataBean>> baseResponse);

        void onFailGetMoreData(BaseResponse<List<PhoneDetailDataBean>> baseResponse);

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getDataList(Map<String, String> map);

        public abstract void getMoreDataList(Map<String, String> map);


    }
}
