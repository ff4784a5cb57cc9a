package cn.net.vellazo.portal.adapter2;

import android.view.View;
import android.widget.TextView;

/**
 * Each overload reports an action at a position, optionally with the view or a value.
 */
public interface ItemActionListener {
    void onAction(int position);

    void onAction(int position, TextView view);

    void onAction(View v, int position);

    void onAction(View v, int position, int value);
}
