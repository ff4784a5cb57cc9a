/*
 * Shows the image paths picked for a post in a grid. The string "POST_EDIT_PHOTO" is a marker
 * entry drawn as an add tile with no delete control. Deleting a row removes it from the adapter's
 * data, animates the removal and, when asked, tells the registered listener the removed position.
 * getPath gives callers the image paths without a trailing marker.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：图片列表
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnDeleteListener mOnDeleteListener;

    public PhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photo = helper.getView(R.id.editPhotoIv);
        ImageView del = helper.getView(R.id.editPhotoDelIv);

        // The marker and the real paths share the same row layout, so the delete control's
        // visibility is reset both ways on every bind.
        if (item.equals("POST_EDIT_PHOTO")) {
            del.setVisibility(View.GONE);
            photo.setImageResource(R.drawable.ic_edit_photo_add);
        } else {
            del.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, item, photo);
        }

        del.setOnClickListener(v -> {
            // Row taps always pass refresh as true, so a registered listener hears about every
            // delete made from the grid.
            deletePos(helper.getLayoutPosition(), true);
        });
    }

    public interface OnDeleteListener {
        public void onDeleteRefresh(int pos);
    }

    /**
     * Callers can pass refresh as false to remove a row without calling the listener; either way
     * the data and the view update together.
     */
    public void deletePos(int pos, boolean refresh) {
        mData.remove(pos);
        notifyItemRemoved(pos);
        if (mOnDeleteListener != null && refresh) {
            mOnDeleteListener.onDeleteRefresh(pos);
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    /**
     * When the marker is present, the data is copied and the last element is dropped only if it is
     * the marker: [a, b, POST_EDIT_PHOTO] gives [a, b]. A marker that is not last stays in the
     * copy. Without a marker, the adapter's live list itself is returned.
     */
    public List<String> getPath() {
        if (getData().contains("POST_EDIT_PHOTO")) {
            List<String> list = new ArrayList<>();
            list.clear();
            for (String path : mData) {
                list.add(path);
            }
            if (list.size() > 0 && list.get(list.size() - 1).equals("POST_EDIT_PHOTO")) {
                int index = list.size() - 1;
                if (index < list.size()) {
                    list.remove(index);
                }
            }
            return list;
        }
        return mData;
    }

}
