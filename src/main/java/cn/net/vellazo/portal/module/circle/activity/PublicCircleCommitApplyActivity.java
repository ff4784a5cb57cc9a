/*
 * Lets the user write an application text for a circle, attach up to four images and send it,
 * either as a new application or, when applyType is 2, as a reconsideration request. The
 * RecyclerView's list holds image paths plus an "add_image" tile, and tapping the tile opens the
 * picker with the number of free slots. Picked paths come back through onActivityResult. On
 * commit, each image is uploaded with its slot number 1–4. showUpload records each returned URL in
 * that slot and counts the callbacks, and submitApply runs once the count reaches the number of
 * images. The presenter's result callbacks close the dialog and report the outcome.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter.PhotoPresenter;
import cn.net.vellazo.portal.presenter.UploadView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.FinishPublicCircleApply;
import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.module.publish.adapter.PublishImageAdapter;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.picker.ImagePickerConfig;
import cn.net.vellazo.portal.widget.recyclerview.decoration.GridSpacingDecoration;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请公开版圈
 */
@Route(path = "/app/public_circle_commit_apply")
public class PublicCircleCommitApplyActivity extends GfanBaseActivity<UploadView, PhotoPresenter>
        implements UploadView {

    /**
     * Assigned by PublicCircleCommitApplyActivity_ViewBinding; a click on tvNext calls toCommit.
     */
    EditText editApply;
    TextView tvNext;
    RecyclerView mRecyclerView;

    /**
     * Uploaded URLs for image slots 1 to 4, filled by showUpload; a slot with no image is sent as
     * an empty string.
     */
    private String annexPicture1Url = "";
    private String annexPicture2Url = "";
    private String annexPicture3Url = "";
    private String annexPicture4Url = "";
    /**
     * Captured by toCommit and read later by submitApply, which may run only after the
     * asynchronous uploads return.
     */
    private String applyNotes;

    /**
     * pictureCount is the number of images in the current commit; uploadedCount counts showUpload
     * callbacks toward it.
     */
    private int pictureCount = 0;
    private int uploadedCount = 0;

    /**
     * Holds image file paths and, while fewer than four are chosen, a trailing "add_image" tile
     * entry.
     */
    JacenRecyclerViewAdapter<String> imageAdapter;

    /**
     * Filled from Intent extras by ARouter injection in initViews; 1 means a new application and 2
     * a reconsideration.
     */
    @Autowired
    int applyType;

    @Autowired
    int applyId;

    @Autowired
    int circleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_circle_commit_apply;
    }

    @Override
    protected PhotoPresenter initPresenter() {
        return new PhotoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the switch on applyType below; otherwise the field is still 0 and no
        // hint or title is set.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        imageAdapter = new JacenRecyclerViewAdapter<>(this, null, new PublishImageAdapter());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        int numOfColumns = 3;
        int dp8 = ScreenUtil.dip2px(8.0f);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(numOfColumns, dp8, false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(imageAdapter);
        // The list starts with only the tile, so an empty selection still shows a tap target.
        imageAdapter.addData("add_image");
        imageAdapter.setClickListener((com.iswsc.jacenrecyclerviewadapter.OnItemClickListener) (view1, position) -> {
            // Quick repeat taps are ignored, so a delete or the picker is not triggered twice.
            if (JacenUtils.isFastClick()) {
                return;
            }
            if (view1.getId() == R.id.iv_delete) {
                imageAdapter.removeData(position);

                // After a delete, the tile is appended only when the last entry is an image. For
                // example, four images with no tile become three images plus the tile.
                if (!"add_image".equals(
                        imageAdapter.getData(imageAdapter.getItemCount() - 1))) {
                    imageAdapter.addData("add_image");
                }
            } else if ("add_image"
                    .equals(imageAdapter.getData(position))) {

                // Counts the free slots, remembering that the item count includes the tile. With
                // two images plus the tile it gives 4 - 3 + 1 = 2; with only the tile it gives 4.
                pickImages(4 - imageAdapter.getItemCount() + 1);
            }
        });

        switch (applyType) {
            // 提交申请
            case 1:
                editApply.setHint("申请介绍：行业经历、获得成就、擅长领域等。\n丰富的介绍可以帮助管理迅速了解你的申请诉求。");
                setTitle("提交申请");
                break;
            // 复议公开
            case 2:
                editApply.setHint("没有通过公开的申请，赶快反馈下自己的原因吧！");
                setTitle("我要反馈");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker started in pickImages is handled; a canceled
        // pick leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:

                    ArrayList<String> imageSelectedList = (ArrayList<String>) ImagePicker.obtainPathResult(data);

                    if (Utils.getListSize(imageSelectedList) > 0) {
                        addImages(imageSelectedList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提交
     */
    public void toCommit() {
        applyNotes = editApply.getText().toString();
        // An empty text blocks submission; images alone are not enough.
        if (TextUtils.isEmpty(applyNotes)) {
            ToastUtil.showToast(this, "请输入内容");
        } else {
            if (imageAdapter != null) {
                List<String> list = imageAdapter.getData();
                // The last entry is not uploaded when it is the add tile. A list of one entry
                // submits without pictures.
                if (Utils.checkListNotNull(list) && list.size() > 1) {
                    // A full list of four images has no tile, so all four entries count. Otherwise
                    // the trailing tile is excluded, e.g. 3 entries ending with the tile give 2
                    // pictures.
                    pictureCount = "add_image".equals(list.get(list.size() - 1))
                            ? list.size() - 1 : list.size();
                    // Reset so that showUpload compares against this commit's count only.
                    uploadedCount = 0;
                    // Each path goes to the slot matching its list position, so the URLs land in
                    // annexPicture1Url to annexPicture4Url in list order, whatever order the
                    // uploads finish in.
                    switch (pictureCount) {
                        case 1:
                            uploadImageWhenReady(1, list.get(0));
                            break;
                        case 2:
                            uploadImageWhenReady(1, list.get(0));
                            uploadImageWhenReady(2, list.get(1));
                            break;
                        case 3:
                            uploadImageWhenReady(1, list.get(0));
                            uploadImageWhenReady(2, list.get(1));
                            uploadImageWhenReady(3, list.get(2));
                            break;
                        case 4:
                            uploadImageWhenReady(1, list.get(0));
                            uploadImageWhenReady(2, list.get(1));
                            uploadImageWhenReady(3, list.get(2));
                            uploadImageWhenReady(4, list.get(3));
                            break;
                    }
                } else {
                    // With no images chosen, the application is sent at once with empty picture
                    // URLs.
                    submitApply();
                }
            }
        }
    }

    @Override
    public void showUpload(BaseResponse<UploadBean> bean, int pictureType) {
        // pictureType is the slot number passed along from uploadImage, so the callbacks can
        // arrive in any order.
        uploadedCount++;
        switch (pictureType) {
            case 1:
                annexPicture1Url = bean.getResult().getUrl();
                break;
            case 2:
                annexPicture2Url = bean.getResult().getUrl();
                break;
            case 3:
                annexPicture3Url = bean.getResult().getUrl();
                break;
            case 4:
                annexPicture4Url = bean.getResult().getUrl();
                break;
            default:
                break;
        }

        // Submits only on the callback that brings the count up to pictureCount, e.g. the third of
        // three; with fewer callbacks nothing is sent.
        if (uploadedCount == pictureCount) {
            submitApply();
        }
    }

    /**
     * Closes the dialog shown by submitApply, posts FinishPublicCircleApply on the EventBus for
     * its subscribers, confirms and closes the screen.
     */
    @Override
    public void onUploadStart() {
        dismissDialog();
        EventBus.getDefault().post(new FinishPublicCircleApply());
        ToastUtil.showToast(this, "提交成功");
        finish();
    }

    /**
     * Keeps the screen open, with the same text and images still in place.
     */
    @Override
    public void onUploadFailed(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onUploadError() {
        dismissDialog();
        ToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void onFileError(String msg) {
        // Do nothing
    }

    /**
     * Shows the presenter's token error text and leaves the screen open.
     */
    @Override
    public void onTokenError(String errMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errMsg);
    }

    /********************************************辅助函数*********************************************/

    private void submitApply() {
        // The progress dialog stays up until one of the presenter callbacks dismisses it.
        this.showDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("applicationNotes", applyNotes);
        paramsMap.put("circleId", circleId);
        paramsMap.put("annexPicture1", annexPicture1Url);
        paramsMap.put("annexPicture2", annexPicture2Url);
        paramsMap.put("annexPicture3", annexPicture3Url);
        paramsMap.put("annexPicture4", annexPicture4Url);

        // 复议公开
        if (applyType == 2) {
            paramsMap.put("id", applyId);
            mPresenter.deleteItem(paramsMap);
        } else {
            mPresenter.submitForm(paramsMap);
        }
    }

    private void uploadImage(int index, final String path) {
        // Callers in this class pass only 1 to 4, so the presenter always compresses the image
        // before upload.
        String compressedImagePath = index == 1
                || index == 2
                || index == 3
                || index == 4 ? mPresenter.compressImage(path) : "";

        // The compressed file is sent as one multipart form part named "file" with type
        // image/jpeg.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(compressedImagePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // Upload metadata: the session token, the URL-encoded common request header, and fixed "0"
        // values for the other keys.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("tid", "0");
        headers.put("token", UserSession.getToken2());
        headers.put("params", URLEncoder.encode(RequestBodyBuilder.getInstance().buildHeader().toString()));
        headers.put("pid", "0");
        headers.put("remark", "0");
        headers.put("video_id", "0");

        // index travels with the request and returns as pictureType in showUpload.
        mPresenter.uploadImages(parts, headers, index);
    }

    private void addImages(ArrayList<String> imageList) {
        if (imageList == null
                || imageList.size() == 0) {
            return;
        }
        // If the list is empty, the tile is restored first, because the new paths are inserted
        // before the last entry.
        if (imageAdapter.getItemCount() == 0) {
            imageAdapter.addData("add_image", 0);
        }
        // Inserts the picked paths just before the tile, so the tile stays last.
        imageAdapter.addList(imageList, imageAdapter.getItemCount() - 1);

        // More than four entries means four images plus the tile, so the trailing tile is dropped.
        // For example, 3 images + tile + 1 pick = 5 entries, which leaves 4 images.
        if (imageAdapter.getItemCount() > 4) {
            imageAdapter.removeData(imageAdapter.getItemCount() - 1);
        }
    }

    private void uploadImageWhenReady(final int pictureType, final String path) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded. In that case the
        // upload is delayed 1500 ms and then runs without checking again; the decoded bitmap
        // itself is not used.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // A no-argument Handler uses the calling thread's Looper, here the UI thread that ran
            // the click handler.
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

    /**
     * Request code that links pickImages to its branch in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 91;

    private void pickImages(int maxCount) {
        // The picker opens only when the camera and both storage permissions are granted; the
        // subscription is handed to addObserver.
        addObserver(new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                ImagePickerConfig imagePickerConfig =
                        ImagePicker.from(PublicCircleCommitApplyActivity.this)
                                .choose(PostFormRules.getImageTypes());
                imagePickerConfig.countable(true);
                // Limits the selection to the free slots computed by the caller.
                imagePickerConfig.maxSelectable(maxCount);
                imagePickerConfig.capture(true);

                // Camera captures are shared through this FileProvider authority.
                imagePickerConfig.captureStrategy(new CaptureStrategy(true,
                        "cn.net.vellazo.portal.fileprovider"));
                imagePickerConfig
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.focusWidth));

                imagePickerConfig.restrictOrientation(-1);
                imagePickerConfig.thumbnailScale(0.85f);

                imagePickerConfig.enablePreview(true);
                imagePickerConfig.theme(R.style.Matisse_Gf);
                imagePickerConfig.imageEngine(new GlideImageLoader());

                imagePickerConfig.forResult(REQUEST_CODE_CHOOSE);
            }
        }));
    }
}
