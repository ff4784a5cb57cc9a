/*
 * Lets a circle member edit their nickname and avatar, then saves both and closes the screen.
 * Starting values come from the CircleManagerBean passed in the intent. The nickname is changed
 * through an input dialog, and the avatar through the picture utility's album or camera crop flow,
 * which leaves a local cropped path. On submit, a new picture is first compressed and uploaded;
 * the upload callback stores the returned URL and only then sends the member update, whose success
 * posts two EventBus events and finishes. Without a new picture, the update is sent at once with
 * the existing avatar URL.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleManagerBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.SpecialToManageEB;
import cn.net.vellazo.portal.presenter.CeBaseInfoView;
import cn.net.vellazo.portal.presenter.UploadPresenter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.module.dialog.InputDialog;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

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

@Route(path = "/app/personalize")
public class PersonalizeActivity extends GfanBaseActivity<CeBaseInfoView, UploadPresenter>
        implements CeBaseInfoView {

    CommonListItem nickNameRL;
    CommonListItem logoRL;
    CommonListItem roleRL;
    CommonListItem sortRL;

    /**
     * Multipart parts and form fields for the avatar upload; both are replaced on every upload
     * call, not appended to.
     */
    public List<MultipartBody.Part> multipartParts = new ArrayList<>();

    public HashMap<String, String> requestParams = new HashMap<>();
    CircleManagerBean circleBean;
    private InputDialog nickNameDialog;
    private SelectPictureActivityUtil pictureUtil;
    /**
     * Avatar URL sent with the update: it starts as the member's current URL from the intent and
     * is overwritten by the server URL after a successful upload.
     */
    private String avatarUrl;
    private String uploadFilePath;
    /**
     * Local path of the latest cropped picture; non-null means submit must upload a new avatar
     * first.
     */
    private String cutImagePath;
    /**
     * Stays 0 until read from the intent bean; while it is 0, no update request is sent.
     */
    private int leaguerId;


    /**
     * Sends the nickname currently shown in the list item together with avatarUrl; it does nothing
     * when leaguerId is 0, so it depends on initViews having found the bean.
     */
    private void updateLeaguerInfo() {
        Map<String, Object> map = new HashMap<>();
        if (leaguerId != 0) {
            map.put("leaguerId", leaguerId);
            map.put("nickName", nickNameRL.getRightText());
            map.put("userUrl", avatarUrl);
            mPresenter.submitUpload(map);
        }
    }

    /**
     * Wraps the compressed file as one image/jpeg part named "file" and sends it with fixed form
     * fields; uploadFilePath must already be set by toSubmitInfo.
     */
    private void uploadAvatar() {
        File file = new File(uploadFilePath);
        //构造body
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        multipartParts = builder.build().parts();
        requestParams = new HashMap<>();
        requestParams.put("tid", "0");
        requestParams.put("token", UserSession.getToken2());
        // The request header built by RequestBodyBuilder is passed as a URL-encoded string field.
        requestParams.put("params", URLEncoder.encode(RequestBodyBuilder.getInstance().buildHeader().toString()));
        requestParams.put("pid", "0");
        requestParams.put("remark", "0");
        requestParams.put("video_id", "0");
        mPresenter.uploadFiles(multipartParts, requestParams);
    }

    @Override
    public void showUploadError(String resultError) {
        dismissDialog();
        ToastUtil.showToast(this, resultError);
    }

    @Override
    public void showUploadFailure(String errors) {
        dismissDialog();
        ToastUtil.showToast(this, "修改头像失败：" + errors);
    }

    /**
     * Second step of a submit with a new picture: the URL from the upload result feeds the update
     * request.
     */
    @Override
    public void showUploadSuccess(BaseResponse<UploadBean> response) {
        avatarUrl = response.getResult().getUrl();
        updateLeaguerInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalize;
    }

    /**
     * Final step of either submit path: posts the saved nickname and avatar URL plus a top-info
     * refresh event, then closes the screen.
     */
    @Override
    public void showSaveSuccess() {
        dismissDialog();
        EventBus.getDefault().post(new SpecialToManageEB(nickNameRL.getRightText(), avatarUrl));
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    protected UploadPresenter initPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // Member fields are filled only when the extra is present; otherwise leaguerId stays 0 and
        // the list items keep their layout defaults.
        circleBean = getIntent().getParcelableExtra("circleBaseBean");
        if (circleBean != null) {
            // The sort row is hidden for circle users and shown for everyone else.
            sortRL.setVisibility(circleBean.isCircleUser() ? View.GONE : View.VISIBLE);
            leaguerId = circleBean.getLeaguerId();
            avatarUrl = circleBean.getLeaguerNameUrl();
            nickNameRL.setRightText(circleBean.getLeaguerName());
            logoRL.setRightImg(avatarUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops stop here, leaving any earlier cropped path in place.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 调用本地图库裁剪
            case SelectPictureActivityUtil.ALBUM:
                pictureUtil.startAlbumCut(this, data);
                break;
            // 调用拍照裁剪
            case SelectPictureActivityUtil.CAMERA:
                pictureUtil.startCameraCut();
                break;
            // 裁剪后图片处理
            case SelectPictureActivityUtil.CROP:
                // The crop result replaces cutImagePath and is previewed in the logo row; nothing
                // is uploaded until submit.
                pictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        cutImagePath = path;
                        GlideImageLoader2.loadCircleImage(mContext, cutImagePath, logoRL.getRightImg(), false);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The picker is chosen by how many permissions were granted: three opens the camera, two opens
     * the album, and any other count opens neither. Results are ignored until openMenuWindow has
     * created the utility.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (pictureUtil != null) {
            if (Utils.checkListNotNull(perms) && perms.size() == 3) {
                pictureUtil.openCamera();
            }
            if (Utils.checkListNotNull(perms) && perms.size() == 2) {
                pictureUtil.openAlbum();
            }
        }
    }

    /**
     * Creates the picture utility bound to the menu layout; permission results and crop results
     * are only handled once it exists.
     */
    public void openMenuWindow() {
        pictureUtil = new SelectPictureActivityUtil(this, R.id.ip_menulayout);
    }

    /**
     * The confirmed text only updates the nickname row; it is sent later, when submit reads that
     * row.
     */
    public void showDialogCard() {
        nickNameDialog = new InputDialog(this, 0,
                "", "修改昵称", 16, "最多8个汉字或16个英文",
                new InputDialog.InputConfirmListener() {
                    @Override
                    public void onConfirm(String result) {
                        nickNameRL.setRightText(result);
                        nickNameDialog.getDialog().dismiss();
                    }
                });
        nickNameDialog.show();
        //弹出键盘
        Utils.showKeyboard(this, nickNameDialog.getEditText());
    }

    /**
     * Reads the bean directly, so it needs the intent extra to have been present.
     */
    public void toRole() {
        RouterUtils.getInstance().gotoSelectRoleActivity(circleBean.getLeaguerId(), circleBean.getCircleId(), true);
    }

    public void toSort() {
        RouterUtils.getInstance().gotoSpecialSort(leaguerId);
    }

    /**
     * Shows the progress dialog, then either starts the upload chain or, with no cropped picture,
     * sends the update directly.
     */
    public void toSubmitInfo() {
        showDialog();
        // 判断是否有上传图片
        if (cutImagePath != null) {
            // If the cropped file cannot be decoded yet, compression and upload run after 1500 ms
            // through a Handler on this thread; otherwise they run immediately.
            if (BitmapFactory.decodeFile(cutImagePath) == null) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        uploadFilePath = mPresenter.compressImage(cutImagePath);
                        uploadAvatar();
                    }
                }, 1500);
            } else {
                uploadFilePath = mPresenter.compressImage(cutImagePath);
                uploadAvatar();
            }
        } else {
            updateLeaguerInfo();
        }

    }
}
