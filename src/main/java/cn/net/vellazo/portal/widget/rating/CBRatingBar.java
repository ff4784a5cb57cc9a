package cn.net.vellazo.portal.widget.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 5 颗星的评分条：progress / maxProgress 决定点亮的比例
 */
public class CBRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float maxProgress = 100;
    private float progress;

    public CBRatingBar(Context context) {
        this(context, null);
    }

    public CBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CBRatingBar setStarMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
        return this;
    }

    public CBRatingBar setStarProgress(float progress) {
        this.progress = progress;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        float lit = maxProgress > 0 ? STAR_COUNT * progress / maxProgress : 0;
        for (int i = 0; i < STAR_COUNT; i++) {
            star.reset();
            float cx = size * i + size / 2, cy = size / 2, r = size / 2;
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(angle)), y = cy + (float) (rr * Math.sin(angle));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, lit - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(size * i, 0, size * i + size * fill, size);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
