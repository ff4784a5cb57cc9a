/*
 * Callback fired when a displayed post image is tapped.
 */
package cn.net.vellazo.portal.module.detail.callback;

public interface ImageClickListener {
    void onImageClick();
}
