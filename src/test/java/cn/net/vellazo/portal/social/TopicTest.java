package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.login.activity.LoginNewActivity;
import cn.net.vellazo.portal.module.home.fragment.MainTopicFragment;
import cn.net.vellazo.portal.module.playphone.fragment.PlayPhoneFragment;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.topic.activity.NewTopicActivity;
import cn.net.vellazo.portal.module.topic.activity.TopicSquareActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Topics (topic page /app/topic_main, follow; the login-gated topic square). */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    static Store.Topic topic(String name) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Topic t = new Store.Topic();
            t.id = store.nextId();
            t.name = name;
            t.desc = "说说你的看法";
            store.topics.put(t.id, t);
            return t;
        }
    }

    @Test
    public void theTopicPageShowsTheTopicAndFollowingItIsKept() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900002401");
        Store.Topic t = topic("夜景拍摄");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoTopicMainPage((int) t.id);
        Intent intent = TestSupport.nextStarted();
        assertEquals(NewTopicActivity.class.getName(), intent.getComponent().getClassName());
        NewTopicActivity page = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        TestSupport.waitUntil("topic title", () -> "#夜景拍摄#".contentEquals(title.getText()));

        TextView follow = page.findViewById(R.id.tv_attention);
        TestSupport.userPauses();
        follow.performClick();
        TestSupport.waitUntil("followed", () -> "已关注".contentEquals(follow.getText()));
        assertTrue(t.followers.contains(me.getId()));
    }

    @Test
    public void theTopicSquareSendsASignedOutUserToTheLogIn() {
        TestSupport.backend();
        UserSession.logout(RuntimeEnvironment.getApplication());
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoTopicSquare();
        assertEquals(LoginNewActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void followingFromTheTopicSquareRowIsKept() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900002402");
        Store.Topic t = topic("广场话题" + System.nanoTime() % 1000);
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoTopicSquare();
        Intent intent = TestSupport.nextStarted();
        assertEquals(TopicSquareActivity.class.getName(), intent.getComponent().getClassName());
        TopicSquareActivity square = Robolectric.buildActivity(TopicSquareActivity.class, intent).setup().get();
        RecyclerView rows = square.findViewById(R.id.recycleView);
        TestSupport.waitUntil("the topic row", () -> row(rows, t.name) != null);

        TextView follow = row(rows, t.name).findViewById(R.id.tv_follow);
        follow.performClick();
        TestSupport.waitUntil("followed", () -> "已关注".contentEquals(follow.getText()));
        assertTrue(t.followers.contains(me.getId()));
    }

    @Test
    public void theTopicTabOfPlayPhoneOpensTheTopicSquare() {
        TestSupport.backend();
        TestSupport.signIn("13900002403");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        ((android.view.View) tabs.getTabAt(2).getCustomView().getParent()).performClick();   // 玩机
        ShadowLooper.idleMainLooper();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.play_phone_viewpager)).setCurrentItem(1);   // 话题
        ShadowLooper.idleMainLooper();
        TextView entry = main.findViewById(R.id.tv_enter_topic_square);
        assertTrue("the entry shows its word", entry.length() > 0 && TestSupport.onScreen(entry));
        TestSupport.userPauses();
        entry.performClick();
        assertEquals(TopicSquareActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTopicFollowedOnItsPageIsListedUnderPlayPhoneTopicsTillUnfollowed() {
        TestSupport.backend();
        TestSupport.signIn("13900002403");
        Store.Topic t = topic("关注后列出");
        TestSupport.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ((android.view.View) ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(2).getCustomView().getParent()).performClick();   // 玩机
        ShadowLooper.idleMainLooper();
        Fragment mine = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PlayPhoneFragment) {
                ((XTabLayout) tab.getView().findViewById(R.id.play_phone_tabLayout)).getTabAt(1).select();   // 话题
                for (Fragment page : tab.getChildFragmentManager().getFragments()) if (page instanceof MainTopicFragment) mine = page;
            }
        }
        TextView count = mine.getView().findViewById(R.id.tv_attention_topic_number);
        RecyclerView listed = mine.getView().findViewById(R.id.rv_topic_main);
        TestSupport.waitUntil("none followed", () -> "我关注的话题（0）".contentEquals(count.getText()));

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoTopicMainPage((int) t.id);
        NewTopicActivity page = Robolectric.buildActivity(NewTopicActivity.class, TestSupport.nextStarted()).setup().get();
        TextView follow = page.findViewById(R.id.tv_attention);
        TestSupport.waitUntil("topic title", () -> "#关注后列出#".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        TestSupport.userPauses();
        follow.performClick();
        TestSupport.waitUntil("listed", () -> "我关注的话题（1）".contentEquals(count.getText()) && listed.getAdapter().getItemCount() == 1);
        TestSupport.userPauses();
        follow.performClick();
        TestSupport.waitUntil("gone", () -> "我关注的话题（0）".contentEquals(count.getText()) && listed.getAdapter().getItemCount() == 0);
    }

    static android.view.View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView n = rows.getChildAt(i).findViewById(R.id.tv_topic_name);
            if (n != null && name.contentEquals(n.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
