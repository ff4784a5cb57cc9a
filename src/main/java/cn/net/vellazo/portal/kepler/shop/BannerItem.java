/*
 * Binds the top banner row of a shop list. It gives the bean's banner image list to an
 * auto-scrolling Banner widget and configures the indicator and page delay. A tap first requires
 * login, then drops rapid repeat clicks, tracks the click, and routes it. The tapped index is
 * looked up in getBanner() rather than in the image list, so the two lists must line up by
 * position.
 */
package cn.net.vellazo.portal.kepler.shop;

import android.os.Bundle;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class BannerItem extends AbsBaseViewItem<MainShopTaobaoKeTabBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainShopTaobaoKeTabBean bean, int position) {
        Banner banner = holder.getView(R.id.banner);

        banner.setImages(bean.getBannerList())
                .setOnBannerListener(index -> {
                    // A logged-out user is sent to login and the tap is consumed, with nothing
                    // tracked or routed.
                    if(!UserSession.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Taps that JacenUtils.isFastClick reports inside its 3000 ms window are
                    // ignored.
                    if (!JacenUtils.isFastClick(3000)) {
                        // The index comes from the banner widget, so a getBanner() list shorter
                        // than getBannerList() would throw here.
                        ShopBean mShopBean = bean.getBanner().get(index);

                        EventTracker.trackResourceClick(String.valueOf(mShopBean.getId()), mShopBean.getShop_title(), mShopBean.getTitle(),
                                "banner", "top", "shop", String.valueOf(index));

                        // Data type 1 opens the H5 jump url and passes the whole ShopBean
                        // parcelled under "shopBean". Every other type routes the plain jump url
                        // with no extras.
                        if (mShopBean.getDataType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("shopBean", mShopBean);

                            RouterUtils.getInstance().intentPage(mShopBean.getH5JumpUrl(), bundle, false);
                        } else {
                            RouterUtils.getInstance().intentPage(mShopBean.getJumpUrl());
                        }
                    }
                }).needPadding(true)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .start();
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_shop_taobaoke_banner;
    }
}
