/*
 * Contract between the search-result screens and their presenter. Each result kind (post, Cir,
 * Syn, user) has a success/fail callback pair for the first page, and post, Cir and user also have
 * an onLoad pair for further pages. Each presenter request is named for the same kind, with a More
 * variant for further pages. Follow and unfollow carry the list position from request to callback
 * so the view can update that row.
 */
package cn.net.vellazo.portal.module.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface SearchResultContacts {

    interface IView extends BaseMvp.BaseLoadView<SearchResultBean> {

        void onSuccessPost(BaseResponse<SearchResultBean> baseResponse);

        void onFailPost(BaseResponse<SearchResultBean> baseResponse);

        void onSuccessCir(BaseResponse<SearchResultBean> baseResponse);

        void onFailCir(BaseResponse<SearchResultBean> baseResponse);

        void onSuccessSyn(BaseResponse<SearchResultBean> baseResponse);

        void onFailSyn(BaseResponse<SearchResultBean> baseResponse);

        void onSuccessUser(BaseResponse<SearchResultBean> baseResponse);

        void onFailUser(BaseResponse<SearchResultBean> baseResponse);

        void onLoadSuccessPost(BaseResponse<SearchResultBean> baseResponse);

        void onLoadFailPost(BaseResponse<SearchResultBean> baseResponse);

        void onLoadSuccessCir(BaseResponse<SearchResultBean> baseResponse);

        void onLoadFailCir(BaseResponse<SearchResultBean> baseResponse);

        void onLoadSuccessUser(BaseResponse<SearchResultBean> baseResponse);

        void onLoadFailUser(BaseResponse<SearchResultBean> baseResponse);

        /**
         * Attention results are not typed to SearchResultBean; position is the value that was
         * given to the matching request.
         */
        void onSuccessAttention(BaseResponse baseResponse, int position);

        void onFailAttention(BaseResponse baseResponse, int position);

        void onSuccessUnAttention(BaseResponse baseResponse, int position);

        void onFailUnAttention(BaseResponse baseResponse, int position);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getSearchPost(Map<String, String> map);

        public abstract void getSearchPostMore(Map<String, String> map);

        public abstract void getSearchCir(Map<String, String> map);

        public abstract void getSearchCirMore(Map<String, String> map);

        public abstract void getSearchSyn(Map<String, String> map);

        public abstract void getSearchUser(Map<String, String> map);

        public abstract void getSearchUserMore(Map<String, String> map);

        public abstract void getSearchProduct(Map<String, String> map);

        public abstract void getSearchProductMore(Map<String, String> map);

        /**
         * SearchUserFragment passes the row position here and uses the position it gets back in
         * onSuccessAttention to update that row.
         */
        public abstract void setAttention(Map<String, String> map,
                                          int position);

        public abstract void setUnAttention(Map<String, String> map,
                                            int position);

        /**
         * The InCircle variants take Map<String, Object> rather than string-only maps, so their
         * parameters need not be converted to strings first.
         */
        public abstract void getSearchUserMoreInCircle(Map<String, Object> map);

        public abstract void getSearchUserInCircle(Map<String, Object> map);

        public abstract void getSearchSynInCircle(Map<String, Object> map);

        public abstract void getSearchPostInCircle(Map<String, Object> map);

        public abstract void getSearchPostMoreInCircle(Map<String, Object> map);

    }
}
