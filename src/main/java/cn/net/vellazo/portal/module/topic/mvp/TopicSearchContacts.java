/*
 * Pairs the topic search presenter with its view. getSearchInitData loads the starting data and
 * getSearchData runs a query from a string map. Each is answered by a success callback with the
 * typed response or by a failure callback without detail.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSearchBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * 话题搜索
 */
public interface TopicSearchContacts {

    /**
     * Builds on RxPresenter and BaseView rather than the load variants used by the media and
     * square contracts.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getSearchInitData();

        abstract void getSearchData(Map<String, String> map);

    }

    interface IView extends BaseMvp.BaseView {
        void onInitSuccess(BaseResponse<TopicSearchBean> response);

        void onInitFailure();

        void onSearchSuccess(BaseResponse<List<TopicTagBean>> response);

        void onSearchFailure();
    }

}
