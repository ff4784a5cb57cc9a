/*
 * Single callback invoked when a photo view is clicked, with no arguments passed.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnPhotoViewClickListener {
    void onPhotoViewClick();
}
