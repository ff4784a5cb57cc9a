/*
 * Declares the contract between the circle card-setting screen and its presenter. The presenter
 * changes the card, uploads a logo and recompresses a picture, while the view receives the submit
 * and upload outcomes.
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

public interface CSpecialSettingContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<CSpecialSettingContacts.IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Package-private, so only code in this package can call it.
         */
        abstract void changeCard(Map<String, Object> map);

        public abstract void uploadLogo(List<MultipartBody.Part> file, Map<String, String> map);

        public abstract String compressReSave(String path);
    }

    interface IView extends BaseMvp.BaseView<CEBaseinfoBean> {
        void onOkSubmit();

        void onNotOkSubmit(String errorMsg);

        void onOkUploadLogo(BaseResponse<UploadBean> fileBeanBaseResponse);

        void onNotOkUploadLogo(String errorMsg);
    }
}
