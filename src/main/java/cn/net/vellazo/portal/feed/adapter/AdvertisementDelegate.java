/*
 * Binds one advertisement entry of the home content into a feed row: the image view in item_ad
 * shows the entry's picture through GlideImageLoader2's rounded loader, and a tap hands the
 * entry's jump URL to RouterUtils for navigation.
 */
package cn.net.vellazo.portal.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class AdvertisementDelegate extends AbsBaseViewItem<HomeChildContentBean.AdvertisementBean.AdvertisementListBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder helper, HomeChildContentBean.AdvertisementBean.AdvertisementListBean item, int position) {
        ImageView image = helper.getView(R.id.image);
        // The listener captures this bind's item, so after a rebind the tap follows the newly
        // bound entry.
        image.setOnClickListener(v -> {
            RouterUtils.getInstance().intentPage(item.getJumpUrl());
        });
        GlideImageLoader2.loadRoundedImageDefault(context, image, item.getImage(), 3);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_ad;
    }
}
