package cn.net.vellazo.portal.widget.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.widget.media.RecordState;

import java.io.File;
import java.util.Collections;

/**
 * 用 android.hardware.Camera 预览、对焦、缩放、切换前后摄像头、闪光灯、拍照和录像
 */
@SuppressWarnings("deprecation")
public class CameraController {

    public interface CameraCallback<T> {
        void onEvent(T t);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceHolder holder;
    private int displayRotation;
    private MediaRecorder recorder;
    private RecordState recordState = RecordState.INITIAL;
    private String recordFile;
    private RecordCallback recordCallback;
    private int recordSeconds;
    public boolean flashEnabled;

    private CameraController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CameraController create(Context context) {
        return new CameraController(context);
    }

    /**
     * 有前后两个摄像头时可切换
     */
    public boolean isSupported() {
        return Camera.getNumberOfCameras() > 1;
    }

    public boolean isOpened() {
        return camera != null;
    }

    public void setSurface(SurfaceHolder holder, int width, int height) {
        this.holder = holder;
    }

    public void setDisplayRotation(int rotation) {
        displayRotation = rotation;
    }

    public RecordState getRecordState() {
        return recordState;
    }

    public void openCamera(CameraCallback<Boolean> callback) {
        if (camera != null) {
            callback.onEvent(true);
            return;
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            startPreview();
            callback.onEvent(true);
        } catch (Exception e) {
            camera = null;
            callback.onEvent(false);
        }
    }

    public void startPreview() {
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void switchCamera(CameraCallback<Boolean> callback) {
        closeCamera();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera(callback);
    }

    public void focus(float x, float y, CameraCallback<Boolean> callback) {
        if (camera == null) {
            callback.onEvent(false);
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0 && holder != null) {
                Rect frame = holder.getSurfaceFrame();
                float[] point = {0, 0};
                if (frame.width() > 0 && frame.height() > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setScale(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
                    matrix.postRotate(90);
                    matrix.postScale(frame.width() / 2000f, frame.height() / 2000f);
                    matrix.postTranslate(frame.width() / 2f, frame.height() / 2f);
                    matrix.invert(matrix);
                    point[0] = x;
                    point[1] = y;
                    matrix.mapPoints(point);
                }
                int fx = (int) point[0];
                int fy = (int) point[1];
                Rect area = new Rect(Math.max(-1000, fx - 100), Math.max(-1000, fy - 100),
                        Math.min(1000, fx + 100), Math.min(1000, fy + 100));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.autoFocus((success, c) -> callback.onEvent(success));
        } catch (Exception e) {
            callback.onEvent(false);
        }
    }

    public void zoom(float span) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = parameters.getZoom() + (int) (span / 10);
        parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
        camera.setParameters(parameters);
    }

    private void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public void turnOnFlash() {
        flashEnabled = true;
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnOffFlash() {
        flashEnabled = false;
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void capturePhoto(CameraCallback<Bitmap> callback) {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, c) -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Matrix matrix = new Matrix();
            matrix.postRotate((info.orientation + displayRotation) % 360);
            if (bitmap != null) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            callback.onEvent(bitmap);
        });
    }

    public void startRecording(RecordCallback callback) {
        if (camera == null) {
            return;
        }
        try {
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P));
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            recordFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
            recorder.setOutputFile(recordFile);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            recorder.setOrientationHint(info.orientation);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            return;
        }
        recordCallback = callback;
        recordState = RecordState.RECORDING;
        recordSeconds = 0;
        callback.onRecordStarted();
        handler.postDelayed(tick, 1000);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recordState != RecordState.RECORDING) {
                return;
            }
            recordSeconds++;
            int max = PostFormRules.getMaxVideoSecond();
            if (recordCallback != null) {
                recordCallback.onProgress(recordSeconds, max);
            }
            if (recordSeconds >= max) {
                stopRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void stopRecording() {
        if (recordState != RecordState.RECORDING) {
            return;
        }
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            new File(recordFile).delete();
            recordFile = null;
        }
        releaseRecorder();
        recordState = RecordState.RELEASED;
        if (recordCallback != null) {
            recordCallback.onRecordStopped(recordFile);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }
}
