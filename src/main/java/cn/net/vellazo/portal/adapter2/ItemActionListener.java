package cn.net.vellazo.portal.adapter2;

import android.view.View;
import android.widget.TextView;

/**
 * Reports a selected item, a text view, an item click or a circle click at a position.
 */
public interface ItemActionListener {
    void onItemSelected(int position);

    void onTextClick(int position, TextView view);

    void onItemClick(View v, int position);

    void onCircleClick(View v, int position, int circleId);
}
