package cn.net.vellazo.portal.widget.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 按 CornerType 给位图切圆角
 */
public class RoundedBitmapHelper {

    public static Bitmap roundCorners(BitmapPool pool, Bitmap source, int radius, RoundedCornersTransform.CornerType cornerType) {
        boolean lt = false, rt = false, lb = false, rb = false;
        switch (cornerType) {
            case ALL: lt = rt = lb = rb = true; break;
            case TOP: lt = rt = true; break;
            case LEFT: lt = lb = true; break;
            case RIGHT: rt = rb = true; break;
            case BOTTOM: lb = rb = true; break;
            case LEFT_TOP: lt = true; break;
            case LEFT_BOTTOM: lb = true; break;
            case RIGHT_TOP: rt = true; break;
            case RIGHT_BOTTOM: rb = true; break;
        }
        return roundCorners(pool, source, radius, lt, rt, lb, rb);
    }

    static Bitmap roundCorners(BitmapPool pool, Bitmap source, int radius, boolean lt, boolean rt, boolean lb, boolean rb) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不要圆角的角补成直角
        if (!lt) canvas.drawRect(0, 0, radius, radius, paint);
        if (!rt) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (!lb) canvas.drawRect(0, height - radius, radius, height, paint);
        if (!rb) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }
}
