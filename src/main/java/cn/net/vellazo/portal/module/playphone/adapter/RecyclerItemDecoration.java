/*
 * Spaces grid cells: every item gets itemSpace below it, and every item except the first in each
 * row of itemNum also gets itemSpace on its left.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;

    private int itemNum;

    public RecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //下方间隔
        outRect.bottom = itemSpace;
        // With itemNum 4, positions 0, 4 and 8 start a row and get no left gap, while 1, 2 and 3
        // get itemSpace. An itemNum of 0 throws ArithmeticException.
        if (parent.getChildLayoutPosition(view) % itemNum == 0) {
            outRect.left = 0;
        } else {
            outRect.left = itemSpace;
        }
    }
}
