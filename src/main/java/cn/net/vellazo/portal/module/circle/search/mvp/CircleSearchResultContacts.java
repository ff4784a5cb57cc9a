/*
 * Declares the view and presenter contract for circle search. The presenter offers one request
 * method per search kind (posts, users, products, circles and mixed), load-more variants for all
 * but mixed, and follow and unfollow. The view receives each answer through a matching success or
 * failure callback. Follow calls take a list position, which the follow callbacks also take, so
 * the view knows which row to update.
 */
package cn.net.vellazo.portal.module.circle.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.search.mvp.SearchResultContacts;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

/**
 * 搜索
 */
public interface CircleSearchResultContacts {

    /**
     * Callbacks come in success and failure pairs for each search kind, and first-page and
     * load-more answers arrive on separate methods.
     */
    interface IView extends BaseMvp.BaseLoadView<SearchResultBean> {
        /**
         * 文章搜索
         */
        void onSuccessPost(BaseResponse<SearchResultBean> searchResultBeanBaseResponse);

        /**
         * Failure callbacks take the same response type as the success ones, so the view can still
         * read the response when a search fails.
         */
        void onFailPost(BaseResponse<SearchResultBean> response);


        /**
         * 用户搜索
         */
        void onSuccessUser(BaseResponse<SearchResultBean> searchResultBeanBaseResponse);

        void onFailUser(BaseResponse<SearchResultBean> response);

        /**
         * 圈子搜索
         */
        void onSuccessCir(BaseResponse<SearchResultBean> searchResultBeanBaseResponse);

        void onFailCir(BaseResponse<SearchResultBean> response);

        /**
         * 综合搜索
         */
        void onSuccessSyn(BaseResponse<SearchResultBean> searchResultBeanBaseResponse);

        void onFailSyn(BaseResponse<SearchResultBean> response);

        /**
         * 关注
         */
        void onSuccessAttention(BaseResponse response, int position);

        /**
         * position is the list row the follow request was sent for.
         */
        void onFailAttention(BaseResponse response, int position);


        /**
         * 取消关注
         */
        void onSuccessUnAttention(BaseResponse response, int position);

        void onFailUnAttention(BaseResponse response, int position);


        /**
         * 文章搜索加载更多
         */
        void onLoadSuccessPost(BaseResponse<SearchResultBean> searchResultBeanBaseResponse);

        /**
         * Load-more failures have their own callback, apart from onFailPost.
         */
        void onLoadFailPost(BaseResponse<SearchResultBean> response);


        /**
         * 用户搜索加载更多
         */
        void onLoadSuccessUser(BaseResponse<SearchResultBean> searchResultBeanBaseResponse);

        void onLoadFailUser(BaseResponse<SearchResultBean> response);

        /**
         * 圈子搜索加载更多
         */
        void onLoadSuccessCir(BaseResponse<SearchResultBean> searchResultBeanBaseResponse);

        void onLoadFailCir(BaseResponse<SearchResultBean> response);
    }

    /**
     * Concrete presenters implement each request below. The Context is passed on to
     * RxLoadPresenter.
     */
    abstract class AbPresent extends BaseMvp.RxLoadPresenter<SearchResultContacts.IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * 文章搜索
         */
        public abstract void getSearchPost(Map<String, String> param);

        /**
         * 文章搜索加载更多
         */
        public abstract void getSearchPostMore(Map<String, String> param);

        /**
         * 用户搜索
         */
        public abstract void getSearchUser(Map<String, String> param);

        /**
         * 用户搜索加载更多
         */
        public abstract void getSearchUserMore(Map<String, String> param);

        /**
         * 产品搜索
         */
        public abstract void getSearchProduct(Map<String, String> param);

        /**
         * 产品搜索加载更多
         */
        public abstract void getSearchProductMore(Map<String, String> param);

        /**
         * 圈子搜索
         */
        public abstract void getSearchCir(Map<String, String> param);

        /**
         * 圈子搜索加载更多
         */
        public abstract void getSearchCirMore(Map<String, String> param);


        /**
         * 综合搜索
         */
        public abstract void getSearchSyn(Map<String, String> param);

        /**
         * 关注
         */
        public abstract void setAttention(Map<String, String> params, int position);


        /**
         * 取消关注
         */
        public abstract void setUnAttention(Map<String, String> params, int position);
    }


}
