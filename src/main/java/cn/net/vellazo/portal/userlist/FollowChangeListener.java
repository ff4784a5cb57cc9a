/*
 * Callback that the row adapters call after a follow or unfollow has changed a row's buttons.
 */
package cn.net.vellazo.portal.userlist;

public interface FollowChangeListener {

    void onFollowChanged();

}
