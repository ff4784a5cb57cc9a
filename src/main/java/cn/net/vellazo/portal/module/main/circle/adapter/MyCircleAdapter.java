/*
 * Binds one circle cell in the horizontal joined-circles list: its name, a rounded logo loaded
 * through GlideImageLoader2, and a click that opens that circle's page by id.
 */
package cn.net.vellazo.portal.module.main.circle.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MyCircleBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MyCircleAdapter extends AbsBaseViewItem<MyCircleBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, MyCircleBean item, int position) {
        holder.setText(R.id.mNameTv, item.getCircleName());
        GlideImageLoader2.loadRoundedImageDefault(context, (ImageView) holder.getView(R.id.mIconIv), item.getCircleLogo(), 2);

        // The listener is set on every bind, replacing the one left by the holder's previous item.
        holder.itemView.setOnClickListener(view -> RouterUtils.getInstance().circleMain(item.getId()));
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_join_circle_item;
    }
}
