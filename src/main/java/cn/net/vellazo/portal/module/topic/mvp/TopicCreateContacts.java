/*
 * Declares a package-private view contract for topic detail results. It has success and failure
 * callbacks for topic info, further thread pages, votes and follows.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;

public class TopicCreateContacts {
    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetTopicInfo(BaseResponse<TopicBean> topicBeanBaseResponse);

        void onFailureGetTopicInfo();

        /**
         * Further pages arrive as a plain thread list, not wrapped in a BaseResponse.
         */
        void onSuccessGetMoreTopicInfo(List<TopicBean.ContentListBeanX.ThreadListBean> list);

        void onFailureGetMoreTopicInfo();

        void onVoteSuccess();

        void onVoteFailure();

        void followSuccess(BaseResponse response);

        void followFailure(BaseResponse response);
    }
}
