/*
 * Host callbacks for showing and hiding a loading dialog, a comment deleted by id, and a reply to
 * a parent at a list position.
 */
package cn.net.vellazo.portal.module.dialog;

public interface OnCommentManagerListener {

    void onShowLoadingDialog();

    void onDismissLoadingDialog();

    void onDialogDeleteSuccessListener(int id);

    void onDialogReplyClickListener(String parentId, int mCurrentPosition);

}
