/*
 * Page view over CEBaseinfoBean; UploadPresenter reports uploadFiles results through the upload
 * hooks and submitUpload results through showSaveSuccess and showUploadError.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface CeBaseInfoView extends PageView<CEBaseinfoBean> {

    void showUploadError(String msg);

    void showSaveSuccess();

    void showUploadFailure(String msg);

    void showUploadSuccess(BaseResponse<UploadBean> data);
}
