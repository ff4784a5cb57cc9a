/*
 * Contract between the card-editing view and its presenter: the presenter compresses local images,
 * uploads parts, and commits the card fields, and the view has one callback for each outcome.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CMyCardContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<CMyCardContacts.IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }
        /**
         * paths are the source images, and path is the output location handed to the compressor.
         */
        public abstract void compress(List<String> paths, String path);
        public abstract void uploadLogo(List<MultipartBody.Part> partList, Map<String, String> map);

        public abstract void commitMyCard(Map<String, Object> request);
    }

    interface IView extends BaseMvp.BaseView {
        void onOkCommitMyCard();
        void onNotOkCommitMyCard(String msg);
        /**
         * Receives the compressed files, from which the caller can build the parts for uploadLogo.
         */
        void onSuccessCompre(List<File> files);
        void onOkUploadLogo(BaseResponse<UploadBean> uploadBeanBaseResponse);
        void onNotOkUploadLogo(String msg);
    }
}
