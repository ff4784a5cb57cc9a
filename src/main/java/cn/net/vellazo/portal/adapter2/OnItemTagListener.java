package cn.net.vellazo.portal.adapter2;

import android.view.View;

/**
 * Reports a tap on an item view with its position and link.
 */
public interface OnItemTagListener {
    public void onItemClick(View view, int position, String url);
}
