/*
 * Binds a list of CircleModuleitemBen entries into rows that show the name, the abstract and a
 * rounded logo, and makes each row open that circle's main page through RouterUtils using the
 * entry's id. BaseQuickAdapter calls convert for each bound row, so the click listener is replaced
 * on every rebind and holds the row's current item.
 */
package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 圈子适配器
 */
public class CircleAdapter extends BaseQuickAdapter<CircleModuleitemBen, BaseViewHolder> {
    public CircleAdapter(int layoutResId, @Nullable List<CircleModuleitemBen> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CircleModuleitemBen module) {
        holder.setText(R.id.name_tv, module.getName());
        holder.setText(R.id.detail_tv, module.getCircleAbstract());
        ImageView citcleImage = (ImageView) holder.getView(R.id.citcle_image);
        GlideImageLoader2.loadRoundedImageDefault(mContext, citcleImage, module.getLogo(), 2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured as final by the anonymous listener, so the id is read at
                // the moment of the click, not at bind time.
                RouterUtils.getInstance().circleMain(module.getId());
            }
        });
    }
}
