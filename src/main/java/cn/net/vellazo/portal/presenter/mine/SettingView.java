/*
 * Callbacks for the settings presenter: setting reads and writes, version info, upload success and
 * failure, and images after compression.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.io.File;
import java.util.List;

public interface SettingView extends PageView {

    void showSetResult(BaseResponse data);

    void showSettingLook(BaseResponse<SettingLookBean> data);

    void showVersionUpdate(BaseResponse<VerUpdateBean> data);

    void showUploadResult(BaseResponse<UploadBean> data);

    void showUploadFail(BaseResponse data);

    void showSetSuccess(BaseResponse data);

    /**
     * Called with the compressed local files from compressImages, before any upload.
     */
    void showUploadedImages(List<File> list);
}
