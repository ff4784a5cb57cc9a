/*
 * Binds a list of products, loading each cover with rounded corners and showing its name and
 * description; clicks are not handled here.
 */
package cn.net.vellazo.portal.about.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductAdapter extends BaseQuickAdapter<AboutBean.ProductListBean, BaseViewHolder> {

    public ProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.ProductListBean item) {
        ImageView imgCover = helper.getView(R.id.img_product_cover);
        TextView tvName = helper.getView(R.id.tv_product_name);
        TextView tvContent = helper.getView(R.id.tv_product_desc);
        // Corner argument 2 matches the product row in MultipleItemAdapter, so covers in both
        // lists are drawn alike.
        GlideImageLoader2.loadRoundedImageDefault(mContext, imgCover, item.getProduct_cover(), 2);
        tvName.setText(item.getProduct_name());
        tvContent.setText(item.getProduct_desc());
    }
}
