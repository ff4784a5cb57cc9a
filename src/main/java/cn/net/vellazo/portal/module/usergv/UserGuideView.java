package cn.net.vellazo.portal.module.usergv;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 新手引导：半透明遮罩上挖出目标 View 的形状，目标旁边显示提示图和"下一步"图
 */
public class UserGuideView extends FrameLayout {

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    private final View targetView;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ImageView tipView;
    private final ImageView nextStepView;
    private MyShape shape = MyShape.RECTANGULAR;
    private Direction tDirection = Direction.BOTTOM;
    private Direction nDirection = Direction.BOTTOM;
    private int radius;
    private int targetOffsetX, targetOffsetY, nextStepOffsetY;

    public UserGuideView(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        tipView = new ImageView(context);
        nextStepView = new ImageView(context);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(nextStepView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public UserGuideView setShape(MyShape shape) {
        this.shape = shape;
        return this;
    }

    public UserGuideView setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public UserGuideView setTipView(int resId) {
        tipView.setImageResource(resId);
        return this;
    }

    public UserGuideView setNextStepView(int resId) {
        nextStepView.setImageResource(resId);
        return this;
    }

    public UserGuideView setTDirection(Direction direction) {
        this.tDirection = direction;
        return this;
    }

    public UserGuideView setNDirection(Direction direction) {
        this.nDirection = direction;
        return this;
    }

    public UserGuideView setTargetOffsetX(int offsetX) {
        this.targetOffsetX = offsetX;
        return this;
    }

    public UserGuideView setTargetOffsetY(int offsetY) {
        this.targetOffsetY = offsetY;
        return this;
    }

    public UserGuideView setNextStepOffsetY(int offsetY) {
        this.nextStepOffsetY = offsetY;
        return this;
    }

    private RectF targetRect() {
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        return new RectF(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (targetView == null) {
            return;
        }
        RectF rect = targetRect();
        place(tipView, rect, tDirection, targetOffsetX, targetOffsetY);
        place(nextStepView, rect, nDirection, 0, nextStepOffsetY);
    }

    private void place(View view, RectF rect, Direction direction, int offsetX, int offsetY) {
        int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
        int x, y;
        switch (direction) {
            case LEFT: x = (int) rect.left - w; y = (int) rect.top; break;
            case TOP: x = (int) rect.left; y = (int) rect.top - h; break;
            case RIGHT: x = (int) rect.right; y = (int) rect.top; break;
            default: x = (int) rect.left; y = (int) rect.bottom; break;
        }
        if (view == nextStepView) {
            x = (getWidth() - w) / 2;
        }
        x = Math.max(0, Math.min(x + offsetX, getWidth() - w));
        y += offsetY;
        view.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#99000000"));
        if (targetView == null) {
            return;
        }
        RectF rect = targetRect();
        if (shape == MyShape.CIRCULAR) {
            float r = radius > 0 ? radius : Math.max(rect.width(), rect.height()) / 2;
            canvas.drawCircle(rect.centerX(), rect.centerY(), r, clearPaint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, clearPaint);
        }
    }

    private ViewGroup findDecor() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (ViewGroup) ((Activity) context).getWindow().getDecorView() : null;
    }

    public void show() {
        if (getParent() == null) {
            ViewGroup decor = findDecor();
            if (decor == null) {
                return;
            }
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
