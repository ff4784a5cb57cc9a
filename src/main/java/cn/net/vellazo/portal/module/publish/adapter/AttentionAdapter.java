/*
 * Renders one followed-user row in the item_publish_attention layout, with the portrait loaded as
 * a rounded image and the nickname as text. The row is built on the jacenrecyclerviewadapter base
 * item.
 */
package cn.net.vellazo.portal.module.publish.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AttentionBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class AttentionAdapter extends AbsBaseViewItem<AttentionBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder helper, AttentionBean item, int i) {
        // context is inherited from AbsBaseViewItem; the image view is cast because getView
        // returns a plain View.
        GlideImageLoader2.loadRoundedImageDefault(context, (ImageView) helper.getView(R.id.item_icon_iv), item.getPortrait(), 1);
        helper.setText(R.id.item_name_tv, item.getNickName());
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_publish_attention;
    }

}
