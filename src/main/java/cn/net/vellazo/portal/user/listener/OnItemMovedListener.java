/*
 * Callback that receives the old and new positions of a moved item.
 */
package cn.net.vellazo.portal.user.listener;

public interface OnItemMovedListener {
    void onItemMoved(int from, int to);
}
