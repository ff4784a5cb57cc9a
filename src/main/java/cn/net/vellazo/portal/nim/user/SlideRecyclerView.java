/*
 * A RecyclerView whose rows can be dragged left to reveal a menu held as the second child of the
 * row's ViewGroup. On ACTION_DOWN, onInterceptTouchEvent records the touched row and measures its
 * menu. Once a horizontal drag or fling is seen and the OnSlideListener allows it, that method
 * takes over the gesture. onTouchEvent then scrolls the row by hand and, on release, starts a
 * Scroller that computeScroll plays out frame by frame. Touching a different row snaps the
 * previously touched row shut. Adapter positions come from child indexes, so the layout manager
 * must be a LinearLayoutManager.
 */
package cn.net.vellazo.portal.nim.user;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SlideRecyclerView extends RecyclerView {

    /**
     * Asked on each qualifying move whether the touched position may slide; with no listener set,
     * no slide is ever intercepted.
     */
    private OnSlideListener scrollListener;
    /**
     * Runs the open or close animation after release; computeScroll copies its positions onto
     * slidingItemView.
     */
    private Scroller scroller;
    /**
     * True only after the listener approved an intercepted gesture; while false, onTouchEvent
     * falls back to plain list behaviour, and ACTION_UP or ACTION_CANCEL reset it.
     */
    private boolean sliding;
    /**
     * 侧滑容器
     */
    private ViewGroup slidingItemView;
    /**
     * Minimum horizontal travel in pixels before a slow drag counts as a slide.
     */
    private int touchSlop;
    /**
     * 手指按下的x坐标
     */
    private float downTouchX;
    /**
     * Compared with the horizontal travel so that mostly vertical drags stay list scrolls.
     */
    private float downTouchY;
    /**
     * 滑动窗口的触点
     */
    private float lastTouchX;
    /**
     * 菜单的宽度
     */
    private int menuWidth;

    /**
     * Created lazily by addMovement and recycled by releaseVelocityTracker, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;

    /**
     * Adapter position of the row hit on ACTION_DOWN, or -1 when nothing was hit or a gesture has
     * just ended.
     */
    private int slidePosition;

    /**
     * Reused by pointToPosition so that hit testing allocates no new Rect per touch.
     */
    private Rect hitRect;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The slop is scaled to the screen density by ViewConfiguration.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }


    private void addMovement(MotionEvent event) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 通过xy坐标判断点在的位置，未命中时返回-1
     */
    public int pointToPosition(int x, int y) {
        // The cast requires a LinearLayoutManager; child i on screen maps to adapter position
        // firstVisibleItem + i, so the third child (i = 2) under first visible item 10 is position
        // 12.
        int firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }
        int count = getChildCount();
        // Children are tested from last to first, so where hit rects overlap the child drawn on
        // top wins; invisible children never match.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstVisibleItem + i;
                }
            }
        }
        return -1;
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Snaps shut with no animation; a row already at scrollX 0 is left alone.
        if (slidingItemView != null && slidingItemView.getScrollX() != 0) {
            slidingItemView.scrollTo(0, 0);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation ends, which stops the invalidate
        // loop; a scroll is only started when a menu was measured, so slidingItemView is set while
        // it runs.
        if (scroller.computeScrollOffset()) {
            slidingItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    //是否应该拦截点击事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Every event reaches the tracker before the switch, so the tracker exists when
        // ACTION_MOVE reads its velocity.
        addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //如果scroller没有执行完,终止滑动(此时仍旧处于滑动状态)
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downTouchX = lastTouchX = x;
                downTouchY = y;
                slidePosition = pointToPosition(x, y);
                //无效的position
                if (slidePosition == -1) {
                    break;
                }
                ViewGroup itemView = slidingItemView;
                // Turns the adapter position back into a child index; only rows that are
                // ViewGroups can slide.
                View touchedChild = getChildAt(slidePosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                slidingItemView = touchedChild instanceof ViewGroup ? (ViewGroup) touchedChild : null;
                //判断是否需要关闭Menu
                if (itemView != null && slidingItemView != itemView) {
                    if (itemView.getScrollX() != 0) {
                        itemView.scrollTo(0, 0);
                    }
                }
                //获取子控件个数(如果子控件个数是2即有点击菜单)
                if (slidingItemView != null && slidingItemView.getChildCount() == 2) {
                    View menu = slidingItemView.getChildAt(1);
                    menuWidth = menu.getWidth();
                } else {
                    // -1 marks a row without a two-child layout, which onTouchEvent then never
                    // moves.
                    menuWidth = -1;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                releaseVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //计算速度
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                //快速横向拖动，或横向位移超过阈值
                if ((Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) || (Math.abs(x - downTouchX) >= touchSlop
                        && Math.abs(x - downTouchX) > Math.abs(y - downTouchY))) {
                    // Returning the listener's answer steals the gesture when it allows the slide;
                    // with no listener, control falls through to the base class.
                    if (scrollListener != null) {
                        sliding = scrollListener.canSlide(slidePosition);
                        return sliding;
                    }
                }
            }
        }
        // An IllegalArgumentException from the base class is printed and treated as no
        // interception.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An unapproved gesture closes the current row, drops the tracker and gets normal list
        // scrolling.
        if (!sliding || slidePosition == -1) {
            closeMenu();
            releaseVelocityTracker();
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        float x = ev.getX();
        addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (menuWidth != -1) {
                    // deltaX is positive when the finger moves left; with menuWidth 200 and
                    // scrollX 150, a step of 30 reaches 180 and is applied, while a step of 60
                    // would reach 210 and is skipped.
                    float deltaX = lastTouchX - x;
                    //条件判断：移动的位移[0,menuWidth]之间
                    if (slidingItemView.getScrollX() + deltaX <= menuWidth
                            && (slidingItemView.getScrollX() + deltaX) > 0) {
                        slidingItemView.scrollBy((int) deltaX, 0);
                    }
                    // lastTouchX advances even for a skipped step, so that distance is dropped
                    // rather than carried into the next move.
                    lastTouchX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (menuWidth != -1) {
                    int scrollX = slidingItemView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    // A left fling faster than 600 px/s opens the row fully, and the duration in
                    // ms equals the distance: scrollX 50 with menuWidth 200 slides 150 px over 150
                    // ms.
                    if (velocityTracker.getXVelocity() < -600) {
                        //向左快速移动的距离
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        //向右快速移动的距离
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else {
                        //scrollX>=menuWidth/2:向左移动的位移达到菜单面板一半就打开
                        if (scrollX >= menuWidth / 2) {
                            // With menuWidth 200, scrollX 100 opens the row and scrollX 99 closes
                            // it.
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    // invalidate starts the computeScroll loop that plays the animation.
                    invalidate();
                }
                // Resets the gesture state so the next touch starts with no row and no menu.
                menuWidth = -1;
                sliding = false;
                slidePosition = -1;
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    public void setOnScrollListener(OnSlideListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnSlideListener {
        boolean canSlide(int position);
    }
}
