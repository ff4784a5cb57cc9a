/*
 * Defines the contract for replies under a comment. It covers loading the first set of replies,
 * loading more, and posting a new reply. Each action has its own pair of success and failure
 * callbacks.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CommentReply {

    /**
     * The view's list and post callbacks take whole responses, but the failure callbacks carry no
     * separate message.
     */
    interface IView extends BaseMvp.BaseView<List<CommentReplyBean>> {

        void onSuccessCommentReply(BaseResponse<List<CommentReplyBean>> baseResponse);

        void onFailureCommentReply(BaseResponse<List<CommentReplyBean>> baseResponse);

        void onSuccessGetMoreCommentReply(BaseResponse<List<CommentReplyBean>> baseResponse);

        void onFailureGetMoreCommentReply(BaseResponse<List<CommentReplyBean>> baseResponse);

        void onSuccessReply(BaseResponse<ReplyCircleDetailBean> baseResponse);

        /**
         * Takes a raw BaseResponse because a failed post carries no typed result.
         */
        void onFailureReply(BaseResponse baseResponse);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);

        }

        /**
         * 获取评论中的回复
         *
         * @param params
         */
        public abstract void getCommentReply(Map<String, String> params);

        /**
         * 加载更多评论中的回复
         *
         * @param params
         */
        public abstract void getMoreCommentReply(Map<String, String> params);


        /**
         * 帖子详情回复
         *
         * @param params
         */
        public abstract void commentReply(Map<String, String> params);


    }

}
