/*
 * Binds each image entry of a post into a PhotoView and loads it through GlideUtils from its full
 * image_url. The data list comes from the constructor, and BaseQuickAdapter does the rest of the
 * row handling.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.util.Log;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImagePicturesChildAdapter extends BaseQuickAdapter<ImageOrVideoBean.ImageListBean,BaseViewHolder> {
    public ImagePicturesChildAdapter(int layoutResId, @Nullable List<ImageOrVideoBean.ImageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageOrVideoBean.ImageListBean item) {
        // Logs at error level on every bind, so a line appears in logcat each time a row is bound.
        Log.e("------>","记载item");
        PhotoView photoView = helper.getView(R.id.image);
        GlideUtils.loadImage(mContext,item.getImage_url(),photoView);
    }
}
