/*
 * Declares the contract between a topic-creation screen and its presenter. Each presenter method
 * starts one network request or compression job. The view learns the result through a matching
 * success or failure callback. Server-rejected responses go to the failure callback, while
 * transport errors go to the load-error path in CreateTopicPresenter.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CreateTopicContacts {
    interface IView extends BaseMvp.BaseLoadView {

        void onSuccessGetTopicCircle(BaseResponse<List<TopicSearchCircleBean>> response);

        /**
         * Gets the whole response when the server reports it as unsuccessful.
         */
        void onFailureGetTopicCircle(BaseResponse<List<TopicSearchCircleBean>> response);

        void onSuccessTopicCreate(BaseResponse response);

        void onFailTopicCreate(BaseResponse response);

        /**
         * Gets the compressed files. A compression failure goes to onLoadError.
         */
        void onSuccessCompress(List<File> list);

        void onSuccessUpload(BaseResponse<UploadBean> response);

        /**
         * Upload transport failures do not arrive here; the presenter sends them to onError.
         */
        void onFailUpload(BaseResponse response);

        void onSuccessChangeTopic();

        /**
         * Gets a plain message both for server rejections and for transport failures.
         */
        void onFailureChangetopic(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * These two are package-private, so only code in this package can call them, unlike the
         * three public methods below.
         */
        abstract void getTopicCircle(Map<String, String> params);

        abstract void getTopicCreate(Map<String, Object> params);

        public abstract void compress(List<String> path, String targetDir);

        public abstract void upload(List<MultipartBody.Part> parts, Map<String, String> params);

        public abstract void changeTopic(Map<String, Object> params);
    }

}
