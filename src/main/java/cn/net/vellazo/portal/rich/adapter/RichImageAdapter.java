package cn.net.vellazo.portal.rich.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.youzan.x5web.R;

import d.l.a.a_2;
import d.l.a.b_2;

/**
 * @des Rich ImageAdapter
 */


public class RichImageAdapter extends a_2<RichVo, b_2> {

    @Override
    public int c() {
        return cn.net.vellazo.portal.R.layout.post_rich_edit_list_item;
    }

    /**
     * Reuses the edit-item layout and hides the text field, so only the image shows.
     */
    @Override
    public void a(b_2 holder, RichVo item, int index) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        holder.b(cn.net.vellazo.portal.R.id.et_text, View.GONE);
        GlideImageLoader2.loadRoundedImage(a, imageView, item.getAtt_url(), 3, 100);
    }

}
