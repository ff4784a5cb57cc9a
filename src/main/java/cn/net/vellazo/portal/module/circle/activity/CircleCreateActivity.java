/*
 * Drives a form that creates a private circle from a chosen logo image, a typed name and one
 * selected background. On start the screen loads the background list, which fills a single-choice
 * flow layout and supplies the agreement link. Submitting checks the inputs, then the logo is
 * compressed, uploaded as a multipart form, used to create the circle and finally joined with an
 * admin role. Each step starts the next from its own view callback, with circleName,
 * selectedLogoPaths and bgAdapter carried between them as fields. An EventBus close event or the
 * close button finishes the screen.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter.CircleBgFlowAdapter;
import cn.net.vellazo.portal.presenter.CircleBackgroundView;
import cn.net.vellazo.portal.presenter.CirclePresenter2;
import cn.net.vellazo.portal.eventbus.CloseCreateCircleEB;
import cn.net.vellazo.portal.module.webview.PublicWebViewActivity;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.picker.ImagePickerConfig;
import cn.net.vellazo.portal.widget.matisse.MimeType;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.gyf.barlibrary.ImmersionBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建圈子-头像封面一体
 */
@Route(path = "/app/circle_create")
public class CircleCreateActivity extends GfanBaseActivity<CircleBackgroundView, CirclePresenter2> implements CircleBackgroundView {

    TagFlowLayout bgTagFlowLayout;
    CheckBox checkBox;
    EditText circleNameET;
    Button commitBtn;
    ImageView logoIV4;

    /**
     * The multipart parts and form fields built in showUploading, kept as fields until they are
     * handed to uploadImages.
     */
    private List<MultipartBody.Part> uploadParts;
    private HashMap<String, String> formParams;
    /**
     * Paths returned by the image picker; toSubmit treats null or empty as no logo chosen.
     */
    private ArrayList<String> selectedLogoPaths;
    private CircleBgFlowAdapter bgAdapter;
    /**
     * Set only once the upload succeeds, and then sent as circleLogo.
     */
    private String logoUrl;
    /**
     * Trimmed name captured in toSubmit and read back later in showUploadResult, so it must be set
     * before any upload starts.
     */
    private String circleName;
    /**
     * Null until the background list loads; toRead and initData both depend on it.
     */
    private CircleBackgroundBean backgroundBean;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_create;
    }

    @Override
    protected CirclePresenter2 initPresenter() {
        return new CirclePresenter2(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Dark status-bar icons, applied before getData wires the form.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        getData();
    }

    /**
     * Maps the four allowed extensions onto three MIME types: jpg and jpeg both map to JPEG, and
     * the set keeps only one copy, so the result holds JPEG, GIF and PNG.
     */
    private static Set<MimeType> supportedImageTypes() {
        String[] allowTypes = new String[] {"jpg", "jpeg", "png", "gif"};
        Set<MimeType> supportedTypes = new HashSet<>();
        for (String type : allowTypes) {
            if ("jpg".equals(type) || "jpeg".equals(type)) {
                supportedTypes.add(MimeType.JPEG);
            } else if ("gif".equals(type)) {
                supportedTypes.add(MimeType.GIF);
            } else if ("png".equals(type)) {
                supportedTypes.add(MimeType.PNG);
            }
        }
        return supportedTypes;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 照片选择回调
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The previous selection is replaced even when the new list is null or empty, so
            // toSubmit will then ask for a logo again.
            selectedLogoPaths = (ArrayList<String>) ImagePicker.obtainPathResult(data);
            if(selectedLogoPaths==null||selectedLogoPaths.size()<=0){
                return;
            }
            // Only the first path is shown, which matches the picker's limit of one image.
            GlideImageLoader2.loadImageSimple(mContext, logoIV4,
                    selectedLogoPaths.get(0),2);
        }
    }



    private void initData() {
        // One background at a time; index 0 is preselected so bgAdapter.getSelectedId has a value
        // even if the user never taps.
        bgTagFlowLayout.setMaxSelectCount(1);
        bgAdapter = new CircleBgFlowAdapter(this, backgroundBean.getLists());
        bgTagFlowLayout.setAdapter(bgAdapter);
        bgTagFlowLayout.setDefault(0);
    }

    @SuppressLint("CheckResult")
    String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Runs after the user grants the permissions, so the picker opens without a second tap.
        openAlum();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The register here and the unregister in onDestroy are paired, so close events only reach
        // a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseCreateCircleEB message) {
        finish();
    }

    @Override
    public void showUploadError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showUploadResult(BaseResponse<UploadBean> result) {
        if (result.getResult() != null) {
            // The dialog stays up through circle creation and is dismissed in showBackgroundError
            // or onBackgroundSaved.
            showDialog();
            logoUrl = result.getResult().getUrl();
            //上传成功，创建圈子
            Map<String, Object> params = new HashMap<>();
            params.put("backgroundId", bgAdapter.getSelectedId());
            params.put("circleName", circleName);
            params.put("circleLogo", logoUrl);
            // The string "1" is sent for privateCircle, so every circle made here is private.
            params.put("privateCircle", "1");
            mPresenter.createCircle(params);
        } else {
            ToastUtil.showToast(this, "上传头像失败，请稍后重试！");
        }
    }

    @Override
    public void showUploading(List<File> files) {
        // 压缩后的图片以表单方式上传
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                // Each file becomes a "file" part labelled image/jpeg, whatever its real format.
                builder.addFormDataPart("file", files.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), files.get(i)));
            }
            uploadParts = builder.build().parts();
            LogUtil.i(uploadParts.toString());
            // Fixed form fields go with the upload: zeros for the ids and remark, the session
            // token, and the request header serialised and URL-encoded into params.
            formParams = new HashMap<>();
            formParams.put("tid", "0");
            formParams.put("token", UserSession.getToken2());
            formParams.put("params", URLEncoder.encode(RequestBodyBuilder.getInstance().buildHeader().toString()));
            formParams.put("pid", "0");
            formParams.put("remark", "0");
            formParams.put("video_id", "0");
            mPresenter.uploadImages(uploadParts, formParams);
        }
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        super.onRefreshFail(response);
        // The loading state is closed first, then the error text is shown; bgAdapter stays null,
        // so toSubmit will retry the load.
        showCompleted();
        ToastUtil.showToast(this, response.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CircleBackgroundBean> response) {
        showCompleted();

        backgroundBean = response.getResult();
        // With a null result no adapter is built, and toSubmit later reports that the backgrounds
        // failed to load.
        if (backgroundBean != null) {
            initData();
        }
    }

    @Override
    public void showCoverId(BaseResponse<Long> result) {
        Long circleId = result.getResult();
        // A null id stops the chain here, so joinCircle is not called.
        if (circleId != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("circleId", circleId);
            params.put("uid", UserSession.getUserId());
            params.put("roleId", 0);
            params.put("roleName", "管理员");
            // The ten permission codes sent with the admin role are fixed strings, passed through
            // unchanged.
            params.put("powerId", new String[]{
                    "CL046",
                    "CL029",
                    "CL011",
                    "CL023",
                    "CL005",
                    "CL031",
                    "CL004",
                    "CL048",
                    "CL018",
                    "CL045"
            });
            params.put("roleType", "0");
            mPresenter.joinCircle(params);
        }
    }

    @Override
    public void showBackgroundError(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void onBackgroundSaved(long circleId) {
        dismissDialog();
        // circleMain takes an int, so the long id is narrowed by the cast.
        RouterUtils.getInstance().circleMain((int) circleId);
    }

    @Override
    public void showCoverUploadError(String error) {

    }

    @Override
    public void getData() {
        super.getData();
        // The listener is attached before setChecked so that, when the box starts unchecked, the
        // change fires it and styles and enables commitBtn.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                commitBtn.setBackgroundResource(R.drawable.base_btn_bg_r4);
                commitBtn.setEnabled(true);
            } else {
                commitBtn.setBackgroundResource(R.drawable.base_btn_bg_3c4c55_r4);
                commitBtn.setEnabled(false);
            }
        });
        checkBox.setChecked(true);
        // Backgrounds are requested with no parameters; onRefreshSuccess or onRefreshFail handles
        // the reply.
        mPresenter.loadBackground(new HashMap<>());
    }

    @Override
    public void showSaveError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void openAlum() {
        // Without the permissions it asks for them instead, and onPermissionsGranted comes back
        // here.
        if (checkPermissions(cameraPermissions)) {
            // 打开相册
            ImagePickerConfig config = ImagePicker.from(mContext)
                    .choose(supportedImageTypes());
            // Only one image can be picked. Camera capture writes through the
            // "cn.net.vellazo.portal.fileprovider" authority. Request code 101 comes back in
            // onActivityResult.
            config.countable(false);
            config.showSingleMediaType(true);
            config.maxSelectable(1);
            config.capture(true);
            config.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
            config.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.margin_dimen300));
            config.restrictOrientation(-1);
            // Thumbnails are drawn at 0.85 of their grid cell size.
            config.thumbnailScale(0.85f);
            config.showSingleMediaType(true);
            config.theme(R.style.Custom);
            config.imageEngine(new GlideImageLoader());
            config.forResult(101);
        } else {
            requestPermission(cameraPermissions, "请允许打开相机和存储权限");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: logo chosen, name not blank, name
     * at most 10 characters, backgrounds loaded.
     */
    public void toSubmit() {
        //提交修改
        if (selectedLogoPaths == null || selectedLogoPaths.isEmpty()) {
            //未选择头像图片
            ToastUtil.showToast(this, "请设置圈子头像！");
        } else {
            // Surrounding spaces are removed before checking, so "  abc  " passes as "abc" and "
            // " counts as empty.
            circleName = circleNameET.getText().toString().trim();
            if (TextUtils.isEmpty(circleName)) {
                ToastUtil.showToast(this, "请输入圈子名称！");
                return;
            }
            // Length counts UTF-16 units, so an 11-character name is rejected.
            if (circleName.length() > 10) {
                ToastUtil.showToast(this, "圈子名称最多10个字符！");
                return;
            }
            if (bgAdapter == null) {
                ToastUtil.showToast(this, "圈子背景加载失败，请稍后重试！");
                // Reloads the backgrounds so a later submit can succeed.
                mPresenter.loadBackground(new HashMap<>());
                return;
            }
            // Compression writes into this folder; the compressed files then arrive in
            // showUploading.
            String savePath= FileUtil.getComprePath();
            mPresenter.compressImages(selectedLogoPaths,savePath);

        }
    }

    public void toClose() {
        finish();
    }

    public void toChangeReadStatus(){
        // Toggling the box fires the same listener as a direct tap, so the button state follows.
        checkBox.setChecked(!checkBox.isChecked());
    }

    public void toRead() {
        // Nothing opens until the background list, which carries the agreement link, has loaded.
        if (backgroundBean != null) {
            PublicWebViewActivity.startWithTitle(mContext, backgroundBean.getUrl(), "机锋圈主协议");
        }
    }

}
