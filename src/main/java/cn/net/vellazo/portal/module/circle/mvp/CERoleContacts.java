/*
 * Contract between the role edit presenter and its view. It covers loading role data, committing a
 * role, listing a role's users, checking a role name, deleting a user from a role and adding users
 * to a role. Each request has a matching ok and not-ok callback pair on IView.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CERoleInitBean;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CERoleContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        //初始化信息
        abstract void getInitInfo(Map<String, Object> map);

        abstract void commitRoleInfo(Map<String, Object> map);

        abstract void getRoleUsers(Map<String, Object> map);

        abstract void checkName(Map<String, Object> map);

        /**
         * The position is not part of the request body; implementations hand it back through
         * onOkDeleteRoleUser so the view knows which row to remove.
         */
        abstract void deleteRoleUser(int position, HashMap<String, Object> map);

        /**
         * The only public request here, so it can be called from outside this package; the others
         * are package-private.
         */
        public abstract void roleAddUsers(Map<String, Object> map);
    }

    /**
     * The view's base type is fixed to a role list, which is the response type the presenter
     * passes to onRefreshFail when the init load is refused.
     */
    interface IView extends BaseMvp.BaseView<List<CERoleInitBean>> {

        //初始化信息
        void onOkGetInitInfo(BaseResponse<List<CERoleInitBean>> baseResponse);

        void onNotOkGetInitInfo(String errorMsg);

        //提交角色信息
        void onOkCommitRoleInfo(BaseResponse baseResponse);

        void onNotOkCommitRoleInfo(String errorMsg);

        //获取角色用户信息
        void onOkGetRoleUsers(BaseResponse<List<RoleUsersBean>> baseResponse);

        void onNotOkGetRoleUsers(String errorMsg);

        //检查角色名字
        void onOkCheckName();

        /**
         * No message: a taken name is signalled only by which callback fires.
         */
        void onNotOkCheckName();

        //删除角色用户
        void onOkDeleteRoleUser(int position);

        void onNotOkDeleteRoleUser(String errorMsg);

        //为角色添加用户
        void onOkroleAddUsers();

        void onNotOkroleAddUsers(String error);
    }
}
