/*
 * Contract for a paged notice list. The presenter loads a first page and further pages from
 * Object-valued parameter maps and marks all notices read from a string map. The view gets a
 * success and a failure callback for each of these, typed on lists of notice beans.
 */
package cn.net.vellazo.portal.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.NoticeListBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NoticeContacts {

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context ct) {
            super(ct);
        }

        public abstract void getNoticeDataList(Map<String, Object> params);

        public abstract void getNoticeMoreDataList(Map<String, Object> params);

        public abstract void getNoticeAllRead(Map<String, String> params);
    }

    interface IView extends BaseMvp.BaseLoadView<List<NoticeListBean>> {

        void onSuccessGetNoticeData(BaseResponse<List<NoticeListBean>> response);

        void onFailGetNoticeData(BaseResponse<List<NoticeListBean>> response);

        void onSuccessGetMoreNoticeData(BaseResponse<List<NoticeListBean>> response);

        void onFailGetMoreNoticeData(BaseResponse<List<NoticeListBean>> response);

        /**
         * The all-read result is typed on the same notice list as the page loads.
         */
        void onSuccessNoticeAllRead(BaseResponse<List<NoticeListBean>> response);

        void onFailNoticeAllRead(BaseResponse<List<NoticeListBean>> response);

    }
}
