/* Stand-in for JacenRecyclerViewAdapter (com.iswsc, not served by Maven Central): only what the app calls. */
package com.iswsc.jacenrecyclerviewadapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
