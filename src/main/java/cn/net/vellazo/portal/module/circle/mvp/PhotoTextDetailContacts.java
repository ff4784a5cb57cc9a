/*
 * Defines the contract for a detail screen. The presenter loads the detail record, its replies and
 * its related threads, and it sends two kinds of reply. The view gets one success and one failure
 * callback for each request, and the failure callbacks carry only a message string. The first two
 * request methods are package-private and the other three are public, so only the public three can
 * be called from outside this package.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface PhotoTextDetailContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getPhotoTextDetailInfo(Map<String, String> params);

        abstract void getReply(Map<String, Object> params);

        public abstract void replyThread(Map<String, String> params);

        public abstract void commentReply(Map<String, String> params);

        public abstract void getRelatedThreadList(Map<String, Object> params);
    }

    interface IView extends BaseMvp.BaseView {
        void getDetailInfoSuccess(BaseResponse<CircleDetailBean> response);

        void getDetailInfoFailure(String msg);

        void onGetReplySuccess(BaseResponse<List<ReplyCircleDetailBean>> response);

        void onGetReplyFailure(String msg);

        void onSuccessReply(ReplyCircleDetailBean commentReplyBean);

        void onFailureReply(String message);

        void onSuccessComment(ReplyCircleDetailBean commentReplyBean);

        void onFailureComment(String message);

        void onSuccessGetRelatedThread(BaseResponse<List<CircleDetailBean.RelatedThreadListBean>> response);

        void onFailureGetRelatedThread(String message);
    }
}
