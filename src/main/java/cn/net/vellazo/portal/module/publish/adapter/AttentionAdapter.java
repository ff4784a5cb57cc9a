package cn.net.vellazo.portal.module.publish.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AttentionBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import lib.adapter.recycler.BaseRecyclerAdapter;
import lib.adapter.recycler.RecyclerViewHolder;

/**
 * One row per followed user: a rounded avatar loaded from the portrait and the nickname.
 */
public class AttentionAdapter extends BaseRecyclerAdapter<AttentionBean, RecyclerViewHolder> {

    @Override
    public void convert(RecyclerViewHolder helper, AttentionBean item, int i) {
        GlideImageLoader2.loadRoundedImageDefault(context, (ImageView) helper.getView(R.id.item_icon_iv), item.getPortrait(), 1);
        helper.setText(R.id.item_name_tv, item.getNickName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_publish_attention;
    }

}
