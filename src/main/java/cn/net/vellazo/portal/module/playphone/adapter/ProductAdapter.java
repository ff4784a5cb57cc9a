/*
 * Top-level adapter of the product page, where each ProductMultyItem becomes a section holding a
 * nested RecyclerView. The item type chooses both the layout and the inner adapter. Ranking items
 * get a horizontal PhoneBrandItemAdapter strip, hot-brand items get a four-column
 * HotBrandItemAdapter grid, and related-topic items get a horizontal RelatedTopicsAdapter strip.
 * Each inner adapter is fed the item's ProductDataBean content list.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductAdapter extends BaseMultiItemQuickAdapter<ProductMultyItem, BaseViewHolder> {

    /**
     * These fields hold only the views and adapters from the latest bind. Each convert call
     * overwrites them, so they do not track any particular section.
     */
    PhoneBrandItemAdapter mAdapter;
    HotBrandItemAdapter mHotBrandItemAdapter;
    RecyclerView mRecyclerView;

    public ProductAdapter(List<ProductMultyItem> data) {
        super(data);
        // Registers the three int codes from ProductMultyItem with their layouts; convert handles
        // exactly these three types.
        addItemType(ProductMultyItem.PHONE_RANKING, R.layout.product_hot_brand_layout);
        addItemType(ProductMultyItem.HOT_BRAND, R.layout.product_hot_brand_layout_rv);
        addItemType(ProductMultyItem.RELATED_TOPICS, R.layout.product_related_topics_layout_rv);
    }

    RelatedTopicsAdapter mRelatedTopicsAdapter;

    @Override
    protected void convert(BaseViewHolder helper, ProductMultyItem item) {
        switch (item.getItemType()) {
            case ProductMultyItem.PHONE_RANKING:
                mRecyclerView = (RecyclerView) helper.getView(R.id.hot_brand_rv);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                mRecyclerView.setHasFixedSize(true);
                // Turning off nested scrolling leaves scrolling to the outer list, and fixed size
                // tells the inner list that adapter changes do not resize it.
                mRecyclerView.setNestedScrollingEnabled(false);
                // A new inner adapter is built on every bind instead of being reused, so a
                // recycled section always shows the current item's list.
                mAdapter = new PhoneBrandItemAdapter(item.getProductDataBean().getContent_list());
                mRecyclerView.setAdapter(mAdapter);
                break;
            case ProductMultyItem.HOT_BRAND:
                TextView mTvBrand = (TextView) helper.getView(R.id.hot_brand);
                mTvBrand.setVisibility(View.VISIBLE);
                mRecyclerView = (RecyclerView) helper.getView(R.id.hot_brand_rv);
                // Four columns fill row by row, so eight brands take two rows.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                mHotBrandItemAdapter = new HotBrandItemAdapter(item.getProductDataBean().getContent_list());
                mRecyclerView.setAdapter(mHotBrandItemAdapter);
                break;
            case ProductMultyItem.RELATED_TOPICS:
                mRecyclerView = (RecyclerView) helper.getView(R.id.related_topics_rv);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRelatedTopicsAdapter = new RelatedTopicsAdapter(item.getProductDataBean().getContent_list());
                mRecyclerView.setAdapter(mRelatedTopicsAdapter);
                break;
        }
    }
}
