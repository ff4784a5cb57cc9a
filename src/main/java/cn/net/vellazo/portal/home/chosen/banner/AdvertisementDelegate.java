/*
 * Binds one advertisement entry from the chosen page to a large rounded image. Tapping it first
 * records a resource click through EventTracker and then routes to the entry's jump URL.
 */
package cn.net.vellazo.portal.home.chosen.banner;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class AdvertisementDelegate extends AbsBaseViewItem<GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_chosen_big_advertisement;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean carefullyChosenBean, final int pos) {
        ImageView mImageView = (ImageView) holder.getView(R.id.advertisement_iv);
        mImageView.setOnClickListener(v -> {
            // The id is turned into a string and the title fills two arguments. pos is the
            // position captured when the row was bound, sent as text, so the first row reports
            // "0".
            EventTracker.trackResourceClick(String.valueOf(carefullyChosenBean.getId()), carefullyChosenBean.getTitle(), carefullyChosenBean.getTitle(), "banner", "middle", "main", String.valueOf(pos));
            RouterUtils.getInstance().intentPage(carefullyChosenBean.getJumpUrl());
        });
        GlideImageLoader2.loadRoundedImageDefault(context, mImageView, carefullyChosenBean.getImage(), 3);
    }
}
