/*
 * Binds recommended circle posts as a title, a publish date, a rounded icon and a recommend tag,
 * and sends a row tap to the router with the item's jump URL.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewHomeCircleTopBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendCircleAdapter extends BaseQuickAdapter<NewHomeCircleTopBean.RecommendBean.RecommendListBean, BaseViewHolder> {

    public RecommendCircleAdapter(int layoutResId, @Nullable List<NewHomeCircleTopBean.RecommendBean.RecommendListBean> data) {
        // The caller supplies the layout id, so that layout must contain the recommend_title,
        // time, icon and tag views that convert looks up.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeCircleTopBean.RecommendBean.RecommendListBean item) {
        TextView title = helper.getView(R.id.recommend_title);
        TextView time = helper.getView(R.id.time);
        ImageView icon = helper.getView(R.id.icon);
        ImageView tag = helper.getView(R.id.tag);
        // The tag is visible only when recommend equals 1. Both states are set so a recycled row
        // does not keep a stale tag.
        tag.setVisibility(item.getRecommend() == 1 ? View.VISIBLE : View.GONE);
        title.setText(item.getTitle());
        time.setText(item.getPublishDate());
        GlideImageLoader2.loadRoundedImageDefault(mContext, icon, item.getImage(), 3);
        helper.itemView.setOnClickListener(v -> {
            // The URL is passed to intentPage unchanged.
            RouterUtils.getInstance().intentPage(item.getJumpUrl());
        });
    }
}
