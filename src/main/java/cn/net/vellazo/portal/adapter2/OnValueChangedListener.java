/*
 * Callback reporting a new integer value for a position, tagged with a code.
 */
package cn.net.vellazo.portal.adapter2;

public interface OnValueChangedListener {
    public void onValueChanged(int code, int position, int value);
}
