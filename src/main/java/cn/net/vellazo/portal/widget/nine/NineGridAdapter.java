/*
 * Supplies the per-cell callbacks for a nine-grid image view, which receives one through
 * setAdapter. Subclasses must implement loadImage to fill a cell and may override the click and
 * long-press handlers. createImageView can also be replaced; by default it returns a
 * center-cropped WithTextImageView.
 */
package cn.net.vellazo.portal.widget.nine;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.portal.widget.WithTextImageView;

import java.util.List;

/**
 * 九宫格图片适配器
 */

public abstract class NineGridAdapter<T> {

    /**
     * 创建ImageView
     */
    protected WithTextImageView createImageView(Context context) {
        WithTextImageView imageView = new WithTextImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 显示图片
     */
    protected abstract void loadImage(Context context, ImageView imageView, T t);

    /**
     * 图片点击事件
     */
    protected void onItemClick(Context context, ImageView imageView, int index, List<T> urlList) {

    }

    /**
     * 图片长按事件
     */
    protected boolean onItemLongClick(Context context, ImageView imageView, int index, List<T> urlList) {
        // By default the long press is left unconsumed.
        return false;
    }
}
