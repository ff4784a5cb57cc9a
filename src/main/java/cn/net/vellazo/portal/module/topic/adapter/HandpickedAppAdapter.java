/*
 * Binds each handpicked-app entry to an item_handpicked_app row: convert loads the cover into the
 * row's image view through GlideImageLoader2 as a rounded image with argument 2, and writes the
 * title into the title text, once per bound row.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HandpickedAppBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HandpickedAppAdapter extends BaseQuickAdapter<HandpickedAppBean, BaseViewHolder> {

    public HandpickedAppAdapter(Context context) {
        super(R.layout.item_handpicked_app);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandpickedAppBean item) {

        ImageView ivCover = helper.getView(R.id.item_handpicked_app_iv);
        GlideImageLoader2.loadRoundedImageDefault(mContext, ivCover, item.getCover(), 2);
        helper.setText(R.id.item_handpicked_app_title, item.getTitle());
    }
}
