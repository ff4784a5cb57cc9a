/*
 * Shows an image row read-only: the EditText is hidden and the image is loaded from the item's
 * att_url.
 */
package cn.net.vellazo.portal.module.post.adapter.impl;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class RichImageImpl_read extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final RichVo data, final int position) {
        final ImageView imageView = holder.getView(R.id.image);

        holder.setVisibility(R.id.content, View.GONE);
        // Uses att_url, whereas the editor row loads from the item's content.
        GlideUtils.loadImage(context, data.getAtt_url(), imageView);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_image;
    }
}
