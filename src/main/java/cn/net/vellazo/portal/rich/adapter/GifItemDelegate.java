/*
 * Shows an image attachment from its att_url, with its input field hidden and a GIF badge shown
 * when the URL ends in "gif". A null URL is replaced with "" before the check and the load.
 */
package cn.net.vellazo.portal.rich.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GifItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_image;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        final ImageView imageView = (ImageView) helper.getView(R.id.image);
        helper.setVisibility(R.id.etContent, View.GONE);

        final String content = richVo.getAtt_url() == null ? "" : richVo.getAtt_url();

        // The check is case-sensitive and looks only at the end of the string, so "a.gif" shows
        // the badge but "a.GIF" and "a.gif?x=1" do not.
        helper.setVisibility(R.id.tvTag, content.endsWith("gif") ? View.VISIBLE : View.GONE);

        GlideImageLoader2.loadLocalOrNetworkImage(context, content, 0, 100, false, false, imageView, 3);
    }
}
