/*
 * Draws a rectangle whose bottom edge is an arc, filled with either a vertical colour gradient or
 * a bitmap. onSizeChanged derives a large circle and the drawing rect from the view size; onDraw
 * paints the circle into an offscreen layer, then draws the gradient or bitmap with SRC_IN so that
 * only the part inside the circle shows. setColor switches to gradient mode, setImageUrl fetches
 * the bitmap, and useImage picks which one onDraw uses.
 */
package cn.net.vellazo.portal.widget.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import java.util.WeakHashMap;

/**
 * 类：cn.net.vellazo.portal.widget.home.ArcView
 * 功能：圆弧控件
 */
public class ArcView extends View {

    private Paint paint;
    private Point center;
    // 圆的半径，取控件宽度的两倍
    private float radius;
    private RectF rect = new RectF();// 矩形
    private int startColor, endColor;
    private LinearGradient gradient;
    private int viewWidth, viewHeight;
    private boolean useImage = true;
    private Bitmap bitmap;
    WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<>();
    Context context;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initPaint();
    }

    private void initPaint() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        center = new Point();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ArcView);
        // Both colours fall back to the same gradient_start resource, so with no attributes the
        // gradient has one colour.
        startColor = array.getColor(2, getResources().getColor(R.color.gradient_start));
        endColor = array.getColor(0, getResources().getColor(R.color.gradient_start));
        useImage = array.getBoolean(1, false);
        array.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bitmapCache.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //建立新图层
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        //画圆形
        canvas.drawCircle(center.x, center.y, radius, paint);
        // The circle sits alone in its own layer, so SRC_IN keeps the next draw only where the
        // circle's pixels are.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        if (useImage) {
            if (bitmap != null) {
                // With no bitmap yet, the layer keeps just the white circle.
                canvas.drawBitmap(bitmap, null, rect, paint);
            }
        } else {
            //画渐变背景
            paint.setShader(gradient);
            canvas.drawRect(rect, paint);
        }
        //取消Xfermode
        paint.setXfermode(null);
        // The Xfermode is cleared first so the next frame's circle draws normally; restoring then
        // composites the clipped layer onto the view.
        canvas.restoreToCount(sc);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = getHeight();
        viewWidth = getWidth();
        // Example: width 100 and height 300 give radius 200 and centre (50, 100), so the circle's
        // lowest point touches y = 300 in the middle and reaches about 293.6 at the side edges,
        // which makes the curved bottom.
        radius = 2 * viewWidth;
        rect.left = 0;
        rect.top = 0;
        rect.right = viewWidth;
        rect.bottom = viewHeight;
        center.x = viewWidth / 2;
        center.y = (viewHeight - 2 * viewWidth);

        // Runs top to bottom along the vertical centre line; viewWidth / 2 is integer division,
        // e.g. width 101 gives x = 50.
        gradient = new LinearGradient(
                (float) (viewWidth / 2), 0,
                (float) (viewWidth / 2), (float) viewHeight,
                startColor, endColor, Shader.TileMode.MIRROR);
    }

    public void setColor(@ColorInt int start, @ColorInt int end) {
        this.startColor = start;
        this.endColor = end;
        useImage = false;
        // Before the first layout viewWidth and viewHeight are still 0 here, but onSizeChanged
        // rebuilds the gradient from the stored colours.
        gradient = new LinearGradient(
                (float) (viewWidth / 2), 0,
                (float) (viewWidth / 2), (float) viewHeight,
                startColor, endColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    public void setImageUrl(String url) {
        // post runs the load from the UI thread queue at the current view size. useImage is left
        // unchanged, so the bitmap shows only if image mode is already on.
        post(new Runnable() {
            @Override
            public void run() {
                bitmap = GlideImageLoader2.loadBitmap(context, url, viewWidth, viewHeight);
                invalidate();
            }
        });
    }
}
