package cn.net.vellazo.portal.widget.nine;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片适配器（显示与点击回调）
 */
public abstract class NineGridImageViewAdapter<T> extends NineGridAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }

    @Override
    protected void loadImage(Context context, ImageView imageView, T t) {
        onDisplayImage(context, imageView, t);
    }

    @Override
    protected void onItemClick(Context context, ImageView imageView, int index, List<T> urlList) {
        onItemImageClick(context, imageView, index, urlList);
    }
}
