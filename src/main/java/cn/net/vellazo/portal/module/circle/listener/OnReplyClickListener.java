/*
 * Single callback carrying the list position of the reply whose like control was used.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnReplyClickListener {
    void onReplyLikeListener(int position);
}
