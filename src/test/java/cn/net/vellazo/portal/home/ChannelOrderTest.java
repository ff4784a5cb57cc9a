package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.eventbus.GetChannelIdEvent;
import cn.net.vellazo.portal.module.home.activity.ChangeChannelOrderActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Reorder the home channels (long-press drag in the grid; a tap picks a channel). */
@RunWith(RobolectricTestRunner.class)
public class ChannelOrderTest {

    private final List<GetChannelIdEvent> picked = new ArrayList<>();

    @Subscribe
    public void onEvent(GetChannelIdEvent e) {
        picked.add(e);
    }

    static void circles(String... names) {
        for (String name : names) {
            CircleTabTest.joined(HomeFeedTest.author("139" + (StandInBackend.store().ids.get() + 30000000L)).id, name);
        }
    }

    static RecyclerView open() {
        ChangeChannelOrderActivity a = FollowsAndCirclesTest.open(ChangeChannelOrderActivity.class,
                () -> RouterUtils.getInstance().launchChangeChannelOrder());
        RecyclerView grid = a.findViewById(R.id.rv_channel);
        TestSupport.waitUntil("channels", () -> grid.getAdapter().getItemCount() > 3);
        layout(grid);
        return grid;
    }

    public static void layout(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
    }

    static String name(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_channel_name)).getText().toString();
    }

    public static void touch(RecyclerView grid, int action, View at, long down) {
        float x = at.getLeft() + at.getWidth() / 2f, y = at.getTop() + at.getHeight() / 2f;
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        grid.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void aLongPressedChannelIsDraggedToANewPlace() {
        TestSupport.backend();
        circles("频道甲", "频道乙", "频道丙");
        RecyclerView grid = open();
        String moved = name(grid, 3);
        View from = grid.findViewHolderForAdapterPosition(3).itemView, to = grid.findViewHolderForAdapterPosition(2).itemView;
        long down = SystemClock.uptimeMillis();
        touch(grid, MotionEvent.ACTION_DOWN, from, down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(grid, MotionEvent.ACTION_MOVE, from, down);
        touch(grid, MotionEvent.ACTION_MOVE, to, down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(grid, MotionEvent.ACTION_UP, to, down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layout(grid);
        assertEquals(moved, name(grid, 2));
        Store store = StandInBackend.store();
        TestSupport.waitUntil("order saved", () -> { synchronized (store) { return !store.channelOrder.isEmpty(); } });
        assertEquals("the new order is kept", moved, name(open(), 2));
    }

    @Test
    public void theFirstTwoChannelsStayInPlace() {
        TestSupport.backend();
        circles("频道丁", "频道戊", "频道庚");
        RecyclerView grid = open();
        String first = name(grid, 0);
        long down = SystemClock.uptimeMillis();
        touch(grid, MotionEvent.ACTION_DOWN, grid.findViewHolderForAdapterPosition(0).itemView, down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View to = grid.findViewHolderForAdapterPosition(3).itemView;
        touch(grid, MotionEvent.ACTION_MOVE, grid.findViewHolderForAdapterPosition(0).itemView, down);
        touch(grid, MotionEvent.ACTION_MOVE, to, down);
        touch(grid, MotionEvent.ACTION_UP, to, down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layout(grid);
        assertEquals(first, name(grid, 0));
    }

    @Test
    public void tappingAChannelPicksItAndCloses() {
        TestSupport.backend();
        circles("频道己");
        RecyclerView grid = open();
        EventBus.getDefault().register(this);
        try {
            String name = name(grid, 1);
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(1, picked.size());
            assertEquals(name, picked.get(0).getChannelName());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
