/*
 * Defines the post-detail contract. It covers loading a post, replying to it, loading and posting
 * comments, and loading related threads. Post-detail, comment-list and related-thread results
 * reach the view as whole responses, while a successful reply or comment posted arrives as a
 * single ReplyCircleDetailBean. Most failures carry a text message, but onFailureComment takes
 * nothing.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface ICircleDetail {

    interface IView extends BaseMvp.BaseView<CircleDetailBean> {

        void onSuccessGetCircleDetail(BaseResponse<CircleDetailBean> circleDetailResponseBaseResponse);

        void onFailureGetCircleDetail(String errorMessage);

        /**
         * 帖子详情回复
         *
         * @param baseResponse
         */
        void onSuccessReply(ReplyCircleDetailBean baseResponse);

        void onFailureReply(String errorMessage);

        /**
         * A separate callback from onFailureGetCircleDetail for a post that the view is told has
         * been deleted.
         */
        void onContentHasDelete();

        void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> replyCircleDetailBeanBaseResponse);

        void onFailureGetComment(String errorMessage);

        /**
         * 帖子详情评论
         *
         * @param replyCircleDetailBean
         */
        void onSuccessComment(ReplyCircleDetailBean replyCircleDetailBean);

        /**
         * Takes no argument, so the view gets no reason when posting a comment fails.
         */
        void onFailureComment();

        /**
         * 获取相关帖子列表
         * @param baseResponse
         */
        void onSuccessGetRelatedThread(BaseResponse<List<CircleDetailBean.RelatedThreadListBean>> baseResponse);

        /**
         * Receives only a text reason when the related threads fail to load.
         */
        void onFailureGetRelatedThread(String s);
    }

    /**
     * Each request has a matching success and failure pair on IView, and params is sent as the
     * request payload.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {


        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取帖子详情
         */
        public abstract void getCircleDetailData(Map<String, String> params);

        /**
         * 帖子详情回复
         *
         * @param params
         */
        public abstract void replyThread(Map<String, String> params);

        /**
         * 获取帖子详情评论
         *
         * @param params
         */
        public abstract void getComment(Map<String, String> params);


        /**
         * 帖子详情评论
         *
         * @param params
         */
        public abstract void commentReply(Map<String, String> params);

        /**
         * 获取相关帖子列表
         * @param params
         */
        public abstract void getRelatedThreadList(Map<String, Object> params);

    }

}
