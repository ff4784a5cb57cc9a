/*
 * Callback interface passing a list of selected integers, one position and a checked flag.
 */
package cn.net.vellazo.portal.module.topic.callback;

import java.util.List;

public interface OnSelectionChangedListener {
    void onSelectionChanged(List<Integer> selected, int position, boolean checked);
}
