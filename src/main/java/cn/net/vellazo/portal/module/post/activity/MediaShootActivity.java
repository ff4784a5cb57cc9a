/*
 * Shows a camera view that captures a photo or a video and returns the captured file path to the
 * caller as an activity result. initViews injects the routed shootMode, hides or preselects a
 * capture type, and registers a listener on the camera view. A saved photo finishes at once with
 * INTENT_SHOOT_CAMERA_PATH. A saved video opens a playback screen, and that screen's result
 * decides whether INTENT_SHOOT_VIDEO_PATH is returned. The two buttons call openCamera and
 * openMedia, which switch the type through setCaptureType and record it in currentType.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.camera.CameraVideoView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/shoot")
public class MediaShootActivity extends GfanBaseActivity {

    /**
     * Filled from the "type" extra by the inject call in initViews. 1 shows only the photo button,
     * 2 shows only the video button, and any other value (0 by default) keeps both with photo
     * preselected.
     */
    @Autowired
    int shootMode;
    Button mShootCamera;
    Button mShootMedia;
    CameraVideoView mCameraVideoView;

    //-1 未设置  0相机  1录像
    int currentType = -1;


    /**
     * Forwards the type to the camera view only when it changes, so tapping the already selected
     * button does nothing. Example: with currentType 0, setCaptureType(0) returns at once, while
     * setCaptureType(1) switches the view and stores 1.
     */
    private void setCaptureType(int type) {
        if (currentType == type) return;
        mCameraVideoView.setType(type);
        currentType = type;
    }


    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        fullScreen();
        // Must run before the shootMode check below; otherwise shootMode still holds its default
        // and both buttons stay visible.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        if (shootMode == 1) {
            mShootMedia.setVisibility(View.GONE);
            setCaptureType(0);
            mShootCamera.setSelected(true);

        } else if (shootMode == 2) {
            mShootCamera.setVisibility(View.GONE);
            setCaptureType(1);
            mShootMedia.setSelected(true);
        } else {
            setCaptureType(0);
            mShootCamera.setSelected(true);
        }

        mCameraVideoView.setCameraListener(new CameraVideoView.CameraListener() {
            @Override
            public void onVideoSaved(String videoPath) {
                LogUtil.i("videoPath=======>>>>>" + videoPath);
                // Opens playback of the recorded video; its result comes back to onActivityResult
                // under REQUEST_CODE_PLAY.
                RouterUtils.getInstance().launchVideoPlay(mContext, videoPath, true);
            }

            @Override
            public void onRecordBlocked() {
                ToastUtil.showToast(mContext, R.string.toast_photo_fail);
            }

            @Override
            public void onPhotoSaved(String photoPath) {
                LogUtil.i("photoPath=======>>>>>" + photoPath);
                // Returns the photo path to the caller under INTENT_SHOOT_CAMERA_PATH.
                finishWithResult("INTENT_SHOOT_CAMERA_PATH", photoPath);
                finish();
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onCaptureFailed() {
                ToastUtil.showToast(mContext, R.string.toast_recording);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_shoot_activity;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    void openCamera() {
        mShootCamera.setSelected(true);
        mShootMedia.setSelected(false);
        setCaptureType(0);
    }

    void openMedia() {
        mShootCamera.setSelected(false);
        mShootMedia.setSelected(true);
        setCaptureType(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so this screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == Contacts.REQUEST_CODE_PLAY) {
            // A true INTENT_SHOOT_IS_RECORD flag from playback keeps this screen open without a
            // result; only a false or missing flag returns the video path.
            boolean isRecord = data.getBooleanExtra("INTENT_SHOOT_IS_RECORD", false);
            String videoPath = data.getStringExtra("INTENT_SHOOT_VIDEO_PATH");
            if (!isRecord) finishWithResult("INTENT_SHOOT_VIDEO_PATH", videoPath);
        }
    }

    /**
     * Puts a single string extra into a new Intent, sets it as a RESULT_OK result on mContext,
     * then finishes mContext.
     */
    private void finishWithResult(String key, String value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        mContext.setResult(RESULT_OK, intent);
        mContext.finish();
    }
}
