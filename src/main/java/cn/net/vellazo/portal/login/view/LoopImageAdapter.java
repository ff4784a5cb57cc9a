/*
 * RecyclerView adapter that reports an effectively unbounded item count and builds each view
 * holder by inflating the image item layout inside the list's parent.
 */
package cn.net.vellazo.portal.login.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.Util;

public class LoopImageAdapter extends RecyclerView.Adapter<LoopImageAdapter.ImageViewHolder> {

    public LoopImageAdapter(Context context) {
        Util.getScreenWidth(context);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
    }

    /**
     * Integer.MAX_VALUE positions mean forward scrolling practically never reaches the end;
     * positions are not wrapped back into a smaller range here.
     */
    @Override
    public int getItemCount() {
        //设置recycleView循环
        return Integer.MAX_VALUE;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout's root params resolve.
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image, parent, false);
        return new ImageViewHolder(item_view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
            ImageView iv = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
