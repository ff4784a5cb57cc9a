package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * Contract for a user's circle list: paging, cache, sort order and circle notice switches.
 */
public interface MineUserCircleContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result);

        void onFailCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result);

        void onSuccessCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result);

        void onFailCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result);

        void setCacheOtherCircleData(List<CircleOtherPeopleCircleDataBean> list);

        void onSuccessCircleSort(BaseResponse result);

        void onSuccessCircleNotice(BaseResponse result);

        void onSuccessCircleNoticeChange(BaseResponse result);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void setCache();

        public abstract void setCacheMyCircleData();

        public abstract void setCacheOtherCircleData();

        public abstract void getUserInfoCircle(Map<String, String> map);

        public abstract void getUserInfoCircleMore(Map<String, String> map);

        public abstract void getUserInfoSort(Map<String, String> map);

        public abstract void setCircleNoticeData(Map<String, String> map);

        public abstract void setCircleNoticeDataChange(Map<String, String> map);
    }
}
