/*
 * An image button whose background shows the idle or recording icon, with a progress arc drawn
 * over it clockwise from the top. setProgress() can be called from any thread, because it redraws
 * through postInvalidate(). The size cached in onMeasure() bounds the arc in onDraw().
 */
package cn.net.vellazo.portal.widget.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.net.vellazo.portal.R;

public class CircleMediaProgress extends AppCompatImageView {
    private Paint paint;
    /**
     * Stroke width and padding are raw pixels and are not scaled by screen density.
     */
    private float strokeWidth = 18f;
    private int width, height;
    private int progress;
    private int max = 100;
    int padding = 15;

    public CircleMediaProgress(Context context) {
        this(context, null);
    }

    public CircleMediaProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMediaProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Only the background is set here, so it can run before the paint exists.
        setIdleStyle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Round caps make the ends of the arc rounded, so a short arc shows as a dot.
        paint.setColor(getResources().getColor(R.color.mention_blue));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setRecordingStyle() {
        setBackgroundResource(R.drawable.ic_record_start);
    }

    public void setIdleStyle() {
        setBackgroundResource(R.drawable.ic_record_stop);
    }

    public int getCurrentProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset 15 px on each side; half of the 18 px stroke (9 px) falls inside that
        // inset, so the ring is not clipped.
        RectF oval = new RectF(padding, padding, width - padding, height - padding);
        float sweep = (float) progress / max;
        // Starting at -90 degrees puts the arc's start at 12 o'clock; progress 25 of max 100
        // sweeps 90 degrees, to 3 o'clock.
        canvas.drawArc(oval, -90f, 360 * sweep, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is cached for onDraw to build the oval from.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Sets the total and the current value together, so one redraw sees both new values.
     */
    public synchronized void setProgress(int max, int progress) {
        this.max = max;
        this.progress = progress;
        postInvalidate();
    }
}
