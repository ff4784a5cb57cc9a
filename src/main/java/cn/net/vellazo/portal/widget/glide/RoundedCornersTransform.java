/*
 * A Glide BitmapTransformation that rounds the corners selected by a CornerType with a fixed pixel
 * radius. The drawing itself is delegated to RoundedBitmapHelper. This class supplies equals,
 * hashCode and the disk cache key, so Glide treats two instances with the same radius and corner
 * type as the same transformation and reuses cached results.
 */
package cn.net.vellazo.portal.widget.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆角化图片
 */

public final class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Prefix written first into every disk cache key this transformation produces.
     */
    private static final byte[] ID_BYTES;
    private final int radius;
    private final CornerType cornerType;

    static {
        String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
        ID_BYTES = ID.getBytes(Key.CHARSET);

    }

    public RoundedCornersTransform(int radius, CornerType cornerType) {
        // Throws IllegalArgumentException for a zero or negative radius.
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            // Enum constants compare by identity, so two instances are equal only when both the
            // radius and the corner type match.
            return radius == other.radius && cornerType == other.cornerType;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Util.hashCode("com.bumptech.glide.load.resource.bitmap.RoundedCorners".hashCode(), Util.hashCode(cornerType, Util.hashCode(radius)));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the bitmap is rounded at its current size, so any
        // cropping must come from an earlier transformation.
        return RoundedBitmapHelper.roundCorners(pool, toTransform, radius, cornerType);


    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes (for example, 30 becomes 00 00 00 1E),
        // followed by the corner type's name. A change to either value produces a different cache
        // entry.
        byte[] data = ByteBuffer.allocate(4).putInt(radius).array();
        messageDigest.update(data);
        messageDigest.update(String.valueOf(cornerType).getBytes(Key.CHARSET));
    }

    /**
     * Each constant's name is written into the disk cache key, so renaming a constant makes
     * earlier cached results for it unreachable.
     */
    public enum CornerType {
        /**
         * 所有的角
         */
        ALL,
        /**
         * 左上和右上
         */
        TOP,
        /**
         * 左上和左下
         */
        LEFT,
        /**
         * 右上和右下
         */
        RIGHT,
        /**
         * 左下和右下
         */
        BOTTOM,
        /**
         * 左上
         */
        LEFT_TOP,
        /**
         * 左下
         */
        LEFT_BOTTOM,
        /**
         * 右上
         */
        RIGHT_TOP,
        /**
         * 右下
         */
        RIGHT_BOTTOM
    }
}
