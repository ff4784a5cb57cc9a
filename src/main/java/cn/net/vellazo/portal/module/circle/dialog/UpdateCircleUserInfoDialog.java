/*
 * Collects a nickname and an avatar image in a modal dialog, uploads the image, and hands the
 * nickname and the returned image URL to a PairMessageCallback. Save runs checkAndUpload, which
 * trims and validates the nickname. With no avatar path set it submits directly; otherwise it
 * compresses the file at avatarPath and sends it as a multipart upload through the presenter.
 * onUploadSuccess stores the URL and calls submitInfo, which checks both values before calling the
 * callback and closing. The avatar path reaches the dialog through showAvatar; pickAvatar only
 * starts the picker.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UserInfoBean;
import cn.net.vellazo.portal.callback.PairMessageCallback;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.module.circle.dialog.editsort.UploadPresenter;
import cn.net.vellazo.portal.module.circle.dialog.editsort.UploadView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.EditTextFilter;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.picker.ImagePickerConfig;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateCircleUserInfoDialog extends BaseDialog<UploadView, UploadPresenter> implements UploadView {
    /**
     * These view fields are filled in by UpdateCircleUserInfoDialog_ViewBinding.
     */
    TextView tvCancel;
    TextView tvSave;
    ImageView ivAvatar;
    LinearLayout llSettingAvatar;
    EditText etNickname;
    private PairMessageCallback infoCallback;
    /**
     * avatarPath is the local file chosen for upload. avatarUrl, despite its name, holds the file
     * path returned by compressImage and is used to build the upload. uploadedUrl is set only by a
     * successful upload, and submitInfo will not finish while it is empty.
     */
    private String avatarPath;
    private String avatarUrl;
    private String nickname;
    private String uploadedUrl;

    /**
     * Only the callback is kept; position and both UserInfoBean arguments are not stored.
     */
    public UpdateCircleUserInfoDialog(@NonNull Context context, int position, UserInfoBean defInfo, UserInfoBean userInfoBean, PairMessageCallback callback) {
        super(context);
        infoCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_info_update;
    }

    @Override
    protected void initContent() {
        etNickname.setFilters(new InputFilter[]{new EditTextFilter(16)});
        // The dialog cannot be closed by an outside touch or the back key. It closes only through
        // cancel or a completed save.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected UploadPresenter initPresenter() {
        return new UploadPresenter(mContext);
    }


    /**
     * Called by the binding for the three clickable views, which it tells apart by view id.
     */
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_save:
                checkAndUpload();
                break;
            case R.id.ll_setting_avatar:
                pickAvatar(1);
                break;
        }
    }

    /**
     * i is the maximum number of images that can be selected; the only caller passes 1. mContext
     * must be a FragmentActivity for RxPermissions and the picker casts. The picker opens only
     * when all three permissions are granted; a denial does nothing. The picker is started with
     * Contacts.REQUEST_CODE_PHOTO.
     */
    private void pickAvatar(int i) {
        RxPermissions permissions = new RxPermissions((FragmentActivity) mContext);
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(granted -> {
                if(granted) {
                    ImagePickerConfig config = ImagePicker.from((Activity) mContext)
                        .choose(PostFormRules.getImageTypes());
                    config.countable(true);
                    config.maxSelectable(i);
                    config.capture(true);
                    config.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
                    config.gridExpectedSize(mContext.getResources().getDimensionPixelSize(R.dimen.image_picker_grid_spacing));
                    config.restrictOrientation(-1);
                    config.thumbnailScale(0.85f);
                    config.enablePreview(true);
                    config.theme(R.style.Matisse_Zhihu);
                    config.imageEngine(new GlideImageLoader());
                    config.forResult(Contacts.REQUEST_CODE_PHOTO);
                }
            });
    }

    /**
     * The nickname is checked first, then uploadedUrl, each with its own toast. Without a callback
     * the method neither reports nor dismisses, so the dialog stays open.
     */
    private void submitInfo() {
        if(TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast(mContext, "请填写昵称");
            return;
        }
        if(TextUtils.isEmpty(uploadedUrl)) {
            ToastUtil.showToast(mContext, "请上传头像");
            return;
        }
        if(infoCallback != null) {
            infoCallback.onPair(nickname, uploadedUrl);
            dismiss();
        }
    }

    private void checkAndUpload() {
        // The trimmed value is stored in the nickname field because submitInfo may run later, from
        // onUploadSuccess.
        nickname = etNickname.getText().toString().trim();
        if(!Utils.isPatternMatch(mContext, nickname, 1)) {
            return;
        }
        // With no picked image, submitInfo runs at once and succeeds only if an earlier upload
        // already set uploadedUrl.
        if(avatarPath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(avatarPath);
            // A null decode means the file could not be read as an image. The code then waits 1500
            // ms on a Handler for the current thread's looper, and compresses and uploads without
            // decoding again.
            if(bitmap == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        avatarUrl = mPresenter.compressImage(avatarPath);
                        uploadAvatarFile();
                    }
                }, 1500);
            } else {
                avatarUrl = mPresenter.compressImage(avatarPath);
                uploadAvatarFile();
            }
        } else {
            submitInfo();
        }
    }

    private void uploadAvatarFile() {
        // avatarUrl must already hold the path from compressImage when this runs.
        File file = new File(avatarUrl);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);

        List<MultipartBody.Part> parts = builder.build().parts();
        // Apart from the token, the extra header fields are fixed at "0". params carries the
        // URL-encoded header built by RequestBodyBuilder.
        HashMap<String, String> header = new HashMap<>();
        header.put("tid", "0");
        header.put("token", UserSession.getToken2());
        header.put("params", URLEncoder.encode(RequestBodyBuilder.getInstance().buildHeader().toString()));
        header.put("pid", "0");
        header.put("remark", "0");
        header.put("video_id", "0");
        mPresenter.uploadImages(parts, header);
    }

    public ImageView getAvatarView() {
        return (ImageView) findViewById(R.id.iv_avatar);
    }

    /**
     * Records the chosen file for the next save and loads it into the avatar view through
     * GlideImageLoader2.loadCircleImage.
     */
    public void showAvatar(String path) {
        avatarPath = path;
        GlideImageLoader2.loadCircleImage(mContext, avatarPath, getAvatarView(), false);
    }

    @Override
    public void onError(String message, boolean isNetworkError) {

    }

    @Override
    public void onUploadSuccess(BaseResponse<UploadBean> response) {
        // A response without a result is ignored, with no toast and no submit.
        if(response.getResult() == null) {
            return;
        }
        uploadedUrl = response.getResult().getUrl();
        submitInfo();
    }

    @Override
    public void onUploadFailure(String message) {
        // Falls back to a fixed failure text when the message is empty.
        ToastUtil.showToast(mContext, TextUtils.isEmpty(message) ? "头像上传失败" : message);
    }

    @Override
    public void dismiss() {
        // When a text view has focus (EditText is a TextView), the soft keyboard is hidden before
        // the dialog closes.
        View v = getCurrentFocus();
        if(v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
