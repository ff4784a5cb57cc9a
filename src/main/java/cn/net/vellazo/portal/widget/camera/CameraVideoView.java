/*
 * A camera widget that inflates its own preview surface, focus marker, switch and flash buttons,
 * record timer and capture button, and drives a CameraController from them. The surface callbacks
 * hand the holder and its size to the controller and open the camera. Touches go first to a pinch
 * detector that zooms, and otherwise to a tap detector that focuses. Accelerometer readings rotate
 * the switch icon and update the controller's display rotation. The capture button takes a photo
 * in mode 0 and starts or stops a recording in any other mode, and results and failures reach the
 * host through CameraListener until the view is detached.
 */
package cn.net.vellazo.portal.widget.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.media.CircleMediaProgress;
import cn.net.vellazo.portal.widget.media.RecordState;

import java.io.IOException;

public class CameraVideoView extends FrameLayout implements SensorEventListener, View.OnClickListener {

    private SurfaceView surfaceView;
    private FocusView focusView;
    private ImageView switchView, flashView;
    private Chronometer recordTimer;
    private CircleMediaProgress captureButton;
    private boolean surfaceReady;
    private CameraController cameraController;
    private CameraListener cameraListener;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * 0 selects photo capture and any other value selects video recording; set only through
     * setType, which refuses a change while a recording runs.
     */
    private int mode;
    //当前手机方向
    private int orientation;
    /**
     * Kept for the controller, toasts and string lookups made from callbacks.
     */
    private Context context;

    public CameraVideoView(@NonNull Context context) {
        this(context, null);
    }

    public CameraVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        setBackgroundColor(Color.BLACK);
        // Attaching to this FrameLayout makes the inflated views its children, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_camera_video, this, true);
        surfaceView = findViewById(R.id.surface_view);
        focusView = findViewById(R.id.focus_view);
        switchView = findViewById(R.id.switch_camera_view);
        flashView = findViewById(R.id.flash_light_view);
        recordTimer = findViewById(R.id.record_timer);
        captureButton = findViewById(R.id.capture_button);

        surfaceView.setOnTouchListener(touchListener);
        surfaceView.getHolder().addCallback(surfaceCallback);
        cameraController = CameraController.create(context);
        // When the controller reports no support, the switch button is hidden, animateRotation
        // does nothing and tap-to-focus returns false.
        switchView.setVisibility(cameraController.isSupported() ? VISIBLE : GONE);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // Paired with the unregister call in onDetachedFromWindow; readings arrive in
            // onSensorChanged.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        switchView.setOnClickListener(this);
        flashView.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        surfaceView.setKeepScreenOn(true);
    }

    /**
     * Rotates the switch icon by the shortest signed turn between two orientations in degrees.
     * Example: from 270 to 0, rotate is -270, which becomes 90, so the animation runs from -270 to
     * -360, a quarter turn instead of three. Angles are negated so the icon turns against the
     * device, and fill-after keeps the final angle once the 200 ms animation ends.
     */
    private void animateRotation(int fromRotation, int toRotation) {
        if (!cameraController.isSupported()) return;
        int rotate = toRotation - fromRotation;
        if (rotate > 180) {
            rotate -= 360;
        } else if (rotate < -180) {
            rotate += 360;
        }
        RotateAnimation rotateAnimation = new RotateAnimation(-fromRotation, -(fromRotation + rotate), RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        switchView.startAnimation(rotateAnimation);
    }

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The scale detector always sees the event first so it can track both pointers; while
            // a pinch is in progress the tap detector is skipped, so no focus is triggered
            // mid-zoom.
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) { /* 处于缩放手势时，不再调用对焦线程 */
                return true;
            }
            return gestureDetector.onTouchEvent(event);
        }
    };

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            surfaceReady = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // Called after creation and on every size change; the new size is passed to the
            // controller each time, and a camera that is already open only has its preview
            // restarted before openCamera is called.
            cameraController.setSurface(surfaceHolder, width, height);
            if (cameraController.isOpened()) {
                cameraController.startPreview();
            }
            cameraController.openCamera(new CameraController.CameraCallback<Boolean>() {
                @Override
                public void onEvent(Boolean success) {
                    if (!success && cameraListener != null) {
                        cameraListener.onError(new Exception("open camera failed"));
                    }
                }
            });
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // The camera is released whenever the preview surface goes away, so it is reopened
            // through surfaceChanged when a new surface appears.
            cameraController.closeCamera();
        }
    };

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false while the camera is closed makes the gesture detector ignore the
            // rest of this touch sequence.
            if (!cameraController.isOpened()) return false;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Removing the pending hide task first restarts the 1.5 s hide timer on each new
                // tap instead of letting an earlier tap hide the marker early.
                focusView.removeCallbacks(hideFocusTask);
                focusView.postDelayed(hideFocusTask, 1500);
                focusView.setVisibility(VISIBLE);
                // The cast assumes FrameLayout parameters with fixed width and height; margins of
                // touch point minus half the size centre the marker on the finger.
                LayoutParams layoutParams = (LayoutParams) focusView.getLayoutParams();
                layoutParams.leftMargin = (int) e.getX() - layoutParams.width / 2;
                layoutParams.topMargin = (int) e.getY() - layoutParams.height / 2;
                focusView.setLayoutParams(layoutParams);
                ObjectAnimator scaleInX = ObjectAnimator.ofFloat(focusView, "scaleX", 1, 0.5f);
                scaleInX.setDuration(300);
                ObjectAnimator scaleInY = ObjectAnimator.ofFloat(focusView, "scaleY", 1, 0.5f);
                scaleInY.setDuration(300);
                ObjectAnimator alphaInOut = ObjectAnimator.ofFloat(focusView, "alpha", 1, 0.3f, 1, 0.3f, 1, 0.3f, 1);
                alphaInOut.setDuration(600);
                AnimatorSet animatorSet = new AnimatorSet();
                // Both axes shrink from full to half size over 300 ms, then alpha blinks three
                // times over 600 ms.
                animatorSet.play(scaleInX).with(scaleInY).before(alphaInOut);
                animatorSet.start();
                CameraController.CameraCallback<Boolean> callback = new CameraController.CameraCallback<Boolean>() {
                    @Override
                    public void onEvent(Boolean success) {
                        // The tag holds the callback of the latest tap, so a focus result from an
                        // older tap cannot hide the marker shown for a newer one.
                        if (focusView.getTag() == this && focusView.getVisibility() == VISIBLE) {
                            focusView.setVisibility(INVISIBLE);
                        }
                    }
                };
                focusView.setTag(callback);
                cameraController.focus(e.getX(), e.getY(), callback);
            }
            return cameraController.isSupported();
        }
    };

    private ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        private float lastSpan;

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The zoom step is the change in finger span in pixels since the previous event.
            // Example: spans of 300 then 340 give zoom(40); pinching in gives a negative step.
            float tempScale = scaleGestureDetector.getCurrentSpan() - lastSpan;
            lastSpan = scaleGestureDetector.getCurrentSpan();
            if (cameraController.isOpened()) {
                cameraController.zoom(tempScale);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Resetting the span at each gesture start makes the first step measure from this
            // gesture rather than from where the last pinch ended.
            lastSpan = scaleGestureDetector.getCurrentSpan();
            return cameraController.isOpened();
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            Log.d("ContentValues", "onScaleEnd");
        }
    };

    /**
     * Hides the marker 1.5 s after a tap in case the focus callback never arrives or arrives late.
     */
    private Runnable hideFocusTask = new Runnable() {
        @Override
        public void run() {
            if (focusView.getVisibility() == VISIBLE) {
                focusView.setVisibility(INVISIBLE);
            }
        }
    };

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onClick(View v) {
        if (v == switchView) {
            cameraController.switchCamera(new CameraController.CameraCallback<Boolean>() {
                @Override
                public void onEvent(Boolean success) {
                    if (!success && cameraListener != null) {
                        cameraListener.onError(new Exception("switch camera failed"));
                    }
                }
            });
        } else if (v == flashView) {
            // The icon follows the flash state read straight from the controller's flashEnabled
            // field.
            if (!cameraController.flashEnabled) {
                cameraController.turnOnFlash();
                flashView.setBackgroundResource(R.drawable.ic_flash_on);
            } else {
                flashView.setBackgroundResource(R.drawable.ic_flash_off);
                cameraController.turnOffFlash();
            }
        } else if (v == captureButton) {
            if (mode == 0) {
                cameraController.capturePhoto(new CameraController.CameraCallback<Bitmap>() {
                    @Override
                    public void onEvent(Bitmap bitmap) {
                        try {
                            // The PNG name carries the current time in milliseconds, so repeated
                            // captures get distinct files.
                            String path = FileUtil.saveBitmap(FileUtil.getPhotoPath(), "note_" + System.currentTimeMillis() + ".png", bitmap);
                            if (cameraListener != null) {
                                cameraListener.onPhotoSaved(path);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // After a failed save the camera is reopened before the host is told
                            // through onCaptureFailed.
                            cameraController.openCamera(new CameraController.CameraCallback<Boolean>() {
                                @Override
                                public void onEvent(Boolean success) {
                                    LogUtil.e("图片保存失败后重新打开相机 ======>>>" + success);
                                }
                            });
                            LogUtil.e("图片保存失败====》》》" + e);
                            if (cameraListener != null) {
                                cameraListener.onCaptureFailed();
                            }
                        }
                    }
                });
            } else {
                // Read once for the availability checks; a running recording skips both the card
                // and the space check.
                boolean recording = cameraController.getRecordState() == RecordState.RECORDING;
                if (recording || FileUtil.hasSDCard()) {
                    // Starting a recording is blocked when there is no card or FileUtil reports
                    // less than 50 available; stopping one never is.
                    if (recording || FileUtil.getAvailableSize() >= 50) {
                        if (cameraController.getRecordState() == RecordState.RECORDING) {
                            // A stop is refused, with a toast, while the button's progress fed by
                            // onProgress is below the minimum video length, and the recording
                            // keeps going.
                            if (captureButton.getCurrentProgress() < PostFormRules.getMinVideoSecond()) {
                                ToastUtil.showToast(context, context.getString(R.string.video_duration_min, PostFormRules.getMinVideoSecond()));
                                return;
                            }
                            cameraController.stopRecording();
                        } else {
                            cameraController.startRecording(new RecordCallback() {
                                @Override
                                public void onRecordStarted() {
                                    // Resetting the base to now makes the chronometer count from
                                    // zero for each new recording.
                                    recordTimer.setBase(SystemClock.elapsedRealtime());
                                    recordTimer.start();
                                    captureButton.setRecordingStyle();
                                }

                                @Override
                                public void onProgress(int currentSecond, int totalSecond) {
                                    //显示视频进度
                                    captureButton.setProgress(totalSecond, currentSecond);
                                }

                                @Override
                                public void onRecordStopped(String file) {
                                    recordTimer.stop();
                                    captureButton.setIdleStyle();
                                    // file is null when the recorder failed to stop and nothing was saved.
                                    if (cameraListener != null && file != null) {
                                        cameraListener.onVideoSaved(file);
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtil.showToast(context, R.string.not_enough_memory);
                    }
                } else {
                    ToastUtil.showToast(context, R.string.sdcard_not_ready);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared so camera callbacks that arrive after detach reach no host. Every use of the
        // listener checks for null. The rotation sensor registered in initView is released too.
        cameraListener = null;
        ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only non-negative rotations that differ from the stored one are acted on, so repeated
        // readings of the same orientation cause no animation. The stored orientation starts at 0.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        int rotation = DisplayUtil.calculateRotation(event.values[0], event.values[1]);
        if (rotation >= 0 && rotation != orientation) {
            animateRotation(orientation, rotation);
            cameraController.setDisplayRotation(rotation);
            orientation = rotation;
        }
    }

    /**
     * Host callbacks; onRecordBlocked comes from setType during a recording, and onCaptureFailed
     * comes after a photo could not be saved.
     */
    public interface CameraListener {
        void onError(Throwable e);

        void onRecordBlocked();

        void onCaptureFailed();

        void onPhotoSaved(String file);

        void onVideoSaved(String file);
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /**
     * Switching mode is refused while recording. Mode 0 clears the button progress and hides the
     * timer; any other mode shows it.
     */
    public void setType(int type) {
        if (cameraController.getRecordState() == RecordState.RECORDING) {
            if (cameraListener != null) {
                cameraListener.onRecordBlocked();
            }
        } else {
            this.mode = type;
            if (type == 0) {
                captureButton.setProgress(0);
                recordTimer.setVisibility(GONE);
            } else {
                recordTimer.setVisibility(VISIBLE);
            }
        }
    }
}
