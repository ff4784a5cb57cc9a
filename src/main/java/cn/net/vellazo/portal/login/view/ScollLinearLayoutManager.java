/*
 * Linear layout manager whose smoothScrollToPosition runs a LinearSmoothScroller at a fixed,
 * slower per-pixel speed instead of the default one.
 */
package cn.net.vellazo.portal.login.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManage通过速度调节recycleView指定位置滑动
 */
public class ScollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Divided by screen density, this becomes milliseconds per pixel, so larger values scroll more
     * slowly.
     */
    private float speed = 25f;

    public ScollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // For example, density 3.0 gives 25/3 ≈ 8.3 ms per pixel, so a 300 px move takes
                // about 2.5 s.
                return speed / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction toward the target comes from this manager's own orientation and
                // layout, which the scroller needs before the target view has been laid out.
                return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
