package cn.net.vellazo.portal.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 在图片上描一圈圆角边框。corners 为要圆角的角的位标记：1 左上，2 右上，4 左下，8 右下（15 为全部）
 */
public class BorderTransform extends BitmapTransformation {
    private final int radius;
    private final int margin;
    private final int borderWidth;
    private final int borderColor;
    private final int corners;

    public BorderTransform(Context context, int radius, int margin, int borderWidth, int borderColor, int corners) {
        this.radius = radius;
        this.margin = margin;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.corners = corners;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = RoundedBitmapHelper.roundCorners(pool, toTransform, radius,
                (corners & 1) != 0, (corners & 2) != 0, (corners & 4) != 0, (corners & 8) != 0);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float half = borderWidth / 2f + margin;
            new Canvas(result).drawRoundRect(new RectF(half, half, result.getWidth() - half, result.getHeight() - half),
                    radius, radius, paint);
        }
        return result;
    }

    private String getKey() {
        return "BorderTransform." + radius + "." + margin + "." + borderWidth + "." + borderColor + "." + corners;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransform && getKey().equals(((BorderTransform) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(CHARSET));
    }
}
