/*
 * Separate no-argument callbacks for editing and for deleting a topic.
 */
package cn.net.vellazo.portal.module.topic.listener;

public interface OnTopicEditListener {
    void onEdit();

    void onDelete();
}
