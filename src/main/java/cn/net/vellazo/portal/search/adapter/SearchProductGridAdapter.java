/*
 * Binds a product to a square grid tile with its name and rounded cover, sizing the tile so that
 * four tiles fit across the screen.
 */
package cn.net.vellazo.portal.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchProductGridAdapter extends BaseQuickAdapter<SearchResultBean.ProductListBean, BaseViewHolder> {
    public SearchProductGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ProductListBean bean) {
        View container = helper.getView(R.id.search_product_container);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        ImageView ivCircleLogo = helper.getView(R.id.iv_circle_logo);
        ImageView bgFollow = helper.getView(R.id.bg_follow);

        tvCircleName.setText(bean.getProduct_name());
        GlideImageLoader2.loadRoundedImageDefault(mContext, ivCircleLogo, bean.getProduct_cover(), 2);
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // Width is (screen width − 55dp) / 4, truncated. For example, a 1080px screen at density 3
        // gives 55dp = 165px and (1080 − 165) / 4 = 228.75, so 228px; height is set to the same
        // value so the tile is square.
        int itemWidth = (int) ((ScreenTools.getWidthInPx(mContext) - ScreenTools.dip2px(mContext, 55)) / 4f);
        lp.width = itemWidth;
        lp.height = itemWidth;
        container.setLayoutParams(lp);
    }
}
