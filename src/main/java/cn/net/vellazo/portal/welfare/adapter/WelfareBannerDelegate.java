/*
 * Binds the welfare banner row. It collects each detail's image URL into the carousel and, on a
 * tap, opens the redirect URL of the tapped detail. Taps need a login and are ignored when
 * isFastClick reports one within 3000 ms. The carousel advances every 3000 ms and shows a circle
 * indicator on the right.
 */
package cn.net.vellazo.portal.welfare.adapter;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心轮播
 */
public class WelfareBannerDelegate extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_welfare_banner;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, WelfareBean item, int positions) {
        // The click handler uses position as an index into imagePaths. This works because
        // imageUrls is built from imagePaths in the same order, with one URL per detail.
        List<WelfareBean.DetailsBean> imagePaths = item.getDetails();
        List<String> imageUrls = new ArrayList<>();
        for (int index = 0; index < imagePaths.size(); index++) {
            imageUrls.add(imagePaths.get(index).getImage());
        }
        List list = new ArrayList();
        list.addAll(imageUrls);
        Banner banner = helper.getView(R.id.banner);
        banner.setImages(list).setOnBannerListener(position -> {
            // A user who is not logged in is sent to login and never reaches the fast-click check.
            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            if (JacenUtils.isFastClick(3000)) {
                return;
            }
            String redirectUrl = imagePaths.get(position).getRedirectUrl();
            RouterUtils.getInstance().intentPage(redirectUrl);
        }).needPadding(true).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.RIGHT).start();
    }


}
