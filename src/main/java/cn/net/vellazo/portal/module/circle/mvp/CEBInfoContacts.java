/*
 * Contract for editing a circle's base info. The presenter loads the info from the server or from
 * the cache, uploads logo and cover images as multipart parts together with a string map, and
 * saves edited fields. Each upload and the update have their own ok and not-ok view callbacks.
 * Loaded info goes through the generic base view typed to CEBaseinfoBean, and cached info goes
 * through initCacheView.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CEBInfoContacts {
    interface IView extends BaseMvp.BaseView<CEBaseinfoBean> {

        void initCacheView(CEBaseinfoBean cebaseinfoBean);

        void onOkUploadLogo(BaseResponse<UploadBean> response);

        void onNotOkUploadLogo(String message);

        void onOkUploadCover(BaseResponse<UploadBean> response);

        void onNotOkUploadCover(String message);

        void onOkUpdateCircleInfo();

        void onNotOkUpdateCircleInfo(String message);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getEditBaseInfo(Map<String, Object> params);

        public abstract void getCache();

        public abstract void uploadLogo(List<MultipartBody.Part> part, Map<String, String> decryption);

        public abstract void uploadCover(List<MultipartBody.Part> part, Map<String, String> decryption);

        public abstract void updateCircleInfo(Map<String, Object> params);

        public abstract String compressReSave(String imgUrl);

    }
}
