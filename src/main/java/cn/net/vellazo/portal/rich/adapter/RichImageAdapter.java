/*
 * Image-only item for the rich editor list. It reuses the edit item's layout, hides the text
 * field, and loads the item's attachment URL as a rounded image.
 */
package cn.net.vellazo.portal.rich.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * @des Rich ImageAdapter
 */


public class RichImageAdapter extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return cn.net.vellazo.portal.R.layout.post_rich_edit_list_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, RichVo item, int index) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // The shared layout includes the edit field, so it is hidden here, leaving only the
        // picture visible.
        holder.setVisibility(cn.net.vellazo.portal.R.id.et_text, View.GONE);
        GlideImageLoader2.loadRoundedImage(context, imageView, item.getAtt_url(), 3, 100);
    }

}
