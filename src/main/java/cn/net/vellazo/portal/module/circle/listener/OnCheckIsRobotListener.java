/*
 * Callback pair telling the caller whether the robot check came out true or false.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnCheckIsRobotListener {
    void OnCheckIsRobotTrue();
    void OnCheckIsRobotFalse();
}
