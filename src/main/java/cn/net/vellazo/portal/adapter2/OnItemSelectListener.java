/*
 * Callback carrying a code, a position and the text of a selected item.
 */
package cn.net.vellazo.portal.adapter2;

public interface OnItemSelectListener {
    public void onItemSelect(int code, int position, String text);
}
