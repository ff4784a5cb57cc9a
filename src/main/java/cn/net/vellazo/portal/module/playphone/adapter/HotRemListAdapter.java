/*
 * Drives a mixed list of HotRemListMultipleItem rows, where each item's type picks its layout: a
 * banner row built from the item's hot recommendation list, or circle rows bound like
 * CircleHotRecommendAdapter. Banner pages link to each entry's jump URL through
 * RouterUtils.intentPage. Circle rows report taps on their not-joined label to the
 * ItemClickListener given through setmItemClickListener. Row positions passed to that listener
 * count banner rows too.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleHotRecommendBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HotRemListAdapter extends BaseMultiItemQuickAdapter<HotRemListMultipleItem, BaseViewHolder> {
    /**
     * Null until setmItemClickListener is called; taps are ignored while it is null.
     */
    ItemClickListener mItemClickListener;

    public HotRemListAdapter(List<HotRemListMultipleItem> data) {
        super(data);
        // 0: banner, 1: circle item
        addItemType(HotRemListMultipleItem.BANNER, R.layout.circle_hot_banner_item_layout);
        addItemType(HotRemListMultipleItem.HOT_LIST, R.layout.circle_sort_detail_layout_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, HotRemListMultipleItem item) {
        // Only the two registered types are bound; a holder of any other type is left untouched.
        switch (helper.getItemViewType()) {
            case HotRemListMultipleItem.BANNER:
                Banner banner = helper.getView(R.id.banner);
                // Image addresses are collected in list order, so banner page n maps back to entry
                // n when its jump URL is looked up on a tap.
                List<CircleHotRecommendBean.HotRecommendListBean> mHotRecommendListBean = item.hotRecommendListBean;
                List<String> list_path = new ArrayList<>();
                for (int i = 0; i < mHotRecommendListBean.size(); i++) {
                    list_path.add(mHotRecommendListBean.get(i).getUrl());
                }
                // The banner receives a second list holding the same addresses.
                List<String> final_list_path = new ArrayList<>();
                final_list_path.addAll(list_path);
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(final_list_path);
                banner.setBannerAnimation(Transformer.Default);
                // Pages turn every 5000 ms, with a circle indicator aligned to the right.
                banner.setDelayTime(5000);
                banner.setIndicatorGravity(BannerConfig.RIGHT);
                banner.setOnBannerListener(position -> {
                    String jumpUrl = mHotRecommendListBean.get(position).getJumpUrl();
                    RouterUtils.getInstance().intentPage(jumpUrl);
                });
                // The banner is reconfigured and started again each time this row is bound.
                banner.start();
                break;
            case HotRemListMultipleItem.HOT_LIST:
                TextView circle_sort_detail_name_tv = helper.getView(R.id.circle_sort_detail_name_tv);
                ImageView hot_sort_top_iv = helper.getView(R.id.hot_sort_top_iv);
                ImageView circle_sort_detail_item_iv = helper.getView(R.id.circle_sort_detail_item_iv);
                TextView circle_sort_detail_jion_tv = helper.getView(R.id.circle_sort_detail_jion_tv);
                TextView circle_sort_detail_not_jion_tv = helper.getView(R.id.circle_sort_detail_not_jion_tv);
                TextView circle_sort_detail_desc_tv = helper.getView(R.id.circle_sort_detail_desc_tv);
                // Layout position here is counted across all rows of this adapter, banner rows
                // included, so the marker shows only when a circle row sits at position 0.
                if (helper.getLayoutPosition() == 0) {
                    hot_sort_top_iv.setVisibility(View.VISIBLE);
                } else {
                    hot_sort_top_iv.setVisibility(View.GONE);
                }
                // Same status mapping as the other circle adapters: "0" and "1" pick their labels,
                // and any other value, null included, shows "加入". Both visibilities are set in
                // every branch because holders are recycled.
                if ("0".equals(item.socialCircleListsBean.getCircleStatus())) {
                    circle_sort_detail_not_jion_tv.setText("审核中");
                    circle_sort_detail_not_jion_tv.setVisibility(View.VISIBLE);
                    circle_sort_detail_jion_tv.setVisibility(View.GONE);
                } else if ("1".equals(item.socialCircleListsBean.getCircleStatus())) {
                    circle_sort_detail_jion_tv.setText("已加入");
                    circle_sort_detail_jion_tv.setVisibility(View.VISIBLE);
                    circle_sort_detail_not_jion_tv.setVisibility(View.GONE);
                } else {
                    circle_sort_detail_not_jion_tv.setText("加入");
                    circle_sort_detail_not_jion_tv.setVisibility(View.VISIBLE);
                    circle_sort_detail_jion_tv.setVisibility(View.GONE);
                }

                // The reported position counts banner rows ahead of the circle row, so a receiver
                // indexing only circle entries has to allow for them.
                circle_sort_detail_not_jion_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, HotRemListAdapter.class);
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(helper.getLayoutPosition());
                        }
                    }
                });
                circle_sort_detail_desc_tv.setText(String.valueOf(item.socialCircleListsBean.getCircleAbstract()));
                circle_sort_detail_name_tv.setText(String.valueOf(item.socialCircleListsBean.getCircleName()));
                // The logo is drawn with a corner value of 6, matching CircleHotRecommendAdapter.
                GlideUtils.loadImageRound(mContext, item.socialCircleListsBean.getCircleLogo(), circle_sort_detail_item_iv,6);
                break;
        }
    }


    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Receives the adapter-wide layout position of the tapped circle row.
     */
    public interface ItemClickListener {

        void OnItemClick(int postionId);

    }
}
