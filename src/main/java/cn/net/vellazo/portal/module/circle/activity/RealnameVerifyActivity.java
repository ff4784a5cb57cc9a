/*
 * Collects a real name, an ID number and three cropped photos for identity verification: one
 * holding the card, the card front and the card back. Each photo slot handler sets imageType and
 * creates a SelectPictureActivityUtil. Camera, album and crop results return through
 * onActivityResult, and the crop callback stores the path and shows a preview in the slot chosen
 * by imageType. toNextStep validates everything, clears the three URLs and uploads the photos with
 * their slot numbers. showFileUploaded fills the matching URL and submits the form only once all
 * three are set.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter.UploadPresenter2;
import cn.net.vellazo.portal.presenter.UploadView2;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.RealnameVerifyEB;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */
@Route(path = "/app/realname_verify")
public class RealnameVerifyActivity extends GfanBaseActivity<UploadView2, UploadPresenter2>
        implements UploadView2 {

    EditText nameET;
    EditText idnumberET;
    ImageView scsfzzzIV;
    ImageView sfzzzIV;
    ImageView sfzzfIV;
    TextView nextStepTV;

    /**
     * Server URLs for the three photos, set by showFileUploaded and reset to empty by toNextStep
     * before each round of uploads.
     */
    private String frontPhotoUrl;
    private String backPhotoUrl;
    private String holdingPhotoUrl;

    /**
     * Trimmed copies of the two inputs, kept current by the text watchers and checked in
     * toNextStep.
     */
    private String realName;
    private String idNumber;

    /**
     * Local paths of the cropped photos, set only from the crop callback, so a slot stays null
     * until a crop completes.
     */
    private String frontPhotoPath;
    private String backPhotoPath;
    private String holdingPhotoPath;

    /**
     * 图片类型：正面，反面，手持照片
     */
    private int imageType;

    /**
     * Created anew by each slot handler; it is null until one of them runs, which
     * onPermissionsGranted checks.
     */
    private SelectPictureActivityUtil pictureSelectUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_verify;
    }

    @Override
    protected UploadPresenter2 initPresenter() {
        return new UploadPresenter2(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        nameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the view rather than s and trims it, so realName never carries leading or
                // trailing spaces.
                realName = nameET.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        idnumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idNumber = idnumberET.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled camera, album or crop steps leave the current photos unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Camera and album results start cropping; the cropped file comes back under CROP.
            case SelectPictureActivityUtil.CAMERA:
                pictureSelectUtil.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                pictureSelectUtil.startAlbumCut(this, data);
                break;
            case SelectPictureActivityUtil.CROP:
                pictureSelectUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String imgPath) {
                        // imageType is 0 for the holding photo, 1 for the front and 2 for the
                        // back. It still holds the slot chosen before the picker opened, so the
                        // crop lands there.
                        switch (imageType) {
                            case 0:
                                holdingPhotoPath = imgPath;
                                GlideImageLoader2.loadImageSimple(mContext, scsfzzzIV, holdingPhotoPath, 3);
                                break;
                            case 1:
                                frontPhotoPath = imgPath;
                                GlideImageLoader2.loadImageSimple(mContext, sfzzzIV, frontPhotoPath, 3);
                                break;
                            case 2:
                                backPhotoPath = imgPath;
                                GlideImageLoader2.loadImageSimple(mContext, sfzzfIV, backPhotoPath, 3);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode,
            @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Grants can arrive before any slot was tapped; nothing is opened then.
        if (pictureSelectUtil == null) {
            return;
        }
        //成功申请某些权限
        if (Utils.checkListNotNull(perms) && perms.size() == 3) {
            pictureSelectUtil.openCamera();
        }
        if (Utils.checkListNotNull(perms) && perms.size() == 2) {
            pictureSelectUtil.openAlbum();
        }
    }

    private void uploadImage(int pictureType, final String path) {
        // Callers pass only 0, 1 or 2, so the presenter always compresses the image first.
        String compressedImagePath = pictureType == 0
                || pictureType == 1
                || pictureType == 2 ? mPresenter.compressImage(path) : "";

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(compressedImagePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // The same header set as the circle application screen: session token, URL-encoded common
        // header, and fixed "0" values for the other keys.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("tid", "0");
        headers.put("token", UserSession.getToken2());
        headers.put("params", URLEncoder.encode(RequestBodyBuilder
                .getInstance()
                .buildHeader()
                .toString()));
        headers.put("pid", "0");
        headers.put("remark", "0");
        headers.put("video_id", "0");

        // pictureType comes back in showFileUploaded and picks the URL field there.
        mPresenter.uploadImage(parts, headers, pictureType);
    }

    private void uploadImageWhenReady(final int pictureType, final String path) {
        // A file that cannot be decoded defers the upload by 1500 ms on a Handler of the calling
        // thread, and the upload then runs without rechecking.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    uploadImage(pictureType, path);
                }
            };
            handler.postDelayed(runnable, 1500);
        } else {
            uploadImage(pictureType, path);
        }
    }

    @Override
    public void showFileUploaded(BaseResponse<UploadBean> bean, int pictureType) {
        switch (pictureType) {
            case 0:
                holdingPhotoUrl = bean.getResult().getUrl();
                break;
            case 1:
                frontPhotoUrl = bean.getResult().getUrl();
                break;
            case 2:
                backPhotoUrl = bean.getResult().getUrl();
                break;
            default:
                break;
        }
        // Uploads can finish in any order. The form is sent only from the callback that fills the
        // last empty URL, e.g. after back, then holding, then front.
        if (TextUtils.isEmpty(holdingPhotoUrl)
                || TextUtils.isEmpty(frontPhotoUrl)
                || TextUtils.isEmpty(backPhotoUrl)) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("holdingIdentityCard", holdingPhotoUrl);
        // The name and number are read again from the inputs at submit time and trimmed as in the
        // watchers.
        paramsMap.put("identityCardCode", idnumberET.getText().toString().trim());
        paramsMap.put("identityCardFront", frontPhotoUrl);
        paramsMap.put("identityCardReverse", backPhotoUrl);
        paramsMap.put("realName", nameET.getText().toString().trim());
        mPresenter.submitForm(paramsMap);
    }

    @Override
    public void showFileError(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, "修改头像失败：" + msg);
    }

    /**
     * Treated as the submission result: posts RealnameVerifyEB for subscribers, confirms and
     * closes the screen.
     */
    @Override
    public void showFileEmpty() {
        dismissDialog();
        EventBus.getDefault().post(new RealnameVerifyEB());
        ToastUtil.showToast(this, "已提交申请");
        finish();
    }

    @Override
    public void showFileFailure(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * Selects the holding-photo slot and passes R.id.mainLL to the selection helper; toSfzzzIV and
     * toSfzzfIV do the same for slots 1 and 2.
     */
    public void toSelectSC() {
        imageType = 0;
        pictureSelectUtil = new SelectPictureActivityUtil(this, R.id.mainLL);
    }

    public void toSfzzzIV() {
        imageType = 1;
        pictureSelectUtil = new SelectPictureActivityUtil(this, R.id.mainLL);
    }

    public void toSfzzfIV() {
        imageType = 2;
        pictureSelectUtil = new SelectPictureActivityUtil(this, R.id.mainLL);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast, so each tap
     * shows at most one message.
     */
    public void toNextStep() {
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast(this, "请输入真实姓名");
            return;
        }
        // The name and the ID number must also pass Utils.isPatternMatch with rule ids 3 and 4.
        if (!Utils.isPatternMatch(this, realName, 3)) {
            ToastUtil.showToast(this, "真实姓名不合法");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtil.showToast(this, "请输入身份证号");
            return;
        }
        if (!Utils.isPatternMatch(this, idNumber, 4)) {
            ToastUtil.showToast(this, "身份证号不合法");
            return;
        }
        if (TextUtils.isEmpty(holdingPhotoPath)) {
            ToastUtil.showToast(this, "请上传手持身份证照");
            return;
        }
        if (TextUtils.isEmpty(frontPhotoPath)) {
            ToastUtil.showToast(this, "请上传身份证照片正面照");
            return;
        }
        if (TextUtils.isEmpty(backPhotoPath)) {
            ToastUtil.showToast(this, "请上传身份证照片反面照");
            return;
        }
        // The dialog stays up until a view callback dismisses it.
        this.showDialog();
        // Cleared so that URLs from an earlier attempt cannot satisfy the all-three check in
        // showFileUploaded.
        holdingPhotoUrl = "";
        frontPhotoUrl = "";
        backPhotoUrl = "";
        uploadImageWhenReady(0, holdingPhotoPath);
        uploadImageWhenReady(1, frontPhotoPath);
        uploadImageWhenReady(2, backPhotoPath);
    }
}
