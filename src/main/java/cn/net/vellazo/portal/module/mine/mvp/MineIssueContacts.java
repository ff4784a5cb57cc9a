/*
 * Defines the contract between the issue screen's view and its presenter. The presenter loads
 * praise and collection lists, each with a first-page call and a load-more call, plus a user
 * circle list. It reports each outcome to the matching view callback, and the two setCache calls
 * push stored lists to the view.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MineIssueContacts {
    /**
     * Each list load has a success and a failure callback; the failure callbacks receive the
     * BaseResponse itself, not a message string.
     */
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessMyPriseA(BaseResponse<List<PraiseAFragmentBean>> result);
        void onFailureMyPriseA(BaseResponse<List<PraiseAFragmentBean>> result);
        void onSuccessMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> result);
        void onFailureMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> result);
        void onSuccessCollectFmDate(BaseResponse<List<IssueCollectBean>> result);
        void onFailureCollectFmDate(BaseResponse<List<IssueCollectBean>> result);
        void onSuccessCollectFmMoreDate(BaseResponse<List<IssueCollectBean>> result);
        void onFailureCollectFmMoreData(BaseResponse<List<IssueCollectBean>> result);
        void setCache(List<PraiseAFragmentBean> list);
        /**
         * Takes two separate collection lists in a single call.
         */
        void setCacheCollectFmData(List<IssueCollectBean> collectFmList, List<IssueCollectBean> moreCollectFm);
        void onSuccessUserInfoCircle(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleCircleData);
    }

    /**
     * Subclasses implement every request; RxLoadPresenter fixes the view type to IView, so results
     * can only reach the screen through the callbacks above.
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        public abstract void getMyPraiseA(Map<String, String> params);
        public abstract void getMyPraiseAMore(Map<String, String> params);
        public abstract void getMyCollectData(Map<String, String> params);
        public abstract void getMyCollectMoreData(Map<String, String> params);
        public abstract void setCache();
        public abstract void setCacheMyCollectData();
        public abstract void getUserInfoCircleData(Map<String, String> params);
    }
}
