package cn.net.vellazo.portal.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 居中裁剪后只给选定的角切圆角
 */
public class CornerMaskTransform extends BitmapTransformation {
    private final int radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public CornerMaskTransform(Context context, int radius) {
        this.radius = radius;
    }

    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return RoundedBitmapHelper.roundCorners(pool, cropped, radius, leftTop, rightTop, leftBottom, rightBottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerMaskTransform)) {
            return false;
        }
        CornerMaskTransform other = (CornerMaskTransform) o;
        return radius == other.radius && getKey().equals(other.getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    private String getKey() {
        return "CornerMaskTransform." + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(CHARSET));
    }
}
