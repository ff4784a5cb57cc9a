/*
 * Receives CEBaseinfoPresenter's results: one pair for the form save and separate success/failure
 * pairs for uploadImage and uploadFile, alongside the callbacks inherited from PageView.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface CEBaseinfoView extends PageView<CEBaseinfoBean> {
    void onSaveSuccess();
    void onSaveFail(String msg);
    void onUploadSuccess(BaseResponse<UploadBean> response);
    void onUploadFail(String msg);
    void onUploadResult(BaseResponse<UploadBean> response);
    void onUploadError(String msg);
}
