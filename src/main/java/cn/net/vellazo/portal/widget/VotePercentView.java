package cn.net.vellazo.portal.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 投票选项的百分比条：按 percent 动画填充
 */
public class VotePercentView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float fraction;

    public VotePercentView(Context context) {
        this(context, null);
    }

    public VotePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param percent  0–100
     * @param duration 动画时长（毫秒）
     * @param delay    开始前的延迟（毫秒）
     * @param colorRes 填充颜色资源
     */
    public void setPercent(int percent, long duration, int delay, int colorRes) {
        paint.setColor(getResources().getColor(colorRes));
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(percent, 100)) / 100f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth() * fraction, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
