/*
 * Marker class with no fields. The note inside its body is its only content.
 */
package cn.net.vellazo.portal.eventbus;

public class LikeAndCollectDialogDismissEvent {
    /**
     * 收藏对话框消失刷新数据
     */
}
