/*
 * Page view tied to GroupUploadPresenterBase. Its success hook also takes a position, and the
 * failure, error and empty cases each have their own callback.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface UploadView2 extends PageView {

    void showFileError(String msg);

    void showFileFailure(String msg);

    void showFileUploaded(BaseResponse<UploadBean> data, int position);

    void showFileEmpty();
}
