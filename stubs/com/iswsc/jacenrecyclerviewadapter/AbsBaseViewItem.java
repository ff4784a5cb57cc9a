/* Stand-in for JacenRecyclerViewAdapter (com.iswsc, not served by Maven Central): only what the app calls. */
package com.iswsc.jacenrecyclerviewadapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One kind of row: its layout and how an entry is bound into it. */
public abstract class AbsBaseViewItem<T, VH extends BaseViewHolder> {

    protected Context context;
    ViewItems<?> owner;

    public abstract int getViewHolderLayoutId();

    public abstract void onBindViewHolder(VH holder, T data, int position);

    /** The number of entries in the adapter this item draws for. */
    public int getItemCount() {
        return owner == null ? 0 : owner.list.size();
    }

    /** The entries of the adapter this item draws for. */
    @SuppressWarnings("unchecked")
    public List<T> getData() {
        return owner == null ? new ArrayList<T>() : (List<T>) owner.list;
    }

    @SuppressWarnings("unchecked")
    protected VH createViewHolder(View itemView) {
        return (VH) new BaseViewHolder(itemView);
    }
}
