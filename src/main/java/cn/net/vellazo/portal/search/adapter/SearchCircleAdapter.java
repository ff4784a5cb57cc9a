/*
 * Binds one circle search result to a row by setting its description and name as text and loading
 * its logo as a rounded image with GlideImageLoader2.
 */
package cn.net.vellazo.portal.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchCircleAdapter extends BaseQuickAdapter<SearchResultBean.CircleListBean, BaseViewHolder> {
    public SearchCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.CircleListBean bean) {
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        ImageView ivCircleLogo = helper.getView(R.id.iv_circle_logo);
        TextView tvCircleNum = helper.getView(R.id.tv_circle_num);
        TextView tvCircleAbstract = helper.getView(R.id.tv_circle_abstract);

        tvCircleAbstract.setText(String.valueOf(bean.getCircle_desc()));
        tvCircleName.setText(String.valueOf(bean.getCircle_name()));
        // The logo is loaded from the URL in the bean into ivCircleLogo, with 1 as the last loader
        // argument.
        GlideImageLoader2.loadRoundedImageDefault(mContext, ivCircleLogo, bean.getCircle_logo(), 1);

    }

}
