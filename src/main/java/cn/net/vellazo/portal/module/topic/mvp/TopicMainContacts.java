/*
 * Declares the contract for the main topic screen. The presenter declares eight requests, covering
 * topic info, further posts, voting, following, comments, further comments, replying and deletion.
 * The view has a success and failure callback pair for each. Comment, reply and delete failures
 * carry a message string. Info, vote and paging failures carry nothing. Follow results carry the
 * whole response.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TopicMainContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetTopicInfo(BaseResponse<TopicBean> topicBeanBaseResponse);

        void onFailureGetTopicInfo();

        /**
         * Further pages come as a BaseResponse wrapping a list of PostBean, while the first load
         * delivers a TopicBean.
         */
        void onSuccessGetMoreTopicInfo(BaseResponse<List<PostBean>> threadListBeanXBaseResponse);

        void onFailureGetMoreTopicInfo();

        void onVoteSuccess();

        void onVoteFailure();

        void followSuccess(BaseResponse response);

        void followFailure(BaseResponse response);

        void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> bean);

        void onFailureGetComment(String message);

        void onSuccessGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> bean);

        void onFailureGetMoreComment(String message);

        /**
         * Reply success gets one ReplyCircleDetailBean rather than a response wrapper.
         */
        void onSuccessComment(ReplyCircleDetailBean bean);

        void onFailureComment(String message);

        void onDeleteSuccess();

        void onDeleteFailure(String message);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * Topic requests take Object-valued maps and are package-private. The comment requests
         * below are public and take String maps.
         */
        abstract void getTopicInfo(Map<String, Object> params);

        abstract void getTopicMoreInfo(Map<String, Object> params);

        abstract void vote(Map<String, Object> params);

        abstract void follow(Map<String, Object> params);

        abstract public void getComment(Map<String, String> params);

        abstract public void getMoreComment(Map<String, String> params);

        abstract public void replyThread(Map<String, String> params);

        abstract void deleteTopic(Map<String, Object> params);
    }
}
