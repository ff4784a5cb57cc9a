package cn.net.vellazo.portal.module.topic.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HandpickedAppBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

/**
 * Binds one handpicked app row: the cover with corner radius 2 and the title. The constructor's
 * context argument is not kept.
 */
public class HandpickedAppAdapter extends b_2<HandpickedAppBean, c_2> {

    public HandpickedAppAdapter(Context context) {
        super(R.layout.item_handpicked_app);
    }

    @Override
    protected void a(c_2 helper, HandpickedAppBean item) {

        ImageView ivCover = helper.getView(R.id.item_handpicked_app_iv);
        GlideImageLoader2.loadRoundedImageDefault(y, ivCover, item.getCover(), 2);
        helper.setText(R.id.item_handpicked_app_title, item.getTitle());
    }
}
