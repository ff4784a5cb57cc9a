/*
 * Combines a camera preview, a camera-switch button, a flash toggle and a record button with a
 * progress ring and an elapsed-time counter. The SurfaceHolder callback opens the camera through
 * CameraController once the surface has a size, and closes it when the surface is destroyed.
 * Accelerometer readings turn into a display rotation that is passed to the controller and used to
 * counter-rotate the switch icon. The record button toggles on the controller's RecordState, and
 * the recording callbacks drive the timer, the ring and mediaListener. Camera failures reach
 * cameraListener only while it is set.
 */
package cn.net.vellazo.portal.widget.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.camera.CameraController;
import cn.net.vellazo.portal.widget.camera.DisplayUtil;
import cn.net.vellazo.portal.widget.camera.RecordCallback;

public class MediaView extends FrameLayout implements SensorEventListener, View.OnClickListener {

    private Context context;
    private Chronometer timer;
    private SurfaceView surfaceView;
    private ImageView flashButton, switchButton;
    private CircleMediaProgress recordButton;
    private CameraController cameraController;
    private boolean surfaceReady; //确保 surface 真正创建成功
    private int orientation;
    private CameraErrorListener cameraListener;
    private MediaListener mediaListener;

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            surfaceReady = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // 按需初始化 surface
            cameraController.setSurface(surfaceHolder, width, height);
            // Every size change closes and reopens the camera, so the camera is set up again for
            // the new dimensions.
            if (cameraController.isOpened()) {
                cameraController.closeCamera();
            }

            cameraController.openCamera(new CameraController.CameraCallback<Boolean>() {
                @Override
                public void onEvent(Boolean event) {
                    // Failures are reported only when a listener is set; otherwise they are
                    // dropped.
                    if (!event && cameraListener != null) {
                        cameraListener.onError(new Exception("open camera failed"));
                    }
                }
            });
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (!cameraController.isOpened()) {
                return;
            }
            cameraController.closeCamera();
        }

    };

    public MediaView(@NonNull Context context) {
        this(context, null);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        setBackgroundColor(Color.BLACK);
        // attachToRoot is true, so the layout's views become children of this view; the layout
        // must contain every id looked up below.
        LayoutInflater.from(getContext()).inflate(R.layout.post_media_layout, this, true);
        timer = findViewById(R.id.timer);
        surfaceView = findViewById(R.id.surface_view);
        switchButton = findViewById(R.id.camera_switch);
        flashButton = findViewById(R.id.flash_switch);
        recordButton = findViewById(R.id.record);

        surfaceView.getHolder().addCallback(surfaceCallback);
        cameraController = CameraController.create(context);
        // The switch button appears only when the controller reports support; rotateIcon checks
        // the same flag before animating.
        switchButton.setVisibility(cameraController.isSupported() ? VISIBLE : GONE); // 确保有前置摄像头
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }

        switchButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        surfaceView.setKeepScreenOn(true);
    }

    /**
     * 根据方向旋转按钮
     *
     * @param oldOrientation old
     * @param newOrientation new
     */
    private void rotateIcon(int oldOrientation, int newOrientation) {
        if (!cameraController.isSupported()) {
            // 没有前置不需要变化
            return;
        }

        // Example: moving from 270 to 0 gives -270, which becomes +90, so the icon turns 90
        // degrees instead of 270.
        int angleDiff = newOrientation - oldOrientation;
        // 确保能够顺时针或逆时针转向正确的角度
        if (angleDiff > 180) {
            angleDiff -= 360;
        } else if (angleDiff < -180) {
            angleDiff += 360;
        }

        // Negative angles turn the icon against the device rotation; from -270 it animates to
        // -360.
        RotateAnimation animation = new RotateAnimation(
                -oldOrientation,
                -oldOrientation - angleDiff,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setDuration(200);
        // fillAfter keeps the final angle, which is the -oldOrientation the next animation starts
        // from.
        animation.setFillAfter(true);
        switchButton.startAnimation(animation);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        float[] values = event.values;
        int newOrientation = DisplayUtil.calculateRotation(values[0], values[1]);

        // orientation starts at 0; negative results from calculateRotation are ignored, and an
        // event with an unchanged value does nothing.
        if (newOrientation >= 0 && newOrientation != orientation) {
            rotateIcon(orientation, newOrientation);
            cameraController.setDisplayRotation(newOrientation);
            orientation = newOrientation;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onClick(View v) {
        if (v == switchButton) {
            cameraController.switchCamera(success -> {
                if (!success && cameraListener != null) {
                    cameraListener.onError(new Exception("switch camera failed"));
                }

            });
        } else if (v == flashButton) {
            // The icon follows the controller's flashEnabled flag, which this toggle flips through
            // turnOnFlash or turnOffFlash.
            if (!cameraController.flashEnabled) {
                cameraController.turnOnFlash();
                flashButton.setBackgroundResource(R.drawable.ic_flash_on);
            } else {
                flashButton.setBackgroundResource(R.drawable.ic_flash_off);
                cameraController.turnOffFlash();
            }
        } else if (v == recordButton) {
            // Needs an SD card and an available size of at least 50. This check runs before the
            // state check, but only blocks starting a recording, never stopping one.
            if (FileUtil.hasSDCard()) {
                if (FileUtil.getAvailableSize() < 50 && cameraController.getRecordState() != RecordState.RECORDING) {
                    ToastUtil.showToast(context, R.string.toast_sdcard_availablesize);
                    return;
                }
            } else if (cameraController.getRecordState() != RecordState.RECORDING) {
                ToastUtil.showToast(context, R.string.toast_sdcard_normal);
                return;
            }
            // RecordState decides the toggle: a press while RECORDING stops the recording, and a
            // press in any other state starts one.
            if (cameraController.getRecordState() == RecordState.RECORDING) {
                // 结束录制
                cameraController.stopRecording();
            } else {
                cameraController.startRecording(new RecordCallback() {
                    @Override
                    public void onRecordStarted() {
                        // Setting the base to the current elapsed time makes the counter start at
                        // 00:00.
                        timer.setBase(SystemClock.elapsedRealtime()); // 传入底层时间
                        timer.start();
                        // The recording icon matches setRecordingStyle, and onRecordStopped
                        // restores the idle icon used by setIdleStyle.
                        recordButton.setBackgroundResource(R.drawable.ic_record_start);
                    }

                    @Override
                    public void onProgress(int current, int max) {
                        // The arguments are swapped to fit the ring's setProgress(max, progress)
                        // order.
                        recordButton.setProgress(max, current);
                    }

                    @Override
                    public void onRecordStopped(String path) {
                        timer.stop();
                        recordButton.setBackgroundResource(R.drawable.ic_record_stop);
                        // path is null when the recorder failed to stop and nothing was saved.
                        if (mediaListener != null && path != null) {
                            mediaListener.onRecordFinished(path);
                        }
                    }

                });
            }
        }
    }

    public void setCameraListener(CameraErrorListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The sensor listener is unregistered and the error listener cleared on detach;
        // mediaListener stays set.
        ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        cameraListener = null;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Receives failures from opening or switching the camera.
     */
    public interface CameraErrorListener {
        void onError(Throwable e);
    }

    /**
     * Receives the saved file path once a recording has stopped successfully.
     */
    public interface MediaListener {
        void onRecordFinished(String path);
    }

}
