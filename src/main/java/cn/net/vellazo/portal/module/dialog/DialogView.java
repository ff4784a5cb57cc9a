/*
 * Callbacks a screen implements to show loading, a message dialog or a toast, and to hide loading.
 */
package cn.net.vellazo.portal.module.dialog;

public interface DialogView {

    void showLoading2();

    void showDialog2(String message, String defaultMessage, int button);

    void showToast(int resId);

    void hideLoading();
}
