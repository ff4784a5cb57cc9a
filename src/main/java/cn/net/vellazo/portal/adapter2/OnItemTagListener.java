package cn.net.vellazo.portal.adapter2;

import android.view.View;

/**
 * Reports a tap on a tag view with its position and tag text.
 */
public interface OnItemTagListener {
    public void onItemTag(View tagView, int position, String tagText);
}
