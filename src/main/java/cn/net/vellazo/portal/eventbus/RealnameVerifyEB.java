/*
 * Marker class with no fields, only a note.
 */
package cn.net.vellazo.portal.eventbus;

public class RealnameVerifyEB {
    /**
     * 提交申请成功后的回调
     */
}
