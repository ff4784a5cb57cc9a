/*
 * Binds one user in the horizontal user strip of SearchSynAdapter, showing the nick name beside a
 * circular portrait; it sets no click handling itself, since the parent attaches an item click
 * listener.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchUserAdapter extends BaseQuickAdapter<SearchResultBean.UserListBean, com.chad.library.adapter.base.BaseViewHolder> {
    public SearchUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.UserListBean item) {

        TextView itemTv = holder.getView(R.id.homeConMyCirItemTv);
        ImageView itemIv = holder.getView(R.id.homeConMyCirItemIv);
        ImageView itemTopIv = holder.getView(R.id.homeConMyCirTopItemIv);
        itemTv.setText(Utils.getText(item.getUser_nick_name()));

        // The portrait URL goes straight to the circular loader on every bind, with no tag check
        // like the circle card in SearchSynAdapter uses to skip an unchanged URL.
        GlideUtils.loadImageCircle(mContext,item.getUser_portrait(),itemIv);
    }
}
