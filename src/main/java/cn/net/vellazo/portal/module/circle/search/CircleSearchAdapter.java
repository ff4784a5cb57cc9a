/*
 * Search result list with two row kinds: section headers and a block of recent search tags. The
 * constructor binds each kind to its layout, and convert fills a row by its view type, leaving any
 * other type unbound. Clicks on headers, the header's clear icon and individual tags all go to one
 * OnclickItemClickListener, which tells them apart by the type argument.
 */
package cn.net.vellazo.portal.module.circle.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchMultipleItem;
import cn.net.vellazo.portal.module.search.adapter.SearchRecentTagAdapter;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleSearchAdapter extends BaseMultiItemQuickAdapter<SearchMultipleItem,BaseViewHolder> {


    //监听
    private OnclickItemClickListener mOnclickItemClickListener;

    public CircleSearchAdapter(List<SearchMultipleItem> data) {
        super(data);
        addItemType(SearchMultipleItem.MUL_ITEM_HEADER,R.layout.search_result_header_item);
        addItemType(SearchMultipleItem.MUL_ITEM_RECENTER,R.layout.post_about_recent_user_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchMultipleItem item) {
        switch (holder.getItemViewType()){
            case SearchMultipleItem.MUL_ITEM_HEADER:
                View headerLayout = holder.getView(R.id.searchHeaderCl);
                ImageView moreIv = holder.getView(R.id.searchResMoreIv);
                TextView headerTv = (TextView) holder.getView(R.id.searchReHeaderTv);
                TextView moreTv = holder.getView(R.id.searchResMoreTv);
                //根据标题的不同显示不同的样式
                if ("最近使用".equals(item.name)) {
                    moreTv.setVisibility(View.GONE);
                    moreIv.setVisibility(View.VISIBLE);
                } else {
                    moreIv.setVisibility(View.GONE);
                    moreTv.setVisibility(View.GONE);
                }
                headerTv.setText(item.name);
                moreIv.setOnClickListener(v -> {
                    // Removes the first two items, relying on the recent-use header and its tag
                    // row being at positions 0 and 1; the list needs at least two items or the
                    // second remove throws.
                    mData.remove(0);
                    mData.remove(0);
                    notifyDataSetChanged();
                    if (mOnclickItemClickListener != null) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER,item.name, null);
                    }
                });
                // Tapping the header itself reports the same event as the clear icon but leaves
                // the list unchanged.
                headerLayout.setOnClickListener(view -> {
                    if (mOnclickItemClickListener!=null){
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER,item.name, null);
                    }
                });
                break;
            case SearchMultipleItem.MUL_ITEM_RECENTER:
                TagFlowLayout tagLayout = holder.getView(R.id.postAboutRecentTag);
                // A fresh tag adapter is made on every bind, so a recycled row always shows this
                // item's list.
                SearchRecentTagAdapter recentTagAdapter = new SearchRecentTagAdapter(item.recenterList);
                tagLayout.setAdapter(recentTagAdapter);
                // Posting waits for layout so getHeight() is the measured height. Taller blocks
                // are capped at 114dp, for example 342px at density 3.
                tagLayout.post(() -> {
                    LogUtil.i("height ===>>> "+tagLayout.getHeight());
                    if (tagLayout.getHeight() > ScreenTools.dip2px(mContext,114)) {
                        ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                        layoutParams.height = ScreenTools.dip2px(mContext,114);
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        tagLayout.setLayoutParams(layoutParams);
                    }
                });

                tagLayout.setOnTagClickListener((view, position, parent) -> {
                    // The size check avoids calling back for an empty list; the tag at the clicked
                    // position is passed as the object.
                    if (mOnclickItemClickListener != null && Utils.getListSize(item.recenterList) > 0) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_RECENTER,item.recenterList.get(position), null);
                    }
                    return false;
                });
                break;
            default:
                break;

        }
    }

    public void setOnclickItemClickListener(OnclickItemClickListener mOnclickItemClickListener) {
        this.mOnclickItemClickListener = mOnclickItemClickListener;
    }

    public interface OnclickItemClickListener {
        /**
         * type is MUL_ITEM_HEADER or MUL_ITEM_RECENTER; object is the header name or tapped tag
         * text; any is null in every call from this adapter.
         */
        void onItemClick(int type,String object, Object any);
    }
}
