/*
 * Binds a product search result to a row: rounded cover, product name, an OS and screen-size line,
 * the camera text, and the grade shown both as a star bar and as a number.
 */
package cn.net.vellazo.portal.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.rating.CBRatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchProductAdapter extends BaseQuickAdapter<SearchResultBean.ProductListBean, BaseViewHolder> {
    public SearchProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ProductListBean bean) {
        ImageView ivProductCover = helper.getView(R.id.iv_product_cover);
        TextView tvBrand = helper.getView(R.id.tv_brand);
        TextView tvProductDetails = helper.getView(R.id.tv_product_details);
        TextView tvResolution = helper.getView(R.id.tv_resolution);
        CBRatingBar cbRatingBar = helper.getView(R.id.cb_rating_view);
        TextView tvScore = helper.getView(R.id.tv_score);
        GlideImageLoader2.loadRoundedImageDefault(mContext, ivProductCover, bean.getProduct_cover(), 3);
        tvBrand.setText(String.valueOf(bean.getProduct_name()));
        // The two values are joined with the labels "系统" (system) and "屏幕" (screen) and four
        // spaces between them.
        tvProductDetails.setText("系统 : " + Utils.getText(bean.getOs()) + "    " + "屏幕 : " + Utils.getText(bean.getMain_screen_size()));
        tvResolution.setText(String.valueOf(Utils.getText(bean.getCamera())));
        // The maximum is set before the progress, so getGrade is drawn against a ten-point scale;
        // the same grade is printed as text beside it.
        cbRatingBar.setStarMaxProgress(10.0F);
        cbRatingBar.setStarProgress(bean.getGrade());
        tvScore.setText(String.valueOf(bean.getGrade()));
    }
}
