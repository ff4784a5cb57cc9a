/*
 * Contract for choosing roles for a member. The presenter fetches all roles and the roles already
 * held for a leaguer id, commits a selection, and can replay cached roles. The view gets a success
 * and a failure callback for each request, plus initCacheView for the cached list.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CSelectRoleContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        protected abstract void getAllRoles(Map<String, Object> map);

        protected abstract void getRolesByLeaguerId(Map<String, Object> map);

        protected abstract void commitSelectRoles(Map<String, Object> map);

        protected abstract void getCache();
    }

    interface IView extends BaseMvp.BaseView<CMSettingBean.MapListBean> {
        void onOkGetAllRoles(BaseResponse<List<SpecialRoleBean>> allRoles);
        void onNotOkGetAllRoles(String msg);

        void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> allRoles);
        void onNotOkGetRolesByLeaguerId(String msg);

        void onOkcommitSelectRoles();
        void onNotOkcommitSelectRoles(String msg);
        /**
         * Cached roles arrive as SpecialRoleBean items, the same element type the network
         * callbacks carry, so cached and fetched lists can be shown the same way.
         */
        void initCacheView(List<SpecialRoleBean> list);
    }
}
