/* Stand-in for JacenRecyclerViewAdapter (com.iswsc, not served by Maven Central): only what the app calls. */
package com.iswsc.jacenrecyclerviewadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * vlayout section adapter over a list, laid out by its LayoutHelper, drawing each entry with one
 * of its view items. With several items the entries are IViewItem: their type picks the item (by
 * index, or through viewTypes).
 */
public class JacenVLayoutAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    private final ViewItems<T> items;
    private final LayoutHelper layoutHelper;
    private int viewTypeOffset;

    public JacenVLayoutAdapter(Context context, List<T> list, LayoutHelper layoutHelper, AbsBaseViewItem... viewItems) {
        this(context, list, layoutHelper, null, viewItems);
    }

    public JacenVLayoutAdapter(Context context, List<T> list, LayoutHelper layoutHelper, int[] viewTypes, AbsBaseViewItem... viewItems) {
        this.layoutHelper = layoutHelper;
        items = new ViewItems<>(context, list, viewTypes, viewItems);
        items.boundPositions = true;
    }

    /** Added to this section's view types so they differ from the other sections' in one DelegateAdapter. */
    public void setViewTypeOffset(int offset) {
        viewTypeOffset = offset;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeOffset + items.itemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return items.create(parent, viewType - viewTypeOffset);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        items.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.list.size();
    }

    public void updateList(List<T> list) {
        items.list = list == null ? new java.util.ArrayList<T>() : new java.util.ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Inserts the entries at position. */
    public void addList(List<T> list, int position) {
        if (list == null || list.isEmpty()) {
            return;
        }
        items.list.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void addData(List<T> list, int position) {
        addList(list, position);
    }

    public void addData(T data) {
        addData(data, items.list.size());
    }

    public void addData(T data, int position) {
        items.list.add(position, data);
        notifyItemInserted(position);
    }

    /** Puts data at position (replacing the entry there, or appending at the end) and redraws it. */
    public void updateData(T data, int position) {
        if (position < items.list.size()) {
            items.list.set(position, data);
            notifyItemChanged(position);
        } else {
            addData(data, position);
        }
    }

    public void removeData(int position) {
        items.list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.list.size() - position);
    }

    public List<T> getData() {
        return items.list;
    }

    public T getData(int position) {
        return items.list.get(position);
    }
}
