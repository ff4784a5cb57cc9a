/*
 * Callbacks PostManagerPresenter uses to report moderation outcomes. Each action has a success
 * method with no arguments and a failure method taking a message. That message is either the
 * server's status reason or the observer's error string. The interface extends PageView.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import cn.net.vellazo.portal.presenter3.PageView;

public interface PostManagerView extends PageView {
    void onDeleteSuccess();

    void onDeleteFailure(String message);

    void onHideSuccess();

    void onHideFailure(String message);

    void onLockSuccess();

    void onLockFailure(String message);

    void onTopSuccess();

    void onTopFailure(String message);

    void onRecommendSuccess();

    void onRecommendFailure(String message);

    void onUnblockSuccess();

    void onUnblockFailure(String message);

    void onMoveSuccess();

    void onMoveFailure(String message);

    void onDeleteCommentSuccess();

    void onDeleteCommentFailure(String message);

    void onPrivateSuccess();

    void onPrivateFailure(String message);

    void onRemoveSuccess();

    void onRemoveFailure(String message);

    void onReportSuccess();

    void onReportFailure(String message);
}
