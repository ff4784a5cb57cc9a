/*
 * Binds the home content's banner block into a carousel row. Image URLs are copied from the bound
 * entries in list order, and a tap on slide n routes to entry n's jump URL, so both lists stay
 * index-aligned.
 */
package cn.net.vellazo.portal.feed.adapter;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.MyBanner;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;

import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerDelegate extends AbsBaseViewItem<HomeChildContentBean.BannerBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder helper, HomeChildContentBean.BannerBean item, int position) {
        MyBanner banner = helper.getView(R.id.banner);
        List<HomeChildContentBean.BannerBean.BannerListBean> bannerList = item.getBannerList();
        List<String> bannerImages = new ArrayList<>();
        // Expects getBannerList() to be non-null; a null list throws here before the banner is
        // configured.
        for (HomeChildContentBean.BannerBean.BannerListBean bannerListBean : bannerList) {
            bannerImages.add(bannerListBean.getImage());
        }
        // Every option is chained before start(), which comes last so the carousel begins with its
        // images, loader, indicator and 5000 ms delay already in place.
        banner.setImages(bannerImages).needPadding(true).setOnBannerListener(position1 -> {
            RouterUtils.getInstance().intentPage(bannerList.get(position1).getJumpUrl());
        }).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).
                setImageLoader(new GlideImageLoader()).
                setBannerAnimation(Transformer.Default)
                .setDelayTime(5000).setIndicatorGravity(BannerConfig.RIGHT).start();
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_banner;
    }

}
