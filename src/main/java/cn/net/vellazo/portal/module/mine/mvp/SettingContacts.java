/*
 * Ties the settings screen to its presenter. The screen covers reading and saving settings,
 * sending feedback, compressing and uploading images, and checking for a new version. Each
 * abstract request on AbPresenter has a matching success callback on IView, and only the upload
 * has its own failure callback.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 设置协同部件
 */
public interface SettingContacts {

    /**
     * Callbacks the presenter invokes after each request completes. Other failures go through
     * BaseView methods such as onRefreshFail and onError.
     */
    interface IView extends BaseMvp.BaseView {

        void onSuccessLookSetting(BaseResponse<SettingLookBean> result);

        void onSuccessSetting(BaseResponse result);

        void onSuccessAdviseMsg(BaseResponse result);

        /**
         * Receives the compressed image files rather than a server response.
         */
        void onSuccessCompre(List<File> result);//图片压缩成功返回

        void onSuccessUpload(BaseResponse<UploadBean> result);//图片上传成功

        void onFailUpload(BaseResponse result);//图片上传失败

        void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> result);//版本更新
    }


    /**
     * Builds on RxPresenter rather than a load presenter, so this contract defines no paging
     * callbacks.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getLookSettingData(Map<String, String> map);//查询设置

        public abstract void setSettingData(Map<String, String> map);//设置操作

        public abstract void setAdviseMsg(Map<String, String> map);//提交建议

        public abstract void compress(List<String> path, String outPath);//图片压缩

        /**
         * Takes ready-made multipart parts plus plain fields, unlike the other requests, which
         * take only a map.
         */
        public abstract void upload(List<MultipartBody.Part> parts, Map<String, String> map);//图片上传

        public abstract void verCodeUpdate(Map<String, String> map);//版本更新

    }
}
