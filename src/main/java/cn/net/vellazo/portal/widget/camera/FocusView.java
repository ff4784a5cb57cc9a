/*
 * Draws the focus marker that CameraVideoView moves to each tap: a stroked purple rectangle inset
 * by the stroke width, with a short tick pointing inward from the middle of each edge. Stroke
 * width and tick length are converted from dp to pixels once, when the view is built.
 */
package cn.net.vellazo.portal.widget.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.net.vellazo.portal.R;

public class FocusView extends View {

    //画笔粗细，默认使用1dp
    private int strokeWidth = 1;
    //刻度线的长度，默认使用12dp
    private int cornerLength = 12;

    private Paint paint;
    private int viewWidth;
    private int viewHeight;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        // Overwritten in place, so from here on both fields hold pixels and this method must run
        // only once.
        strokeWidth = DisplayUtil.dpToPx(context, strokeWidth);
        cornerLength = DisplayUtil.dpToPx(context, cornerLength);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.colorPurple));
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the outer half of the stroke from being clipped at
        // the view edge.
        canvas.drawRect(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth, paint);
        //左
        canvas.drawLine(strokeWidth, viewHeight / 2, cornerLength, viewHeight / 2, paint);
        //上
        canvas.drawLine(viewWidth / 2, strokeWidth, viewWidth / 2, cornerLength, paint);
        //右
        canvas.drawLine(viewWidth, viewHeight / 2, viewWidth - cornerLength, viewHeight / 2, paint);
        //下
        canvas.drawLine(viewWidth / 2, viewHeight, viewWidth / 2, viewHeight - cornerLength, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw; both stay 0 until the first layout, when nothing visible is drawn.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
