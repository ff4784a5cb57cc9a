/*
 * Reports a selection change as an item type plus whether it is now selected.
 */
package cn.net.vellazo.portal.face;

public interface OnItemSelectListener {
    void onItemSelected(int type, boolean select);
}
