/*
 * An AppBarLayout behavior that ignores nested scroll events from a touch that begins while a
 * fling is still moving content. onNestedPreScroll marks scrollUp once a non-touch (fling) pass
 * arrives. onInterceptTouchEvent copies that mark into blockScroll at each new touch. Both
 * nested-scroll callbacks skip the parent behavior while blockScroll is set, and
 * onStopNestedScroll clears both flags.
 */
package cn.net.vellazo.portal.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyBehavior extends AppBarLayout.Behavior {
    /**
     * Set by any TYPE_NON_TOUCH pre-scroll and stays true until onStopNestedScroll.
     */
    private boolean scrollUp;
    /**
     * While true, onNestedPreScroll and onNestedScroll never reach AppBarLayout.Behavior, so the
     * bar neither moves nor consumes any dy.
     */
    private boolean blockScroll;


    public MyBehavior() {
        super();
    }

    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // a fling still running when a new touch starts blocks scrolling until it stops
        blockScroll = scrollUp;
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            scrollUp = true;
        }
        if (!blockScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!blockScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }

    }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Both flags reset here, so the first touch after the scroll stops is handled normally.
        scrollUp = false;
        blockScroll = false;
    }


}
