/*
 * Contract for a paged list of another user's replies, shaped like the posts list. The first load
 * and each further page report success or failure separately, so the view can replace or append
 * rows, and setCacheReplyData hands back a stored reply list.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleOtherPeppleReplyFmContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> baseResponse);
        void onFailureReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> baseResponse);
        void onSuccessReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> baseResponse);
        void onFailureReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> baseResponse);
        void setCacheReplyData(List<CircleOtherPeppleFmReplyBean> listOtherMineReply);
    }

    /**
     * Built on the load presenter so implementations can use its page counters, as the posts
     * presenter does.
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter< CircleOtherPeppleReplyFmContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }
        public abstract void getReplyData(Map<String, String> map);

        public abstract void getReplyMoreData(Map<String, String> map);

        public abstract void setCache();
    }
}
