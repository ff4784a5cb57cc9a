/*
 * Binds products as square tiles sized so four fit across the screen width, with the name and a
 * rounded cover. The cover's URL is kept as a view tag so that a recycled tile already showing the
 * same URL is not loaded again.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchProductAdapter extends BaseQuickAdapter<SearchResultBean.ProductListBean, BaseViewHolder> {

    public SearchProductAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ProductListBean item) {

        View viewBg = helper.getView(R.id.viewBg);
        TextView homeConMyCirItemTv = helper.getView(R.id.homeConMyCirItemTv);
        ImageView homeConMyCirItemIv = helper.getView(R.id.homeConMyCirItemIv);
        ImageView homeConMyCirTopItemIv = helper.getView(R.id.homeConMyCirTopItemIv);

        homeConMyCirItemTv.setText(item.getProduct_name());
        // The tag is keyed by the image view's own id. TextUtils.equals treats two nulls as equal,
        // so a tile with no cover and no tag also skips the load.
        if (!TextUtils.equals(item.getProduct_cover(), (String) homeConMyCirItemIv.getTag(homeConMyCirItemIv.getId()))) {
            GlideUtils.loadImageRound(mContext, homeConMyCirItemIv, item.getProduct_cover());
            homeConMyCirItemIv.setTag(homeConMyCirItemIv.getId(), item.getProduct_cover());
        }
        ViewGroup.LayoutParams layoutParams = viewBg.getLayoutParams();
        // The side is (screen width minus 55 dp) / 4. If the width is 1080 px and the 55 dp come
        // to 165 px, then size is 915 and each side 228 px.
        int space = ScreenTools.dip2px(mContext, 55);
        int size = ScreenTools.getWidthInPx(mContext) - space;
        // The float division is truncated by the int cast, and width and height get the same value
        // to keep the tile square.
        layoutParams.width = layoutParams.height = (int) (size / 4f);
        viewBg.setLayoutParams(layoutParams);


    }
}
