package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.topic.activity.CreateTopicActivity;
import cn.net.vellazo.portal.module.topic.activity.TopicSearchActivity;
import cn.net.vellazo.portal.module.topic.activity.TopicSquareActivity;
import cn.net.vellazo.portal.post.PostModerationTest;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.NavView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Create / edit a topic (CreateTopic) and pick a topic (TopicSearch). */
@RunWith(RobolectricTestRunner.class)
public class CreateTopicTest {

    private CreateTopicActivity open() {
        Intent intent = TestSupport.nextStarted();
        assertEquals(CreateTopicActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateTopicActivity.class, intent).setup().get();
    }

    private static void publish(CreateTopicActivity a) {
        ((NavView) a.findViewById(R.id.navView)).getRightTv().performClick();
    }

    @Test
    public void aNewTopicWithARelatedTopicPickedFromTheSearchIsPublished() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900002501");
        Store.Topic related = TopicTest.topic("旧手机改造");
        related.views = 100000;
        TestSupport.userPauses();
        RouterUtils.getInstance().launchCreateTopic();
        CreateTopicActivity create = open();

        TestSupport.userPauses();
        create.findViewById(R.id.tv_add_related_topic).performClick();
        ShadowActivity.IntentForResult pick = SearchTest.startedForResult(create, TopicSearchActivity.class);
        TopicSearchActivity search = Robolectric.buildActivity(TopicSearchActivity.class, pick.intent).setup().get();
        RecyclerView tags = search.findViewById(R.id.recycler_view);
        View[] row = new View[1];
        TestSupport.waitUntil("the hot topic", () -> (row[0] = tagRow(tags, "旧手机改造")) != null);
        row[0].performClick();
        assertTrue(search.isFinishing());
        Shadows.shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        RecyclerView chosen = create.findViewById(R.id.rv_related_topic);
        assertEquals(1, chosen.getAdapter().getItemCount());

        ((EditText) create.findViewById(R.id.et_topic_name)).setText("旧机新用");
        ((EditText) create.findViewById(R.id.et_topic_introduction)).setText("旧手机还能做什么");
        publish(create);
        TestSupport.waitUntil("published", create::isFinishing);
        Store.Topic t = StandInBackend.store().topicByName("旧机新用");
        assertEquals("旧手机还能做什么", t.desc);
        assertEquals(me.getId(), t.uid);
        assertNotEquals(related.id, t.id);
    }

    private static View tagRow(RecyclerView tags, String name) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = tags.getChildAt(i).findViewById(R.id.tv_topic_tag);
            if (tag != null && tag.getText().toString().contains(name)) {
                return tags.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aTopicWithoutANameOrWithATakenNameIsRefused() {
        TestSupport.backend();
        TestSupport.signIn("13900002502");
        TopicTest.topic("已有话题");
        TestSupport.userPauses();
        RouterUtils.getInstance().launchCreateTopic();
        CreateTopicActivity create = open();
        ((EditText) create.findViewById(R.id.et_topic_introduction)).setText("简介");
        publish(create);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(create.isFinishing());

        ((EditText) create.findViewById(R.id.et_topic_name)).setText("已有话题");
        publish(create);
        int[] polls = {0};
        TestSupport.waitUntil("the answer", () -> ++polls[0] == 25);
        assertFalse(create.isFinishing());
        assertEquals(1, StandInBackend.store().topics.values().stream().filter(t -> t.name.equals("已有话题")).count());
    }

    @Test
    public void theOwnerEditsTheirTopic() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900002503");
        Store.Topic t = TopicTest.topic("待修改话题");
        t.uid = me.getId();
        cn.net.vellazo.portal.bean.TopicBean bean = cn.net.vellazo.portal.utils.JsonUtils.fromJson(
                "{\"topic_id\":" + t.id + ",\"topic_name\":\"待修改话题\",\"description\":\"旧简介\"}",
                cn.net.vellazo.portal.bean.TopicBean.class);
        TestSupport.userPauses();
        RouterUtils.getInstance().launchCreateTopic(bean);
        CreateTopicActivity edit = open();
        assertTrue("no cover yet: the add-cover button", edit.findViewById(R.id.tv_add_topic).isShown());
        EditText desc = edit.findViewById(R.id.et_topic_introduction);
        assertEquals("旧简介", desc.getText().toString());
        desc.setText("新简介");
        publish(edit);
        TestSupport.waitUntil("saved", edit::isFinishing);
        assertEquals("新简介", t.desc);
    }

    @Test
    public void theCircleOwnerTurnsAPostIntoATopicFromItsManageMenu() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900002504");
        Store.Post p = PostModerationTest.postInCircle(me.getId(), "1", "TC06");
        PostModerationTest.manage(PostModerationTest.openCirclePosts(p.circleId), "转为话题");
        CreateTopicActivity create = open();
        EditText name = create.findViewById(R.id.et_topic_name);
        assertEquals("待管理的帖子", name.getText().toString());
        name.setText("");
        publish(create);
        assertEquals("话题名称不可为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        String topicName = "帖子话题" + p.tid;
        name.setText(topicName);
        publish(create);
        TestSupport.waitUntil("published", create::isFinishing);
        Store.Topic t = StandInBackend.store().topicByName(topicName);
        assertTrue(p.topicIds.contains(t.id));
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoTopicSquare();
        TopicSquareActivity square = Robolectric.buildActivity(TopicSquareActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView rows = square.findViewById(R.id.recycleView);
        TestSupport.waitUntil("the new topic in the square", () -> TopicTest.row(rows, topicName) != null);
    }
}
