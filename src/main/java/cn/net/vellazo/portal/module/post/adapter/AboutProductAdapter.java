/*
 * Binds each AboutBean.ProductListBean row for a list adapter whose item layout is given to the
 * constructor. The cover image is loaded through GlideUtils, and the product name and description
 * go into two TextViews. The layout must contain the three view ids read in convert.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AboutProductAdapter extends BaseQuickAdapter<AboutBean.ProductListBean, BaseViewHolder> {

    public AboutProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.ProductListBean item) {
        ImageView iconIv = helper.getView(R.id.postAboutProductIv);
        TextView titleTv = helper.getView(R.id.postAboutProductTitleTv);
        TextView contentTv = helper.getView(R.id.postAboutProductContentTv);
        GlideUtils.loadImage(mContext, item.getProduct_cover(), iconIv);
        titleTv.setText(item.getProduct_name());
        contentTv.setText(item.getProduct_desc());
    }
}
