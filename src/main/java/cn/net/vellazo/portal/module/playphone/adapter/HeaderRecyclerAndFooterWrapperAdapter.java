/*
 * Wraps an inner adapter so header rows come before its items and footer rows after: positions 0
 * to H-1 are headers, the next N are inner items, and the rest are footers. Headers are stored by
 * view type as one-entry maps from layout id to data and are bound by the subclass through
 * onBindHeaderHolder. Footers are stored by view type as ready View objects and are never bound.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all route by these view types. The grid
 * span lookup and the staggered full-span flag make header and footer rows fill the whole row.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type bases for extra rows: a header's type is 1000000 plus its index and a footer's is
     * 2000000 plus its index, so inner adapter types must stay clear of these ranges.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;

    /**
     * Keyed by header view type; each value is a one-entry map from layout id to the data bound
     * into that header.
     */
    private SparseArrayCompat<SparseArrayCompat> mHeaderDatas = new SparseArrayCompat<>();

    /**
     * Keyed by footer view type; the stored View itself becomes the footer row.
     */
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();
    protected RecyclerView.Adapter mInnerAdapter;

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }

    public int getFooterViewCount() {
        return mFooterViews.size();
    }

    private int getInnerItemCount() {
        return mInnerAdapter != null ? mInnerAdapter.getItemCount() : 0;
    }

    public boolean isHeaderViewPos(int position) {
        return getHeaderViewCount() > position;
    }

    /**
     * With 2 headers and 5 inner items, positions 7 and above count as footers.
     */
    public boolean isFooterViewPos(int position) {
        return position >= getHeaderViewCount() + getInnerItemCount();
    }

    /**
     * The new type comes from the current count, so the third header gets 1000002; types keep
     * ascending, which keeps keyAt in getItemViewType in insertion order.
     */
    public void addHeaderView(int layoutId, Object data) {
        SparseArrayCompat mHeaderDataTemp = new SparseArrayCompat<>();
        mHeaderDataTemp.put(layoutId, data);
        mHeaderDatas.put(BASE_ITEM_TYPE_HEADER + mHeaderDatas.size(), mHeaderDataTemp);
    }

    /**
     * Updates the data of every header already using this layout id, since the loop does not stop
     * at the first match; only when none matches is a new header appended.
     */
    public void setHeaderView(int layoutId, Object data) {
        boolean isHadLayoutId = false;
        for (int i = 0; i < mHeaderDatas.size(); i++) {
            SparseArrayCompat mHeaderDataTemp = mHeaderDatas.valueAt(i);
            if (layoutId == mHeaderDataTemp.keyAt(0)) {
                mHeaderDataTemp.setValueAt(0, data);
                isHadLayoutId = true;
            }
        }
        if (!isHadLayoutId)
            addHeaderView(layoutId, data);
    }

    /**
     * An index within range replaces that header's layout and data but keeps its view type. An
     * index at or past the end appends, so with 2 headers, position 5 ends up as index 2.
     */
    public void setHeaderView(int position, int layoutId, Object data) {
        if (mHeaderDatas.size() > position) {
            SparseArrayCompat mHeaderDataTemp = new SparseArrayCompat<>();
            mHeaderDataTemp.put(layoutId, data);
            mHeaderDatas.setValueAt(position, mHeaderDataTemp);
        } else if (mHeaderDatas.size() == position) {
            addHeaderView(layoutId, data);
        } else {
            addHeaderView(layoutId, data);
        }
    }

    public void addFooterView(View view) {
        mFooterViews.put(BASE_ITEM_TYPE_FOOTER + mFooterViews.size(), view);
    }

    public void clearHeaderView() {
        mHeaderDatas.clear();
    }

    public void clearFooterView() {
        mFooterViews.clear();
    }

    /**
     * Clearing first restarts the footer type at 2000000 and leaves exactly one footer.
     */
    public void setFooterView(View view) {
        clearFooterView();
        addFooterView(view);
    }

    /**
     * Header types come straight from keyAt(position). The footer index is position minus headers
     * minus inner items: with 2 headers and 5 inner items, position 8 gives index 1 and type
     * 2000001. Anything else goes to the inner adapter, shifted by the header count.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderDatas.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    /**
     * Extra rows are recognised by looking their type up in the two maps. Header holders are built
     * from the layout id kept in the header's one-entry map, footer holders wrap the stored View,
     * and other types go to the inner adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderDatas.get(viewType) != null) {
            return ViewHolder.get(
                    parent.getContext(), null, parent, mHeaderDatas.get(viewType).keyAt(0), -1);
        } else if (mFooterViews.get(viewType) != null) {
            return new ViewHolder(parent.getContext(), mFooterViews.get(viewType));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }


    /**
     * Headers get their layout id and data handed to onBindHeaderHolder, footers are left as they
     * are, and inner rows are bound at the shifted position.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            int layoutId = mHeaderDatas.get(getItemViewType(position)).keyAt(0);
            Object data = mHeaderDatas.get(getItemViewType(position)).get(layoutId);
            onBindHeaderHolder((ViewHolder) holder, position, layoutId, data);
            return;
        }

        if (isFooterViewPos(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int layoutId, Object data);

    @Override
    public int getItemCount() {
        return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount();
    }

    /**
     * Forwards attachment to the inner adapter. For grid layouts it then wraps any existing span
     * lookup so header and footer rows span the whole grid. Other rows use the previous lookup,
     * which receives the wrapper position with headers counted, or one span when there was no
     * lookup.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);

                    if (mHeaderDatas.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (mFooterViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null)
                        return spanSizeLookup.getSpanSize(position);

                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * Staggered grids have no span lookup, so header and footer rows are marked full span on their
     * layout params when attached.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

}
