/*
 * Callbacks for uploadImages: the full UploadBean response on success and a message on failure.
 * Transport errors use the inherited onError instead.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface UploadView extends PageView {
    void onUploadSuccess(BaseResponse<UploadBean> response);
    void onUploadFailure(String message);
}
