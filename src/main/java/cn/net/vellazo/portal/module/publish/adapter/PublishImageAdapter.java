/*
 * Binds one cell of the publish image grid. The sentinel string "add_image" shows the add-image
 * icon with its close button hidden, and any other string is loaded as a rounded image with the
 * close button shown. Every cell is a square a third of the screen width after fixed margins.
 */
package cn.net.vellazo.portal.module.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class PublishImageAdapter extends AbsBaseViewItem<String, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder helper, String item, int i) {
        helper.setVisibility(R.id.item_image_close_iv, "add_image".equals(item) ? View.GONE : View.VISIBLE);

        // The holder itself is the close button's listener, so the click is handled through it
        // rather than here.
        helper.getView(R.id.item_image_close_iv).setOnClickListener(helper);

        ImageView iv = (ImageView) helper.getView(R.id.item_image_iv);

        // Two 8dp and two 15dp margins, 46dp in all; at density 3 that is 48 + 90 = 138 px, so on
        // a 1080 px screen each cell is (1080 - 138) / 3 = 314 px.
        int padding = ScreenUtil.dip2px(8) * 2 + ScreenUtil.dip2px(15) * 2;
        int width = (GfanApplication.screenWidth - padding) / 3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if ("add_image".equals(item)) {
            GlideImageLoader2.loadResourceImageSimple(context, iv, R.mipmap.ic_publish_add_image_icon);
        } else {
            GlideImageLoader2.loadRoundedImageDefault(context, iv, item, 3);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_publish_image;
    }


}
