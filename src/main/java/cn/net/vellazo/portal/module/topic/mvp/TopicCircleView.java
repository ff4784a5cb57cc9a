/*
 * Callbacks TopicCirclePresenter reports to: circle lookup results, compressed image files, and
 * the upload, follow and submit outcomes. Each failure method receives the whole response, except
 * onActionFailed, which gets only a message.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.io.File;
import java.util.List;

public interface TopicCircleView extends DataCallback {

    void showCircles(BaseResponse<List<TopicSearchCircleBean>> response);

    void onCirclesError(BaseResponse<List<TopicSearchCircleBean>> response);

    void onImagesCompressed(List<File> files);

    void onUploadSuccess(BaseResponse<UploadBean> response);

    void onUploadFailed(BaseResponse response);

    void onFollowSuccess(BaseResponse response);

    void onFollowFailed(BaseResponse response);

    void onActionSuccess();

    void onActionFailed(String errorMsg);

}
