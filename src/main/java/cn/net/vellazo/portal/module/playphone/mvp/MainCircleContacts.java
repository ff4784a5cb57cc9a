/*
 * Declares the contract for the main circle screen. The presenter lists requests for the circle
 * index, the record list, deleting circles or members, pinning and unpinning by group id, a
 * phone-binding check, cached data and getRed. Each mutating request has its own success and
 * failure callback on the view.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.JoinRecordBean;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MainCircleContacts {

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getCircleIndex(int circleType, int cacheMode);

        public abstract void getCircleRecordList();

        public abstract void delCircle(int userId);

        /**
         * Besides the request map, the list position is passed in, and both delete callbacks take
         * a position too, so the view can update the same row.
         */
        public abstract void deleteCircleUser(Map<String, Object> paramsMap, int position);

        /**
         * Pinning and unpinning each pair with success and failure callbacks that take a group id,
         * matching the argument given here.
         */
        public abstract void setLeaguerTop(int groupId);

        public abstract void setLeaguerTopOut(int groupId);

        public abstract void getIsBindPhone(Map<String, Object> paramsMap);

        public abstract void getCache();

        public abstract void getRed();
    }

    /**
     * The base load view is typed with the joined-record list. Recommendations, followed circles
     * and the record list arrive through their own show methods instead.
     */
    interface IView extends BaseMvp.BaseLoadView<List<JoinRecordBean>> {

        void showCircleRecordList(List<MainCircleRecordBean> mainCircleRecordBean);

        void showRecommendList(List<MainCircleBean.ImgListBean.IconsBean> recommend, String title);

        void showAttentionCircleList(List<MainCircleBean.CircleBean> attention, boolean isLogin);

        void deleteCircleUserSuccess(int position);

        void deleteCircleUserFailure(int position);

        void setLeaguerTopSuccess(int groupId);

        void setLeaguerTopFailure(int groupId);

        void setLeaguerTopOutSuccess(int groupId);

        void setLeaguerTopOutFailure(int groupId);

        void onSucceedIsBindPhone(BaseResponse response);

        void onFailIsBindPhone(BaseResponse response);

    }
}
