/*
 * Callback for a reply click, given the item position and the comment position within it.
 */
package cn.net.vellazo.portal.module.message.listener;

/**
 * 点击回复的监听器
 */
public interface OnReplyClickListener {
    void onReplyClick(int position, int commentPosition);
}
