/*
 * Declares the contract between the topic media list and its presenter. The presenter loads a
 * first list or more media for a topic id in a given order, and the view receives each result
 * through a success callback or a failure callback with no argument.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicMediaBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;

public interface TopicMediaContacts {

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<TopicMediaContacts.IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        abstract void getTopicMediaList(int topicId, int orderBy);

        abstract void getMoreTopicMediaList(int topicId, int orderBy);
    }

    interface IView extends BaseMvp.BaseLoadView {

        // 获取话题媒体列表onSuccess
        void onSuccessGetMedia(BaseResponse<List<TopicMediaBean>> response);

        // 获取话题媒体列表onFailure
        void onFailureGetMedia();

        // 获取话题媒体更多列表onSuccess
        void onSuccessGetMoreMedia(BaseResponse<List<TopicMediaBean>> response);

        // 获取话题媒体更多列表onFailure
        void onFailureGetMoreMedia();

    }

}
