package cn.net.vellazo.portal.widget.timer;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮在 Activity 上、可拖动的 View；松手时可吸附到最近的左右边
 */
public class FloatView {
    private final Activity activity;
    private final View view;
    private final boolean needNearEdge;
    private IFloatViewCallback callback;

    public interface IFloatViewCallback {
        void downTouch();

        void upHalf(boolean isLeft);

        void upTouch();
    }

    private FloatView(Builder builder) {
        activity = builder.activity;
        view = builder.view;
        needNearEdge = builder.needNearEdge;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        decor.addView(view, lp);
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX() - v.getX();
                        downY = event.getRawY() - v.getY();
                        if (callback != null) {
                            callback.downTouch();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        v.setX(event.getRawX() - downX);
                        v.setY(event.getRawY() - downY);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        int parentWidth = ((View) v.getParent()).getWidth();
                        boolean isLeft = v.getX() + v.getWidth() / 2f < parentWidth / 2f;
                        if (needNearEdge) {
                            v.animate().x(isLeft ? 0 : parentWidth - v.getWidth()).setDuration(200).start();
                        }
                        if (callback != null) {
                            callback.upHalf(isLeft);
                            callback.upTouch();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public void setCallback(IFloatViewCallback callback) {
        this.callback = callback;
    }

    public static class Builder {
        private Activity activity;
        private View view;
        private boolean needNearEdge;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setNeedNearEdge(boolean needNearEdge) {
            this.needNearEdge = needNearEdge;
            return this;
        }

        public FloatView build() {
            return new FloatView(this);
        }
    }
}
