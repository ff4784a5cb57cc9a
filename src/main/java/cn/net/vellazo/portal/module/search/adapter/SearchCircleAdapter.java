/*
 * Binds search-result circles into a layout the caller supplies, setting the name, the description
 * and a rounded logo.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchCircleAdapter extends BaseQuickAdapter<SearchResultBean.CircleListBean, BaseViewHolder> {


    public SearchCircleAdapter(int layoutResId) {
        super(layoutResId);


    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.CircleListBean item) {
        TextView titleTv = helper.getView(R.id.homeConMyCirItemTv);
        ImageView circleIv = helper.getView(R.id.homeConMyCirItemIv);
        TextView joinNumTv =helper.getView(R.id.homeConMyCirJoinItemTv);
        TextView descTv = helper.getView(R.id.homeConMyCirDescItemTv);
        // String.valueOf keeps null out of setText: a null field shows as the text "null".
        descTv.setText(String.valueOf(item.getCircle_desc()));
        titleTv.setText(String.valueOf(item.getCircle_name()));
        GlideUtils.loadImageRound(mContext,item.getCircle_logo(),circleIv,4);

    }


}
