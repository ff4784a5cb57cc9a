/*
 * Declares the contract for a paged notice list of LikeAndCollectionBean items. The presenter
 * starts either a first-page load or a next-page load from a parameter map. The view gets a
 * separate success callback and failure callback for each kind of load, so it can tell a fresh
 * load from a further page.
 */
package cn.net.vellazo.portal.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NoticeDetailContacts {

    interface IView extends BaseMvp.BaseLoadView<List<LikeAndCollectionBean>> {

        void onSuccessGetDetailNoticeData(BaseResponse<List<LikeAndCollectionBean>> response);

        void onFailGetDetailNoticeData(BaseResponse<List<LikeAndCollectionBean>> response);

        void onSuccessGetDetailMoreNoticeData(BaseResponse<List<LikeAndCollectionBean>> response);

        void onFailGetDetailMoreNoticeData(BaseResponse<List<LikeAndCollectionBean>> response);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getDetailNoticeDataList(Map<String, Object> map);
        /**
         * Meant to follow getDetailNoticeDataList; the shown implementation does nothing until a
         * first page has succeeded.
         */
        public abstract void getDetailNoticeMoreDataList(Map<String, Object> map);
    }
}
