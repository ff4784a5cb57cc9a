/* Stand-in for flexbox-layout (Google, com.google.android.flexbox; not served by Maven Central): only what the app calls. */
package com.google.android.flexbox;

import android.support.v7.widget.RecyclerView;

/** The app only sets flex grow on item layout params it finds under this layout manager. */
public class FlexboxLayoutManager {

    public static class LayoutParams extends RecyclerView.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /** How much of the line's free space this item takes; no layout manager here lays out by it. */
        public void setFlexGrow(float flexGrow) {
        }
    }
}
