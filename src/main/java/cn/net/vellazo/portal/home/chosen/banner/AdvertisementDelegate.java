package cn.net.vellazo.portal.home.chosen.banner;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.l.a.a_2;
import d.l.a.b_2;

/**
 * Binds one advertisement image in the chosen feed. A tap reports the item to analytics first and
 * then opens its jump URL.
 */
public class AdvertisementDelegate extends a_2<GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean, b_2> {
    @Override
    public int c() {
        return R.layout.adapter_chosen_big_advertisement;
    }

    @Override
    public void a(b_2 holder, final GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean carefullyChosenBean, final int pos) {
        ImageView mImageView = (ImageView) holder.getView(R.id.advertisement_iv);
        // The listener is replaced on every bind, so a recycled view always reports and routes for
        // the bean it currently shows.
        mImageView.setOnClickListener(v -> {
            EventTracker.trackResourceClick(String.valueOf(carefullyChosenBean.getId()), carefullyChosenBean.getTitle(), carefullyChosenBean.getTitle(), "banner", "middle", "main", String.valueOf(pos));
            RouterUtils.getInstance().intentPage(carefullyChosenBean.getJumpUrl());
        });
        GlideImageLoader2.loadRoundedImageDefault(a, mImageView, carefullyChosenBean.getImage(), 3);
    }
}
