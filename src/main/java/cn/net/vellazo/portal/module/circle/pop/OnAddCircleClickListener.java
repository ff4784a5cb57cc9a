/*
 * Callback run when the add-circle popup's confirm button is clicked.
 */
package cn.net.vellazo.portal.module.circle.pop;

public interface OnAddCircleClickListener {

    public void onAddCircleClick();
}
