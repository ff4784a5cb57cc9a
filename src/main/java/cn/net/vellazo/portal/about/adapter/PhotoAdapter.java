/*
 * Shows an editable grid of photo paths. The string POST_EDIT_PHOTO marks an add-photo slot, drawn
 * with an icon and no delete button. Deleting a photo removes its row from the adapter data and
 * reports the position to an optional PhotoRemoveListener. getPhotos returns the paths without a
 * trailing add slot.
 */
package cn.net.vellazo.portal.about.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * With notifyListener false, the row is removed without a callback; when the callback does
     * run, the row is already gone.
     */
    public void removePhotoAt(int position, boolean notifyListener) {
        mData.remove(position);
        notifyItemRemoved(position);
        if (photoRemoveListener != null && notifyListener) {
            photoRemoveListener.onPhotoRemove(position);
        }
    }

    public void setPhotoRemoveListener(PhotoRemoveListener photoRemoveListener) {
        this.photoRemoveListener = photoRemoveListener;
    }

    private PhotoRemoveListener photoRemoveListener;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photoView = helper.getView(R.id.iv_photo);
        ImageView delView = helper.getView(R.id.iv_delete);
        // 添加图片占位
        if (item.equals("POST_EDIT_PHOTO")) {
            delView.setVisibility(View.GONE);
            photoView.setImageResource(R.drawable.ic_photo_add);
        } else {
            delView.setVisibility(View.VISIBLE);
            GlideImageLoader2.loadRoundedImageDefault(mContext, photoView, item, 2);
        }
        delView.setOnClickListener(v -> {
            // The layout position is read at click time, so it stays correct after earlier rows
            // have been removed.
            removePhotoAt(helper.getLayoutPosition(), true);
        });
    }

    public interface PhotoRemoveListener {
        void onPhotoRemove(int position);
    }

    public List<String> getPhotos() {
        List<String> photoList = new ArrayList<>();
        // 移除占位
        if (this.getData().contains("POST_EDIT_PHOTO")) {
            photoList.clear();
            for (String data : this.mData) {
                photoList.add(data);
            }
            if (photoList.size() > 0) {
                if (photoList.get(photoList.size() - 1).equals("POST_EDIT_PHOTO")) {
                    int pos = photoList.size() - 1;
                    if (pos < photoList.size()) {
                        photoList.remove(pos);
                    }
                }
            }
        } else {
            // Without a placeholder, the adapter's own list is returned, not a copy, so changing
            // it changes the adapter data.
            photoList = this.mData;
        }
        return photoList;
    }
}
