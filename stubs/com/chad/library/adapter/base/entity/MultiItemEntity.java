/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): only what the app calls. */
package com.chad.library.adapter.base.entity;

/** A list entry that names its own item type (BaseMultiItemQuickAdapter picks the layout by it). */
public interface MultiItemEntity {
    int getItemType();
}
