package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

import java.util.List;

/**
 * 快捷入口
 */
public class ShortcutAdapter extends b_2<CircleModuleitemBen, c_2> {
    public ShortcutAdapter(int layoutResId, @Nullable List<CircleModuleitemBen> data) {
        super(layoutResId, data);
    }

    /**
     * The logo loads as a circle image. A tap goes to intentPage with the source URL, so the URL
     * decides where it lands.
     */
    @Override
    protected void a(c_2 helper, final CircleModuleitemBen module) {
        ImageView imageView = (ImageView) helper.getView(R.id.entranceIv);
        TextView title = (TextView) helper.getView(R.id.title);
        GlideImageLoader2.loadCircleImage(y, module.getLogo(), imageView, true);
        title.setText(module.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().intentPage(module.getSourceUrl());
            }
        });
    }
}
