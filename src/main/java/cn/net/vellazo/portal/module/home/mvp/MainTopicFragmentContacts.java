/*
 * Declares the topic screen contract: the presenter fetches followed topics and recommended
 * topics, and the view gets a success or failure callback for each.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.bean.TopicDetailBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MainTopicFragmentContacts {
    interface IView extends BaseMvp.BaseView {


        /**
         * totalCount is taken from the reply's page info, not from the list size, and is 0 when
         * the reply carried no page info.
         */
        void getAttentionTopicSuccess(List<TopicDetailBean> list,int totalCount);


        void getAttentionTopicFailure(String error);


        void getRecommendTopicSuccess(List<TopicDetailBean> list);

        void getRecommendTopicFailure(String error);




    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }


        public abstract void getAttentionTopic(Map<String, Object> map);

        public abstract void getRecommendTopic(Map<String, Object> map);

    }


}
