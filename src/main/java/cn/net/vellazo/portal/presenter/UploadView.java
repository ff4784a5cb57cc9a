package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.PageView;

/**
 * View for uploads. showUpload receives the file id along with the response, and there are
 * separate failure methods with and without a message.
 */
public interface UploadView extends PageView {
    /**
     * upload begins
     */
    void onUploadStart();

    /**
     * show upload result
     *
     * @param response UploadBean,int fileId
     */
    void showUpload(BaseResponse<UploadBean> response, int fileId);

    /**
     * get upload token failed
     *
     * @param msg String
     */
    void onTokenError(String msg);

    /**
     * upload failed
     */
    void onUploadFailed(String msg);

    /**
     * upload failed
     */
    void onUploadError();

    /**
     * select file failed
     *
     * @param msg String
     */
    void onFileError(String msg);
}
