/*
 * Tap callback that passes the view, an admin_right value and the row position.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.View;

public interface IOtherPeppleCircleListener {
    void goCircleMainClickListener(View v, int admin_right, int position);
}
