/*
 * Callback that hands over a text view together with a size value when it is bound.
 */
package cn.net.vellazo.portal.adapter2;

import android.widget.TextView;

public interface OnTextViewBindListener {
    public void onBind(TextView tv, int size);
}
