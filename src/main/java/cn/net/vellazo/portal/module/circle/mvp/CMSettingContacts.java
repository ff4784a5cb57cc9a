/*
 * Contract for the circle management settings screen. It covers roles, categories and their order,
 * marks, forbidden (muting) entries and the selected role's permission. Every list fetch reports a
 * BaseResponse of the same CMSettingBean type, and the view can also be filled from a cached bean.
 * Deletions take a list position that comes back in the matching ok callback, while the other
 * changes report success with no data, except adding a mark.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.CircleMarkAddBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.HashMap;
import java.util.Map;

public interface CMSettingContacts {

    /**
     * Most requests take a Map, but sortCategory, addMark and the delete methods take a HashMap.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        /**
         * Takes no arguments; the cached bean it reads is delivered through initCacheView.
         */
        abstract void getCache();

        abstract void getRoles(Map<String, Object> map);

        /**
         * The position is passed back through onOkDeleteRole so the view can drop that row.
         */
        abstract void deleteRole(int position, HashMap<String, Object> map);

        abstract void getCategorys(Map<String, Object> map);

        /**
         * Takes no position, and success is reported through onOkSort with no data.
         */
        abstract void sortCategory(HashMap<String, Object> map);
        abstract void deleteCategory(int position, HashMap<String, Object> map);

        abstract void getMarks(Map<String, Object> map);

        /**
         * The only change whose success callback carries data, a CircleMarkAddBean response.
         */
        abstract void addMark(HashMap<String, Object> map);
        abstract void deleteMark(int position, HashMap<String, Object> map);

        abstract void getForbidden(Map<String, Object> map);

        /**
         * Setting and cancelling forbidden entries have separate callback pairs on the view.
         */
        abstract void requestForbidden(Map<String, Object> map);

        abstract void cancelForbidden(Map<String, Object> map);

        abstract void setSelectRolePermission(Map<String, Object> map);
    }

    /**
     * Fetched roles, categories, marks and forbidden entries all arrive as
     * BaseResponse<CMSettingBean>, so one bean type carries every list on this screen.
     */
    interface IView extends BaseMvp.BaseView<CMSettingBean> {
        /**
         * Receives a bean read from local cache rather than a server response.
         */
        void initCacheView(CMSettingBean cacheBean);

        //roles
        void onOkGetRoles(BaseResponse<CMSettingBean> cmSettingBeanBaseResponse);

        void onNotOkGetRoles(String errorMsg);

        //categorys
        void onOkGetCategorys(BaseResponse<CMSettingBean> cmSettingBeanBaseResponse);

        void onNotOkGetCategorys(String errorMsg);

        //删除角色
        void onOkDeleteRole(int position);

        /**
         * Each delete has one callback taking the position to remove and one taking an error
         * message.
         */
        void onNotOkDeleteRole(String errorMsg);

        //删除板块
        void onOkDeleteCategory(int position);

        void onNotOkDeleteCategory(String errorMsg);

        //分类排序
        void onOkSort();

        void onNotOkSort(String errorMsg);

        //添加马甲
        void onOkAddMark(BaseResponse<CircleMarkAddBean> baseResponse);

        void onNotOkAddMark(String errorMsg);

        //删除马甲
        void onOkDeleteMark(int position);

        void onNotOkDeleteMark(String errorMsg);

        //获取马甲
        void onOkGetMarks(BaseResponse<CMSettingBean> cmSettingBeanBaseResponse);

        /**
         * Like the other list callbacks, a refusal carries only a message, not the response.
         */
        void onNotOkGetMarks(String errorMsg);

        //发帖禁言
        void onOkForbiddenChange();

        void onNotOkForbiddenChange(String errorMsg);

        //删除禁言
        void onOkCancelForbiddenChange();

        void onNotOkCancelForbiddenChange(String errorMsg);

        //获取禁言
        void onOkGetForbidden(BaseResponse<CMSettingBean> cmSettingBeanBaseResponse);

        void onNotOkGetForbidden(String errorMsg);

        //设置选中角色权限
        void onOkSetSelectRolePermission();

        /**
         * The permission setting reports success with no data.
         */
        void onNotOkSetSelectRolePermission(String errorMsg);

    }
}
