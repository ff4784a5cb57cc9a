/*
 * Callbacks for a like-status lookup, giving the status as a double or an error message.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnCheckLikeStatusListener {

    void checkLikeStatusSuccess(double status);

    void checkLikeStatusFailure(String errorMsg);
}
