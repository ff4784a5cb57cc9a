/*
 * Presenter and view contract for a paged list of like-and-collection items. The presenter loads a
 * first page, loads further pages, posts a reply and marks everything read, and the view gets a
 * success and a failure callback for each of these. IView's base load view is typed on the item
 * list.
 */
package cn.net.vellazo.portal.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface LikeAndCollectionContacts {

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context ct) {
            super(ct);
        }
        public abstract void getDataList(Map<String, String> params);

        public abstract void getMoreDataList(Map<String, String> params);

        /**
         * Reply parameters are Object-valued, unlike the string maps the other calls take.
         */
        public abstract void reply(Map<String, Object> params);

        public abstract void getAllRead(Map<String, String> params);
    }

    interface IView extends BaseMvp.BaseLoadView<List<LikeAndCollectionBean>> {

        void onSuccessGetData(BaseResponse<List<LikeAndCollectionBean>> response);

        void onFailGetData(BaseResponse<List<LikeAndCollectionBean>> response);

        void onSuccessGetMoreData(BaseResponse<List<LikeAndCollectionBean>> response);

        void onFailGetMoreData(BaseResponse<List<LikeAndCollectionBean>> response);

        void onReplySuccess();

        void onReplyFailure(String msg);

        void onSuccessAllRead(BaseResponse<List<LikeAndCollectionBean>> response);

        void onFailAllRead(BaseResponse<List<LikeAndCollectionBean>> response);
    }
}
