/* Stand-in for JacenRecyclerViewAdapter (com.iswsc, not served by Maven Central): only what the app calls. */
package com.iswsc.jacenrecyclerviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** The list and the view items shared by JacenRecyclerViewAdapter and JacenVLayoutAdapter. */
final class ViewItems<T> {

    final Context context;
    final int[] viewTypes;
    final AbsBaseViewItem[] items;
    List<T> list;
    OnItemClickListener clickListener;
    OnItemLongClickListener longClickListener;
    /** Inside a vlayout DelegateAdapter the holder's adapter position is the outer one, so the bound position is used. */
    boolean boundPositions;

    ViewItems(Context context, List<T> list, int[] viewTypes, AbsBaseViewItem[] items) {
        this.context = context;
        this.list = list == null ? new ArrayList<T>() : list;
        this.viewTypes = viewTypes;
        this.items = items;
        for (AbsBaseViewItem item : items) {
            item.context = context;
            item.owner = this;
        }
    }

    int itemViewType(int position) {
        if (items.length == 1 && viewTypes == null) {
            return 0;
        }
        int type = ((IViewItem) list.get(position)).getIViewItemType();
        if (viewTypes == null) {
            return type;
        }
        for (int i = 0; i < viewTypes.length; i++) {
            if (viewTypes[i] == type) {
                return i;
            }
        }
        throw new IllegalArgumentException("no view item for type " + type);
    }

    int position(BaseViewHolder holder) {
        return boundPositions ? holder.boundPosition : holder.getAdapterPosition();
    }

    BaseViewHolder create(ViewGroup parent, int viewType) {
        AbsBaseViewItem item = items[viewType];
        View view = LayoutInflater.from(context).inflate(item.getViewHolderLayoutId(), parent, false);
        final BaseViewHolder holder = item.createViewHolder(view);
        holder.owner = this;
        view.setOnClickListener(holder);
        view.setOnLongClickListener(v -> {
            int position = position(holder);
            if (longClickListener == null || position == -1) {
                return false;
            }
            longClickListener.onItemLongClick(v, position);
            return true;
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    void bind(BaseViewHolder holder, int position) {
        holder.boundPosition = position;
        items[itemViewType(position)].onBindViewHolder(holder, list.get(position), position);
    }
}
