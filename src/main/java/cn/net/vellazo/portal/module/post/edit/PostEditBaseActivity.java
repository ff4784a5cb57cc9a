/*
 * A base for post-editing screens. It creates a PublishPresenter bound to itself and handles that
 * presenter's upload and refresh results. Upload success, upload failure and refresh success each
 * only dismiss the open dialog; refresh failure also shows the response's error message. A static
 * helper deletes one character from an edit field.
 */
package cn.net.vellazo.portal.module.post.edit;

import android.view.KeyEvent;
import android.widget.EditText;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter2.PostEditView;
import cn.net.vellazo.portal.presenter2.PublishPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import java.io.File;
import java.util.List;

public abstract class PostEditBaseActivity extends GfanBaseActivity<PostEditView, PublishPresenter> implements PostEditView {

    @Override
    protected PublishPresenter initPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    public void onUploadFail(BaseResponse baseResponse) {
        dismissDialog();
    }

    /**
     * The superclass handling runs first; the error toast is skipped when the response is null.
     */
    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        super.onRefreshFail(baseResponse);
        if (baseResponse != null) {
            ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
        dismissDialog();
    }

    @Override
    public void onUploadSuccess(BaseResponse<UploadBean> baseResponse) {
        dismissDialog();
    }

    @Override
    public void onImagesSelected(List<File> files) {

    }

    /**
     * Sends one Delete key-down event to the field, so it deletes as a hardware Delete key would,
     * for example the character before the cursor; no key-up event follows.
     */
    public static void clearLastChar(EditText cmdEditText) {
        cmdEditText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
