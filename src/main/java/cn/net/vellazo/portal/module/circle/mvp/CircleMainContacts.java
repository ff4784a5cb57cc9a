/*
 * Contract for a circle's main screen. IView lists the callbacks a screen implements, and
 * AbPresenter lists the requests a presenter must serve. Most requests are paired with a success
 * and a failure callback in IView.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleMainContacts {
    /**
     * setCache has no failure counterpart; CircleMainPresenter calls it only when a non-empty
     * cached copy exists.
     */
    interface IView extends BaseMvp.BaseView<CircleBaseBean> {
        void onSuccessBaseInfo(BaseResponse<CircleBaseBean> response);

        void onFailureBaseInfo(String msg);

        void onSuccessAddCircle(BaseResponse response);

        void onFailureAddCircle(String msg);

        void setCache(CircleBaseBean response);

        void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> response);

        void onNotOkGetRolesByLeaguerId(String msg);

        void onOkGetRolesByCircleId(BaseResponse<List<SpecialRoleBean>> response);

        void onNotOkGetRolesByCircleId(String msg);

        void onGetThreeTopSuccess(BaseResponse<List<CircleBaseBean.ToppingBean>> response);

        void onGetThreeTopFailure(String msg);

        void addGroupChatSuccess(BaseResponse<GroupIdBean> response);

        void addGrouoChatFailure(String message);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Declared package-private, so only classes in this package can implement these methods;
         * the Object-valued maps become request bodies in the implementation.
         */
        abstract void getCircleBaseInfo(Map<String, Object> parmas);

        abstract void addCircle(Map<String, Object> params);

        /**
         * Reads a cached base info by id, or by groupId when id is 0.
         */
        abstract void setCache(int id,String groupId);

        abstract void getRolesByLeaguerId(Map<String, Object> params);

        abstract void getRolesByCircleId(Map<String, Object> params);

        abstract void getThreeTopList(Map<String, Object> params);

        abstract void addGroupChat(Map<String, Object> params);

    }
}
