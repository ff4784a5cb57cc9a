/*
 * Extends the app bar's scrolling behavior so that a fling stops as soon as nested content starts
 * a pre-scroll, and so that argument errors from touch handling are caught. The layout-inflation
 * constructor installs an OverScroller into the superclass's private scroller field by reflection.
 * onNestedPreScroll aborts that scroller while it is still running, then delegates.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {

    private OverScroller scroller;

    /**
     * Instances built with this constructor never get a scroller, so onNestedPreScroll skips the
     * abort for them.
     */
    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    // Swaps in our own fling scroller so it can be stopped when a nested pre-scroll starts
    private void initScroller(Context context) {
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            // The field is looked up two superclasses above the runtime class. Any exception from
            // the lookup or the assignment is ignored.
            Field superField = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            superField.setAccessible(true);
            superField.set(this, scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, final AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        try {
            return super.onTouchEvent(parent, child, ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (scroller != null && scroller.computeScrollOffset()) {
            scroller.abortAnimation();
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
