/*
 * Shows the chosen video items as thumbnails in the photo row layout, each with a delete control.
 * A delete removes the row from the adapter's data and animates it out without telling anyone
 * else. getPath strips a trailing "POST_EDIT_VIDEO" marker entry before returning the paths. Every
 * item is bound the same way, with no special case for the marker.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：视频适配器
 */
public class VideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photo = helper.getView(R.id.editPhotoIv);
        ImageView del = helper.getView(R.id.editPhotoDelIv);

        // Every item, marker included, is handed to the image helper as a source to load.
        GlideUtils.loadImage(mContext, item, photo);

        del.setOnClickListener(v -> {
            deletePos(helper.getLayoutPosition());
        });
    }

    /**
     * Deletion is private and has no listener, so a host only sees it through the adapter's data.
     */
    private void deletePos(int pos) {
        mData.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * When the marker is present, a copy is returned and its last element is dropped only if it is
     * the marker, so [v1, POST_EDIT_VIDEO] gives [v1]. A marker placed elsewhere stays in the
     * copy.
     */
    public List<String> getPath() {
        if (getData().contains("POST_EDIT_VIDEO")) {
            List<String> list = new ArrayList<>();
            list.clear();
            for (String path : mData) {
                list.add(path);
            }
            if (list.size() > 0 && list.get(list.size() - 1).equals("POST_EDIT_VIDEO")) {
                int index = list.size() - 1;
                if (index < list.size()) {
                    list.remove(index);
                }
            }
            return list;
        }
        // Without a marker, the adapter's live list is returned rather than a copy.
        return getData();
    }

}
