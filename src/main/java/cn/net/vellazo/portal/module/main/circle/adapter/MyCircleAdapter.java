package cn.net.vellazo.portal.module.main.circle.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MyCircleBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import lib.recycler.core.BaseRecyclerAdapter;
import lib.recycler.core.BaseViewHolder;

/**
 * Draws one joined circle: its name, its rounded logo, and a tap that opens that circle by its id.
 */
public class MyCircleAdapter extends BaseRecyclerAdapter<MyCircleBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, MyCircleBean item, int position) {
        holder.setText(R.id.mNameTv, item.getCircleName());
        GlideImageLoader2.loadRoundedImageDefault(mContext, (ImageView) holder.getView(R.id.mIconIv), item.getCircleLogo(), 2);

        // The lambda captures this item, so each rebind sets a listener for the current row.
        holder.itemView.setOnClickListener(view -> RouterUtils.getInstance().circleMain(item.getId()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_circle_join_circle_item;
    }
}
