/*
 * Shows shortcut entries as a circular icon with a title, and on a tap hands the entry's sourceUrl
 * to RouterUtils.intentPage, which decides what page to open. The logo and name come from
 * CircleModuleitemBen, the same bean that CircleAdapter and ThreadItemAdapter bind.
 */
package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 快捷入口
 */
public class ShortcutAdapter extends BaseQuickAdapter<CircleModuleitemBen, BaseViewHolder> {
    public ShortcutAdapter(int layoutResId, @Nullable List<CircleModuleitemBen> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleModuleitemBen module) {
        ImageView imageView = (ImageView) helper.getView(R.id.entranceIv);
        TextView title = (TextView) helper.getView(R.id.title);
        GlideImageLoader2.loadCircleImage(mContext, module.getLogo(), imageView, true);
        title.setText(module.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sourceUrl is read at click time from the captured bean.
                RouterUtils.getInstance().intentPage(module.getSourceUrl());
            }
        });
    }
}
