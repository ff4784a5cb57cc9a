/* Stand-in for JacenRecyclerViewAdapter (com.iswsc, not served by Maven Central): only what the app calls. */
package com.iswsc.jacenrecyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list, drawing each entry with one of its view items. With several
 * items the entries are IViewItem: their type picks the item (by index, or through viewTypes).
 */
public class JacenRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final ViewItems<T> items;

    public JacenRecyclerViewAdapter(Context context, List<T> list, AbsBaseViewItem... viewItems) {
        this(context, list, null, viewItems);
    }

    public JacenRecyclerViewAdapter(Context context, List<T> list, int[] viewTypes, AbsBaseViewItem... viewItems) {
        items = new ViewItems<>(context, list, viewTypes, viewItems);
    }

    @Override
    public int getItemViewType(int position) {
        return items.itemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return items.create(parent, viewType);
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

    public void addData(List<T> list) {
        addList(list, items.list.size());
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

    public void setClickListener(OnItemClickListener listener) {
        items.clickListener = listener;
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        items.longClickListener = listener;
    }
}
