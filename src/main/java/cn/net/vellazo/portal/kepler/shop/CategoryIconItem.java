/*
 * Binds one category cell: a square icon sized so that five fit in a row, loaded with Glide, a tap
 * that routes to the bean's url, and the name text below it.
 */
package cn.net.vellazo.portal.kepler.shop;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ShopTaobaokeTwoBannerBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class CategoryIconItem extends AbsBaseViewItem<ShopTaobaokeTwoBannerBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.brand_list_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ShopTaobaokeTwoBannerBean bean, int position) {
        ImageView icon = holder.getView(R.id.icon);
        // The cast requires the icon's parent in brand_list_item to be a ConstraintLayout; any
        // other parent throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) icon.getLayoutParams();
        // Reserves 90 dp of the screen width and splits the rest five ways, truncating. For
        // example, a 1080 px screen at density 3 reserves 270 px, so (1080 - 270) / 5 = 162 px per
        // side.
        int size = (GfanApplication.screenWidth - ScreenTools.dip2px(context, 90)) / 5;
        layoutParams.width = layoutParams.height = size;
        icon.setLayoutParams(layoutParams);
        GlideImageLoader2.loadImage(context, bean.getIcon(), 0, 0, false, false, icon, 0);
        icon.setOnClickListener(v -> {
            RouterUtils.getInstance().intentPage(bean.getUrl());
        });
        holder.setText(R.id.tv_name, bean.getName());

    }
}
