/*
 * Defines the topic square's contract. The presenter fetches a first or further list of square
 * items and follows a topic, and the view gets one success callback and one message-carrying
 * failure callback for each.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSquareItemBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：广场
 */

public interface TopicSquareContacts {

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        abstract void getTopicList(Map<String, Object> map);

        abstract void getMoreDataList(Map<String, Object> map);

        /**
         * onOkConcernTopic takes the same pos, so the view can match the result to the row it came
         * from.
         */
        abstract void concernTopic(Map<String, Object> map, int pos);

    }

    interface IView extends BaseMvp.BaseLoadView {

        void onOkGetTopicList(BaseResponse<List<TopicSquareItemBean>> response);

        void onNotOkGetTopicList(String msg);

        void onOkConcernTopic(int pos);

        void onNotOkConcernTopic(String msg);

        void onOkGetMoreData(BaseResponse<List<TopicSquareItemBean>> response);

        void onNotOkGetMoreData(String msg);

    }

}
