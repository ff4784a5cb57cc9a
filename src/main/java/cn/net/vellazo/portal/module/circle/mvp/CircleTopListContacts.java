/*
 * Defines the pinned-post list contract: a view that gets either the full response or a failure
 * message, and a presenter with a single request method whose parameters may hold any value type.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleTopListContacts {

    interface IView extends BaseMvp.BaseView {

        void onGetCircleTopListSuccess(BaseResponse<List<CircleDetailBean>> circleDetailBeanBaseResponse);

        /**
         * Takes only a text reason, whether the server rejected the call or the request itself
         * failed.
         */
        void onGetCircleTopListFailure(String message);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取置顶帖列表
         *
         * @param params
         */
        public abstract void getCircleTopList(Map<String, Object> params);

    }

}
