/*
 * Binds product evaluation entries as a rounded cover image with a title.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductCircleRateAdapter extends BaseQuickAdapter<ProductCircleBean.EvaluatingListBean, BaseViewHolder> {
    public ProductCircleRateAdapter(int layoutResId, @Nullable List<ProductCircleBean.EvaluatingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCircleBean.EvaluatingListBean item) {
        ImageView iv = helper.getView(R.id.product_circle_item_rate_iv);
        TextView tv = helper.getView(R.id.product_circle_item_rate_tv);
        // The cover URL last loaded is kept as a tag keyed by the image view's id. GlideUtils is
        // called only when the item's cover differs, so scrolling back to the same entry does not
        // reload it. A null cover matches a fresh view's null tag and loads nothing.
        String oldUrl = (String) iv.getTag(iv.getId());
        if (!TextUtils.equals(item.getCover(), oldUrl)) {
            GlideUtils.loadImageRound(mContext, iv, item.getCover());
            iv.setTag(iv.getId(), item.getCover());
        }
        tv.setText(item.getTitle());
    }
}
