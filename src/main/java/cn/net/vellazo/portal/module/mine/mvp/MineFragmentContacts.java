/*
 * Declares the contract between a personal-centre screen and its presenter. Each presenter request
 * takes a parameter map, and its reply comes back through the matching onSuccess view callback.
 * The personal-centre data, activity list, phone models, recommended circles and created circles
 * each also pair an argument-free presenter setCache method with a view method that takes the
 * plain bean or list instead of a BaseResponse. Avatar upload and user-info modification have no
 * such cache pair.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.RecommendCircleBean;
import cn.net.vellazo.portal.bean.UnLoginActivityBean;
import cn.net.vellazo.portal.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MineFragmentContacts {

    /**
     * Binds the base view to PersonalCenterBean, the same type that setCache receives.
     */
    interface IView extends BaseMvp.BaseView<PersonalCenterBean> {

        /**
         * 获取个人中心信息
         *
         * @param entity
         */
        void onSuccessPersonalCenter(BaseResponse<PersonalCenterBean> entity);

        /**
         * 获取未登录时的活动显示数据
         *
         * @param entity
         */
        void onSuccessUnLoginData(BaseResponse<List<UnLoginActivityBean>> entity);

        /**
         * 获取机型列表
         *
         * @param enity
         */
        void onSuccessUserPhoneType(BaseResponse<List<UserPhoneTypeBean>> enity);

        /**
         * 上传头像成功
         *
         * @param entity
         */
        void onSuccessUpLoadPhotoAsAvatar(BaseResponse<UpLoadPhotoAsAvatarBean> entity);

        /**
         * 修改用户信息成功
         *
         * @param entity
         */
        void onSuccessModifyUserInformation(BaseResponse<ModifyUserInformationBean> entity);

        /**
         * 获取推荐圈子信息
         *
         * @param enity
         */
        void onSuccessRecommendData(BaseResponse<List<RecommendCircleBean>> enity);

        /***
         * 获取我创建的圈子数据
         * @param enity
         */
        void onSuccessCreateCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> enity);

        /**
         * Paired with the presenter's setCacheUserPhoneType, despite the differing name.
         */
        void setCachePhoneType(List<UserPhoneTypeBean> enity);

        void setCache(PersonalCenterBean enity);

        void setCacheGfActivity(List<UnLoginActivityBean> enity);

        void setCacheRecommendCircle(List<RecommendCircleBean> enity);

        /**
         * Paired with the presenter's setCacheCircleInfoData.
         */
        void setCacheUserInfoCircleData(List<CircleOtherPeopleCircleDataBean> enity);

    }

    /**
     * Extends RxPresenter rather than the RxLoadPresenter used by GbConvertContacts; subclasses
     * pass their Context up through the protected constructor.
     */
    public abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取个人中心信息
         *
         * @param map
         */
        public abstract void getPersonalCenter(Map<String, String> map);

        /**
         * 获取未登录时的活动显示数据
         *
         * @param map
         */
        public abstract void getUnLoginData(Map<String, String> map);

        /**
         * 获取机型列表
         *
         * @param map
         */
        public abstract void getUserPhoneTypeData(Map<String, String> map);

        /**
         * 上传头像
         *
         * @param map
         */
        public abstract void uploadPhotoAsAvatar(Map<String, String> map);

        /**
         * 修改用户信息
         *
         * @param map
         */
        public abstract void modifyUserInformation(Map<String, String> map);

        /**
         * 获取推荐圈子信息
         *
         * @param map
         */
        public abstract void getRecommendData(Map<String, String> map);

        /**
         * 获取我创建的圈子信息
         *
         * @param map
         */
        public abstract void getUserCreateCircleData(Map<String, String> map);

        /**
         * 设置缓存
         */
        public abstract void setCache();

        /**
         * Pairs with the view's setCacheGfActivity.
         */
        public abstract void setCacheGfActivity();

        public abstract void setCacheUserPhoneType();

        /**
         * Pairs with the view's setCacheRecommendCircle.
         */
        public abstract void setCacheRecommendData();

        public abstract void setCacheCircleInfoData();
    }


}
