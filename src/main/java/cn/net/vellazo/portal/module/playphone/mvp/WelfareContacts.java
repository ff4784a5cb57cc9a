/*
 * Declares the contract for the welfare list screen. The presenter offers a first-page load and a
 * load-more call, and the view has separate success and failure callbacks for each, so the screen
 * can tell a refresh from an appended page.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.WelfareDataBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface WelfareContacts {
    interface IView extends BaseMvp.BaseLoadView<List<WelfareDataBean>> {
        //获取列表
        void onSuccessGetData(BaseResponse<List<WelfareDataBean>> response);
        void onFailGetData(BaseResponse<List<WelfareDataBean>> response);
        void onSuccessGetMoreData(BaseResponse<List<WelfareDataBean>> response);
        void onFailGetMoreData(BaseResponse<List<WelfareDataBean>> response);
    }

    public abstract static class AbPresent extends BaseMvp.RxLoadPresenter<WelfareContacts.IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getDataList(Map<String, String> map);

        /**
         * Expected to run only after getDataList has loaded a first page.
         */
        public abstract void getMoreDataList(Map<String, String> map);

    }
}
