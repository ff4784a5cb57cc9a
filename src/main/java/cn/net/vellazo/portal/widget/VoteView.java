package cn.net.vellazo.portal.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 正反方投票条：左边支持方占 progress%，右边反对方占其余，中间显示两边的百分比
 */
public class VoteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 50;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress, boolean animate) {
        int target = Math.max(0, Math.min(progress, 100));
        if (!animate) {
            this.progress = target;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float split = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#FF5A5A"));
        canvas.drawRect(0, 0, split, getHeight(), paint);
        paint.setColor(Color.parseColor("#4A90E2"));
        canvas.drawRect(split, 0, getWidth(), getHeight(), paint);
        float baseline = getHeight() / 2f + textPaint.getTextSize() / 3;
        float pad = textPaint.getTextSize() / 2;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(Math.round(progress) + "%", pad, baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(Math.round(100 - progress) + "%", getWidth() - pad, baseline, textPaint);
    }
}
