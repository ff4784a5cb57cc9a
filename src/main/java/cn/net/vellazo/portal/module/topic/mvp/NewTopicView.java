/*
 * Callbacks NewTopicPresenter uses: a success and failure pair for the follow request, for the
 * topic detail load and for the setVote request.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface NewTopicView extends PageView {

    void onFollowSuccess();

    void followFailure(String errorMsg);

    void showNewTopic(NewTopicBean newTopicBean);

    void onNewTopicFailed(String errorMsg);

    void onDeleteSuccess();

    void onDeleteFailed(String errorMsg);

}
