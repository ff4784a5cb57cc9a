/*
 * Binds related-topic rows. Each ContentListBean is wrapped in a one-element list and shown as a
 * single tag in the row's TagFlowLayout, with a hash mark on each side. Tapping the tag opens the
 * topic page for that item's id.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductDataBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RelatedTopicsAdapter extends BaseQuickAdapter<ProductDataBean.ContentListBean, BaseViewHolder> {

    public RelatedTopicsAdapter(@Nullable List<ProductDataBean.ContentListBean> data) {
        super(R.layout.product_related_topics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDataBean.ContentListBean item) {
        // Because the list holds one element, the tag position is always 0, so data.get(position)
        // in both callbacks gives this row's item.
        List<ProductDataBean.ContentListBean> data = new ArrayList<>();
        data.add(item);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.product_flow_layout);
        tagFlowLayout.setAdapter(new TagAdapter<ProductDataBean.ContentListBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, ProductDataBean.ContentListBean o) {
                // Inflating with the flow layout as parent and attachToRoot false gives the tag
                // that parent's layout params without attaching it.
                TextView mTvBrand = (TextView) LayoutInflater.from(mContext).inflate(R.layout.product_hot_brand_text,
                        tagFlowLayout, false);
                // A topic named Camera is shown as "#Camera#".
                mTvBrand.setText("#" + data.get(position).getName() + "#");
                return mTvBrand;
            }
        });

        // A new listener is set on every bind, so each tap uses the list built for the current
        // item.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                RouterUtils.getInstance().gotoTopicMainPage(data.get(position).getId());
                return true;
            }
        });
    }
}
