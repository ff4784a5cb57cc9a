/*
 * Binds the chosen page's top carousel from two parallel lists on the bean: images for display and
 * entries for click handling. Both go into a MyBanner that rotates automatically with a circle
 * indicator on the right. A tap on page n tracks the click for entry n and routes to that entry's
 * jump URL, so the two lists must line up one to one and in the same order.
 */
package cn.net.vellazo.portal.home.chosen.banner;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.MyBanner;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;

import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class BannerDelegate extends AbsBaseViewItem<GfanCarefullyChosenBean.BannerBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_chosen_banner;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GfanCarefullyChosenBean.BannerBean bannerBean, int position) {
        MyBanner mBanner = (MyBanner) holder.getView(R.id.banner);
        // The click listener indexes this list directly by page position, so it needs an entry for
        // every image shown.
        final List<GfanCarefullyChosenBean.BannerBean.BannerListBean> list = bannerBean.getBannerList();
        mBanner.setImages(bannerBean.getImageList())
                .needPadding(true)
                .setOnBannerListener(position1 -> {
                    EventTracker.trackResourceClick(String.valueOf(list.get(position1).getId()), list.get(position1).getTitle(), list.get(position1).getTitle(), "banner", "top", "main", String.valueOf(position1));
                    RouterUtils.getInstance().intentPage(list.get(position1).getJumpUrl());
                })
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(5000)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .start();
    }
}
