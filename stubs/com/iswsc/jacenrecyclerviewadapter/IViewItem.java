/* Stand-in for JacenRecyclerViewAdapter (com.iswsc, not served by Maven Central): only what the app calls. */
package com.iswsc.jacenrecyclerviewadapter;

/** A list entry that tells the adapter which of its view items shows it. */
public interface IViewItem {
    int getIViewItemType();
}
