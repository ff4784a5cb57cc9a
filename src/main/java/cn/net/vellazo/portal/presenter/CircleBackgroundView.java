/*
 * Callbacks for a circle background screen: a save reports the circle id, cover id and upload
 * results arrive as a whole BaseResponse, showUploading receives the files being sent, and each
 * step has its own error callback.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.io.File;
import java.util.List;

public interface CircleBackgroundView extends PageView<CircleBackgroundBean> {
	void onBackgroundSaved(long circleId);

	void showBackgroundError(String s);

	void showCoverId(BaseResponse<Long> response);

	void showCoverUploadError(String msg);

	void showSaveError(String s);

	void showUploadError(String e);

	void showUploading(List<File> files);

	void showUploadResult(BaseResponse<UploadBean> data);
}
