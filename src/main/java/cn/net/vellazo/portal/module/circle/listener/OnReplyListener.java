package cn.net.vellazo.portal.module.circle.listener;

/**
 * Single callback for a reply click, passing the reply id and its list position.
 */
public interface OnReplyListener {
    void onReplyClick(String replyId, int position);
}
