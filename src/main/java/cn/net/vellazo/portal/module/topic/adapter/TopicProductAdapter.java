/*
 * Binds the product entries of a topic's content list to recycler rows; for each row the
 * quick-adapter base calls convert, which loads the cover image and fills the rank and
 * product-name texts.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicProductAdapter extends BaseQuickAdapter<TopicBean.ContentListBeanX.ProductListBean, BaseViewHolder> {

    /**
     * The given layout must contain the three view ids looked up in convert.
     */
    public TopicProductAdapter(int layoutResId, @Nullable List<TopicBean.ContentListBeanX.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean.ContentListBeanX.ProductListBean item) {
        ImageView imageView = helper.getView(R.id.item_topic_item_product_iv_image);
        TextView tvRank = helper.getView(R.id.item_topic_item_product_tv_rank);
        TextView tvDesc = helper.getView(R.id.item_topic_item_product_tv_desc);

        GlideUtils.loadImage(mContext, item.getCover(), imageView);
        // Converted to text because setText with an int argument would treat it as a string
        // resource id.
        tvRank.setText(String.valueOf(item.getRanking()));
        tvDesc.setText(item.getProduct_name());
    }
}
