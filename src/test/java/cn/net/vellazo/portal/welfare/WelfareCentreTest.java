package cn.net.vellazo.portal.welfare;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.portal.module.home.recommend.child.HomeChildLinkFragment;
import cn.net.vellazo.portal.module.publish.PublishActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.welfare.fragment.TaskCenterFragment;
import cn.net.vellazo.portal.module.welfare.fragment.WelfareNewFragment;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The welfare tab of the main screen (the store's labels, the task centre page with its jewel ranking, a task's page). */
@RunWith(RobolectricTestRunner.class)
public class WelfareCentreTest {

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The list's row that shows the task, as the list lays its rows out now. */
    private static View row(RecyclerView tasks, String task) {
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        tasks.layout(0, 0, 1080, tasks.getMeasuredHeight());
        for (int i = 0; i < tasks.getChildCount(); i++) if (TeamAndLotteryTest.shows(tasks.getChildAt(i), task)) return tasks.getChildAt(i);
        return null;
    }

    @Test
    public void theWelfareTabShowsTheTaskCentreWithTheJewelRanking() {
        TestSupport.backend();
        TestSupport.signIn("13800033001");
        TestSupport.userPauses();
        RouterUtils.getInstance().intentMainPage(RouterUtils.MAIN_TAB_TASK);
        Intent intent = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WelfareNewFragment welfare = find(main.getSupportFragmentManager().getFragments(), WelfareNewFragment.class);
        assertNotNull(welfare);
        TaskCenterFragment[] page = new TaskCenterFragment[1];
        TestSupport.waitUntil("the task centre page", () -> (page[0] = find(welfare.getChildFragmentManager().getFragments(), TaskCenterFragment.class)) != null
                && page[0].getView() != null);
        View v = page[0].getView();
        RecyclerView tasks = v.findViewById(R.id.recyclerView);
        RecyclerView ranking = v.findViewById(R.id.rv_new_task);
        TestSupport.waitUntil("tasks and ranking", () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0
                && ranking.getAdapter() != null && ranking.getAdapter().getItemCount() > 0);

        String[] page2;
        synchronized (StandInBackend.store()) {
            page2 = StandInBackend.store().welfareLabels.get(1);
        }
        XTabLayout labels = welfare.getView().findViewById(R.id.tb_welfare);
        assertEquals(page2[0], labels.getTabAt(1).getText().toString());
        assertNull("the store's two labels only", labels.getTabAt(2));
        HomeChildLinkFragment web = find(welfare.getChildFragmentManager().getFragments(), HomeChildLinkFragment.class);
        assertEquals("the second label is its web page", page2[1], web.getArguments().getString("url"));

        // a finished task's 领取 pays its jewels: the user's phone is bound
        View bind = row(tasks, "绑定手机");
        assertEquals("领取", ((TextView) bind.findViewById(R.id.tv_task_status)).getText().toString());
        bind.findViewById(R.id.tv_received_btn).performClick();
        TestSupport.waitUntil("the task's jewels, shown on its row", () -> {
            synchronized (StandInBackend.store()) {
                if (StandInBackend.store().userByPhone("13800033001").jewel != 20) return false;
            }
            View claimed = row(tasks, "绑定手机");
            return claimed != null && "已领取".equals(((TextView) claimed.findViewById(R.id.tv_task_status)).getText().toString());
        });

        View publish = row(tasks, "发布内容");
        TestSupport.userPauses();
        publish.findViewById(R.id.tv_received_btn).performClick();
        assertEquals("the task's page", PublishActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // its page visited, nothing published: 发布内容 stays undone; a post read for ten seconds finishes 浏览推荐
        Store.Post read = new Store.Post();
        synchronized (StandInBackend.store()) {
            read.tid = StandInBackend.store().nextId();
            read.uid = StandInBackend.store().newUser("13900033001").id;
            read.title = read.text = "一条推荐的帖子";
            StandInBackend.store().posts.put(read.tid, read);
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleDetail((int) read.tid);
        Robolectric.buildActivity(CircleDetailActivity.class, TestSupport.nextStarted()).setup();
        TestSupport.waitUntil("the reading reported", () -> {
            synchronized (StandInBackend.store()) {
                return !StandInBackend.store().userByPhone("13800033001").taskDone.isEmpty();
            }
        });
        synchronized (StandInBackend.store()) {
            assertEquals(java.util.Collections.singleton(Store.today() + "|TC1007"),
                    StandInBackend.store().userByPhone("13800033001").taskDone.keySet());
        }
    }
}
