/*
 * Read-only variant of the image block: it reuses the editor's layout, hides its EditText, and
 * loads the image from the item's att_url, where the editable variant reads the content field.
 */
package cn.net.vellazo.portal.module.post.adapter.impl;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class RichVideoImpl_read extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder helper, RichVo item, int position) {
        ImageView imageView = (ImageView) helper.getView(R.id.image);

        helper.setVisibility(R.id.content, View.GONE);

        GlideUtils.loadImage(context, item.getAtt_url(), imageView);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_video;
    }
}
