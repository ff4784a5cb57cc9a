/*
 * Defines the contract between a topic list fragment and its presenter. The contract covers
 * fetching the first page, fetching more, unfollowing a topic and restoring cached topics. The
 * presenter builds on RxLoadPresenter and the view also extends BaseLoadView, unlike the settings
 * contract.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * Implementations decide paging and caching. This contract only fixes the method names and payload
 * types.
 */
public interface TopicFragmentContacts {
    /*
     * Presenter接口
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取话题数据
         *
         * @param map
         */
        public abstract void getTopicDataList(Map<String, String> map);

        /**
         * 获取更多话题
         *
         * @param map
         */
        public abstract void getMoreTopicDataList(Map<String, String> map);

        /**
         * 取关话题
         *
         * @param map
         */
        public abstract void unFollowTopic(Map<String, String> map);

        /**
         * 缓存
         */
        public abstract void setCache();
    }

    /*
     * view接口
     */
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

        /**
         * Receives the cached topic list. This is separate from the presenter's argument-free
         * setCache, which asks for it.
         */
        void setCache(List<MineIssueTopicBean> bean);

        /**
         * 获取话题数据
         *
         * @param result
         */
        void onSuccessGetTopicDataList(BaseResponse<List<MineIssueTopicBean>> result);

        /**
         * Both the first-page and load-more requests have success and failure callbacks, while
         * unfollowing declares only a success callback here.
         */
        void onFailureGetTopicDataList(BaseResponse<List<MineIssueTopicBean>> result);

        /**
         * 获取更多话题
         *
         * @param result
         */
        void onSuccessGetMoreTopicDataList(BaseResponse<List<MineIssueTopicBean>> result);

        void onFailureGetMoreTopicDataList(BaseResponse<List<MineIssueTopicBean>> result);

        /**
         * 取关话题
         *
         * @param result
         */
        void onSuccessUnFollowTopic(BaseResponse result);
    }
}
