package cn.net.vellazo.portal.widget.slideing;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑返回：从屏幕左边缘向右拖动内容，超过一半宽度松手即关闭 Activity
 */
public class SlidingLayout extends FrameLayout {
    private Activity activity;
    private View contentView;
    private boolean canScrollFinish = true;
    private boolean dragging;
    private float downX;
    private final int edgeSize;

    public SlidingLayout(Context context) {
        super(context);
        edgeSize = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        contentView = decorView.getChildAt(0);
        if (contentView == null) {
            return;
        }
        decorView.removeView(contentView);
        addView(contentView);
        decorView.addView(this);
    }

    public void setCanScrollFinish(boolean canScrollFinish) {
        this.canScrollFinish = canScrollFinish;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Every touch starts a fresh drag check; only a finger down at the left edge can slide.
            downX = ev.getX();
            dragging = canScrollFinish && ev.getX() < edgeSize;
            return false;
        }
        if (dragging && ev.getAction() == MotionEvent.ACTION_MOVE
                && ev.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging || contentView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                contentView.setTranslationX(Math.max(0, event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (contentView.getTranslationX() > getWidth() / 2f) {
                    contentView.animate().translationX(getWidth()).setDuration(150)
                            .withEndAction(() -> activity.finish()).start();
                } else {
                    contentView.animate().translationX(0).setDuration(150).start();
                }
                return true;
            default:
                return true;
        }
    }
}
