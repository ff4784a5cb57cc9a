/*
 * Contract for the comment dialog. The view receives the first and later pages of replies as whole
 * responses, plus a single reply bean for a thread reply or a comment reply. The abstract
 * presenter declares the four string-map requests that drive them. CommentDialogPresenter passes
 * null to both page-failure callbacks in every case.
 */
package cn.net.vellazo.portal.module.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface ICommentDialog {
    interface IView extends BaseMvp.BaseView {
        void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> data);

        void onFailureGetComment(BaseResponse<List<ReplyCircleDetailBean>> data);

        void onSuccessGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> data);

        void onFailureGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> data);

        void onSuccessComment(ReplyCircleDetailBean data);

        /**
         * Takes no reason, while onFailureReply receives a message.
         */
        void onFailureComment();

        void onSuccessReply(ReplyCircleDetailBean data);

        void onFailureReply(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<ICommentDialog.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getComment(Map<String, String> params);

        public abstract void getMoreComment(Map<String, String> params);

        public abstract void replyThread(Map<String, String> params);

        public abstract void commentReply(Map<String, String> params);

    }
}
