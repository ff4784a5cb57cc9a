/*
 * Contract for another user's profile screen: the presenter fetches the profile, follows or
 * unfollows the user, lists their circles, and replays cached profile and circle data. A failed
 * profile fetch has its own callback carrying a reason string, while each successful request comes
 * back through its own method taking the server response.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.OtherPeppleBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleOtherPeppleContracts {
    interface IView extends BaseMvp.BaseView<OtherPeppleBean> {
        void onSuccessPersonalCenter(BaseResponse<OtherPeppleBean> baseResponse);
        void onFaultPersonalCenter(String message);
        void onSuccessAttention(BaseResponse baseResponse);
        void onSuccessUnAttention(BaseResponse baseResponse);
        void onSuccessOtherCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> baseResponse);
        /**
         * Receives both cached pieces in one call, so the profile and the circle list come from
         * the same stored user id.
         */
        void setCache(OtherPeppleBean otherPeppleBean,List<CircleOtherPeopleCircleDataBean> listCircleData);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<CircleOtherPeppleContracts.IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getOtherPersonalCenter(Map<String, String> map);
        public abstract void setOtherPersonalAttention(Map<String, String> map);
        public abstract void setOtherPersonalUnAttention(Map<String, String> map);
        public abstract void getOtherCircleListData(Map<String, String> map);
        public abstract void setCache();
    }
}
