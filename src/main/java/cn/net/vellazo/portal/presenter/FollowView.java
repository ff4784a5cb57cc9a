/*
 * Callbacks FollowPresenter drives: a count with its error, plus success and error pairs for
 * follow, unfollow and block.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.presenter3.PageView;

public interface FollowView extends PageView {
    void showFollowCount(int data);

    void showCountError(String message);

    void onFollowed();

    void showFollowError(String errorMsg);

    void onUnfollowed();

    void showUnfollowError(String error);

    void onBlockSuccess();

    void onBlockError();
}
