/*
 * Declares the contract for the circle-creation screen. The presenter compresses chosen images,
 * uploads a logo, fetches background colours and creates the circle, while the view receives each
 * outcome. Background colours arrive through the BaseView refresh callbacks typed with
 * CircleBackgroundBean, and a created circle arrives through onOkCircleCreate with a Long result.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CircleCreateContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<CircleCreateContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void uploadLogo(List<MultipartBody.Part> file, Map<String, String> map);

        abstract void getBgColors(Map<String, String> map);

        abstract void circleToCreate(Map<String, Object> map);

        public abstract void compress(List<String> list, String field);

    }

    interface IView extends BaseMvp.BaseView<CircleBackgroundBean> {
        void onOkUploadLogo(BaseResponse<UploadBean> fileBeanBaseResponse);

        void onNotOkUploadLogo(String errorMsg);

        void onOkCircleCreate(BaseResponse<Long> response);

        void onNotOkCircleCreate(String errorMsg);

        /**
         * Called once with the whole batch, only after every input file has produced a compressed
         * result.
         */
        void onSuccessCompre(List<File> fs);

        void onNotSuccessCompre(String errorMsg);
    }
}
