/*
 * Asks the host to join the circle with the given id; the circle grid calls it from its join
 * prompts.
 */
package cn.net.vellazo.portal.circle.callback;

/**
 * @des CircleJoinCallback
 */
public interface CircleJoinCallback {
    void joinCircle(int circleID);
}
