package cn.net.vellazo.portal.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一项四周留出相同的间距
 */
public class SimpleSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SimpleSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
