/*
 * Shows photo paths as rounded thumbnails, passing 3 as the corner argument; each delete button
 * removes its own row from the adapter data.
 */
package cn.net.vellazo.portal.about.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PhotoPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoPreviewAdapter(int layoutResId) {
        super(layoutResId);
    }

    private void removePhoto(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photo = helper.getView(R.id.iv_photo);
        ImageView del = helper.getView(R.id.iv_delete);
        GlideImageLoader2.loadRoundedImageDefault(mContext, photo, item, 3);
        del.setOnClickListener(v -> {
            // The layout position is read at click time, so the right row goes even after earlier
            // deletions; no listener is told.
            removePhoto(helper.getLayoutPosition());
        });
    }
}
