/*
 * Binds the recommend part of a NewHomeCircleTopBean into a feed row as a vertical list, creating
 * a fresh RecommendCircleAdapter over getRecommendList on each bind. A bean without a recommend
 * section leaves the row's views untouched.
 */
package cn.net.vellazo.portal.home.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewHomeCircleTopBean;
import cn.net.vellazo.portal.module.home.adapter.RecommendCircleAdapter;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * recommend module
 */
public class RecommendTopProvider extends AbsBaseViewItem<NewHomeCircleTopBean, BaseViewHolder> {

    public RecommendTopProvider() {

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_type_list_circle_top_recommend;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, NewHomeCircleTopBean data, int position) {
        NewHomeCircleTopBean.RecommendBean recommend = data.getRecommend();
        if (recommend != null){
            RecyclerView rvRecommend = helper.getView(R.id.rv_circle_top_recommend);
            // LinearLayoutManager is vertical by default, unlike the horizontal list in
            // CircleTopProvider.
            rvRecommend.setLayoutManager(new LinearLayoutManager(context));
            // The adapter and layout manager are rebuilt on every bind instead of reused, so rows
            // never share list state.
            RecommendCircleAdapter recommendCircleAdapter = new RecommendCircleAdapter(R.layout.item_list_recommond_circle, recommend.getRecommendList());
            rvRecommend.setAdapter(recommendCircleAdapter);
        }
    }
}
