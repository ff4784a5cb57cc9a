/*
 * Contract for a paged list of another user's posts. The first-page load and each further page
 * report success and failure through separate callbacks, so the view can replace or append rows,
 * and setCache hands back a stored post list.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.OtherCircleIssueBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleOtherPepplePostFmContacts {
    interface IView extends BaseMvp.BaseView,BaseMvp.BaseLoadView {
        void onSuccessPostList(BaseResponse<List<OtherCircleIssueBean>> baseResponse);
        void onFailurePostList(BaseResponse<List<OtherCircleIssueBean>> baseResponse);
        void onSuccessPostMoreList(BaseResponse<List<OtherCircleIssueBean>> baseResponse);
        void onFailurePostMoreList(BaseResponse<List<OtherCircleIssueBean>> baseResponse);
        void setCache(List<OtherCircleIssueBean> listOtherMinePost);
    }

    /**
     * Extends the load presenter, whose page counters the implementation reads and advances.
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<CircleOtherPepplePostFmContacts.IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getPostListData(Map<String, String> map);

        public abstract void getPostListMoreData(Map<String, String> map);

        public abstract void setCache();
    }
}
