package cn.net.vellazo.portal.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.l.a.a_2;
import d.l.a.b_2;

/**
 * Binds a single ad image. Tapping it opens the item's jump URL.
 */
public class AdvertisementDelegate extends a_2<HomeChildContentBean.AdvertisementBean.AdvertisementListBean, b_2> {
    @Override
    public void a(b_2 helper, HomeChildContentBean.AdvertisementBean.AdvertisementListBean item, int position) {
        ImageView image = helper.getView(R.id.image);
        image.setOnClickListener(v -> {
            RouterUtils.getInstance().intentPage(item.getJumpUrl());
        });
        GlideImageLoader2.loadRoundedImageDefault(a, image, item.getImage(), 3);
    }

    @Override
    public int c() {
        return R.layout.item_ad;
    }
}
