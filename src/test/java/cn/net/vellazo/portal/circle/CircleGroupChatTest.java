package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.CircleManageSetActivity;
import cn.net.vellazo.portal.module.circle.activity.EditGroupNameActivity;
import cn.net.vellazo.portal.module.circle.activity.GroupActivity;
import cn.net.vellazo.portal.module.circle.activity.GroupManageActivity;
import cn.net.vellazo.portal.module.circle.activity.GroupSelectUserNumActivity;
import cn.net.vellazo.portal.module.circle.activity.InteractManageActivity;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.module.newcircle.manager.GroupListActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A circle's group chat, entered from the circle page through the IM stand-in, created and renamed. */
@RunWith(RobolectricTestRunner.class)
public class CircleGroupChatTest {

    /** The circle page's chat entry, shown once its groups are answered (a tap before them only toasts 请稍候). */
    private static void chatEntryShown(NewCircleActivity page, View chat) {
        TestSupport.waitUntil("chat entry and its groups", () -> chat.getVisibility() == View.VISIBLE
                && org.robolectric.util.ReflectionHelpers.getField(page, "groupRooms") != null);
    }

    @Test
    public void memberEntersTheCirclesGroupChat() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200001");
        UserSession.saveUserToken(me.getToken());   // the IM token the log-in stores
        Store.Circle c = CirclePageTest.circle("聊天圈", "0");
        Store.Group g = group(c, "77001", "");
        CircleManageTest.member(c, me.getId(), "3");
        NewCircleActivity a = CirclePageTest.open(c.id);
        View chat = a.findViewById(R.id.rlChat);
        chatEntryShown(a, chat);
        TestSupport.userPauses();
        chat.performClick();
        Intent session = TestSupport.nextStarted();
        assertTrue(session.getComponent().getClassName().endsWith("TeamMessageActivity"));
        assertTrue(session.getExtras().toString().contains("77001"));
        synchronized (StandInBackend.store()) {
            assertEquals("the member joined the group chat on the way in", java.util.Collections.singleton(me.getId()), g.members);
        }

        // the chat leads to the group's manage screen, with its members
        Activity room = Robolectric.buildActivity(TeamMessageActivity.class, session).setup().get();
        ArrayList<View> manage = new ArrayList<>();
        room.getWindow().getDecorView().findViewsWithText(manage, "群管理", View.FIND_VIEWS_WITH_TEXT);
        TestSupport.userPauses();
        manage.get(0).performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(GroupManageActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView members = Robolectric.buildActivity(GroupManageActivity.class, next).setup().get().findViewById(R.id.rv_group_user);
        TestSupport.waitUntil("the group's member", () -> members.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aNonMemberIsAskedToJoinFirst() {
        TestSupport.backend();
        TestSupport.signIn("13800200002");
        Store.Circle c = CirclePageTest.circle("外人圈", "0");
        group(c, "77002", "");
        NewCircleActivity a = CirclePageTest.open(c.id);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlChat).getVisibility());
        TestSupport.userPauses();
        a.findViewById(R.id.rlChat).performClick();
        assertEquals("请先加入圈子", ShadowToast.getTextOfLatestToast());
    }

    /** Gives the circle a group chat with this id and name. */
    static Store.Group group(Store.Circle c, String id, String name) {
        synchronized (StandInBackend.store()) {
            Store.Group g = new Store.Group();
            g.id = id;
            g.name = name;
            c.groups.add(g);
            return g;
        }
    }

    /** Opens the screen the app just started. */
    private static <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = TestSupport.nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The group form the app just opened, once its covers arrived. */
    private static GroupActivity groupForm() {
        GroupActivity group = next(GroupActivity.class);
        ViewPager covers = group.findViewById(R.id.vp_group_cover);
        TestSupport.waitUntil("the covers", () -> covers.getAdapter() != null && covers.getAdapter().getCount() > 0);
        return group;
    }

    @Test
    public void theOwnerCreatesAGroupChatWithANameAndASize() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200003");
        UserSession.saveUserToken(me.getToken());   // the IM token the log-in stores
        Store.Circle c = CirclePageTest.circle("建群圈", "0");
        CircleManageTest.member(c, me.getId(), "1");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoGroupChatListPage((int) c.id);
        Intent listIntent = TestSupport.nextStarted();
        ActivityController<GroupListActivity> list = Robolectric.buildActivity(GroupListActivity.class, listIntent).setup();
        TestSupport.userPauses();
        createGroup(list.get(), "周末约饭群");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        synchronized (StandInBackend.store()) {
            Store.Group g = c.groups.get(0);
            assertEquals("周末约饭群", g.name);
            assertEquals(200, g.max);
            assertEquals("its maker is in it", java.util.Collections.singleton(me.getId()), g.members);
        }

        list.pause().resume();
        RecyclerView rooms = list.get().findViewById(R.id.recyclerView);
        TestSupport.waitUntil("the new group listed", () -> rooms.getAdapter().getItemCount() == 1);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 1920);
        assertEquals("周末约饭群(200人)", ((TextView) rooms.getChildAt(0).findViewById(R.id.group_name)).getText().toString());

        // a second group joins the first, and the circle page's chat entry offers both
        createGroup(list.get(), "读书群");
        list.pause().resume();
        TestSupport.waitUntil("both groups listed", () -> rooms.getAdapter().getItemCount() == 2);
        String second;
        synchronized (StandInBackend.store()) {
            assertEquals("读书群", c.groups.get(1).name);
            second = c.groups.get(1).id;
        }
        NewCircleActivity page = CirclePageTest.open(c.id);
        View chat = page.findViewById(R.id.rlChat);
        chatEntryShown(page, chat);
        TestSupport.userPauses();
        chat.performClick();
        RecyclerView chooser = ShadowDialog.getLatestDialog().findViewById(R.id.rvGroupRoom);
        assertEquals(2, chooser.getAdapter().getItemCount());
        chooser.measure(0, 0);
        chooser.layout(0, 0, 1080, 1920);
        TestSupport.userPauses();
        chooser.getChildAt(1).performClick();
        assertTrue(TestSupport.nextStarted().getExtras().toString().contains(second));
    }

    /** Makes a group of 200 with this name from the group list's create entry. */
    private static void createGroup(GroupListActivity list, String groupName) {
        TestSupport.userPauses();
        list.findViewById(R.id.cli_create_group).performClick();
        GroupActivity group = groupForm();
        TestSupport.userPauses();
        group.findViewById(R.id.cli_group_user_number).performClick();
        GroupSelectUserNumActivity size = next(GroupSelectUserNumActivity.class);
        TestSupport.userPauses();
        size.findViewById(R.id.cli_num_200).performClick();
        TestSupport.userPauses();
        group.findViewById(R.id.cli_group_name).performClick();
        EditGroupNameActivity name = next(EditGroupNameActivity.class);
        ((EditText) name.findViewById(R.id.et_groupname)).setText(groupName);
        TestSupport.userPauses();
        name.findViewById(R.id.tv_finish).performClick();
        TestSupport.userPauses();
        group.findViewById(R.id.tv_create).performClick();
        TestSupport.waitUntil("the group saved", group::isFinishing);
    }

    @Test
    public void theOwnerRenamesTheGroupChat() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200004");
        Store.Circle c = CirclePageTest.circle("改名圈", "0");
        CircleManageTest.member(c, me.getId(), "1");
        synchronized (StandInBackend.store()) {
            group(c, "77004", "旧群名").max = 500;
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoGroupChatListPage((int) c.id);
        GroupListActivity list = next(GroupListActivity.class);
        RecyclerView rooms = list.findViewById(R.id.recyclerView);
        TestSupport.waitUntil("the group listed", () -> rooms.getChildCount() == 1);
        TestSupport.userPauses();
        rooms.getChildAt(0).performClick();   // the group's row opens its manage screen
        GroupActivity group = groupForm();
        assertEquals("500人", ((CommonListItem) group.findViewById(R.id.cli_group_user_number)).getLeftBottomText());
        TestSupport.userPauses();
        group.findViewById(R.id.cli_group_name).performClick();
        EditGroupNameActivity name = next(EditGroupNameActivity.class);
        EditText field = name.findViewById(R.id.et_groupname);
        assertEquals("旧群名", field.getText().toString());
        field.setText("新群名");
        TestSupport.userPauses();
        name.findViewById(R.id.tv_finish).performClick();
        TestSupport.userPauses();
        group.findViewById(R.id.tv_create).performClick();
        TestSupport.waitUntil("the group saved", group::isFinishing);
        synchronized (StandInBackend.store()) {
            assertEquals("新群名", c.groups.get(0).name);
            assertEquals(500, c.groups.get(0).max);
        }
    }

    @Test
    public void theGroupListDropsTheLastGroupOnceItIsGone() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200009");
        Store.Circle c = CirclePageTest.circle("散群圈", "0");
        CircleManageTest.member(c, me.getId(), "1");
        Store.Group g = group(c, "77009", "要散的群");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoGroupChatListPage((int) c.id);
        ActivityController<GroupListActivity> list = Robolectric.buildActivity(GroupListActivity.class, TestSupport.nextStarted()).setup();
        RecyclerView rooms = list.get().findViewById(R.id.recyclerView);
        TestSupport.waitUntil("the group listed", () -> rooms.getAdapter().getItemCount() == 1);
        synchronized (StandInBackend.store()) {
            c.groups.remove(g);   // the circle's only group is dismissed
        }
        list.pause().resume();   // and the user comes back to the list
        TestSupport.waitUntil("the list emptied", () -> rooms.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aGroupChatNeedsANameFirst() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200005");
        Store.Circle c = CirclePageTest.circle("无名圈", "0");
        CircleManageTest.member(c, me.getId(), "1");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoEditGroup(c.id, null, 0, null, 0L, 0, false);
        GroupActivity group = groupForm();
        TestSupport.userPauses();
        group.findViewById(R.id.tv_create).performClick();
        assertEquals("请输入群聊名称", ShadowToast.getTextOfLatestToast());
        assertFalse(group.isFinishing());
        synchronized (StandInBackend.store()) {
            assertTrue(c.groups.isEmpty());
        }
    }

    @Test
    public void aGroupChatIsCreatedWithTheOnlyCoverOnOffer() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200007");
        UserSession.saveUserToken(me.getToken());
        Store.Circle c = CirclePageTest.circle("单封面圈", "0");
        CircleManageTest.member(c, me.getId(), "1");
        Store store = StandInBackend.store();
        java.util.List<String> covers;
        synchronized (store) {
            covers = new ArrayList<>(store.groupCovers);
            store.groupCovers.subList(1, store.groupCovers.size()).clear();
        }
        try {
            TestSupport.userPauses();
            RouterUtils.getInstance().gotoGroupChatListPage((int) c.id);
            GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class, TestSupport.nextStarted()).setup().get();
            createGroup(list, "单封面群");
            synchronized (store) {
                assertEquals("单封面群", c.groups.get(0).name);
                assertTrue(c.groups.get(0).url, c.groups.get(0).url.endsWith(covers.get(0)));
            }
        } finally {
            synchronized (store) {
                store.groupCovers.clear();
                store.groupCovers.addAll(covers);
            }
        }
    }

    @Test
    public void aSecondCustomCoverIsTheOneSaved() {
        String base = TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200008");
        Store.Circle c = CirclePageTest.circle("换封面圈", "0");
        CircleManageTest.member(c, me.getId(), "1");
        group(c, "77008", "换封面群");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoEditGroup(c.id, "换封面群", 500, null, 77008L, 1, true);
        GroupActivity group = groupForm();
        // the replies of two custom cover uploads, the second after the first made the fifth cover
        group.showGroupUpload(JsonUtils.fromJson("{\"url\":\"" + base + "files/1.jpg\"}", UploadBean.class));
        group.showGroupUpload(JsonUtils.fromJson("{\"url\":\"" + base + "files/2.jpg\"}", UploadBean.class));
        TestSupport.userPauses();
        group.findViewById(R.id.tv_create).performClick();
        TestSupport.waitUntil("the group saved", group::isFinishing);
        synchronized (StandInBackend.store()) {
            assertEquals(base + "files/2.jpg", c.groups.get(0).url);
        }
    }

    @Test
    public void theOwnerOpensInteractionManagementFromTheCircleSettings() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200006");
        Store.Circle c = CirclePageTest.circle("互动管理圈", "0");
        CircleManageTest.member(c, me.getId(), "1");
        synchronized (StandInBackend.store()) {
            Store.Topic t = new Store.Topic();
            t.id = StandInBackend.store().nextId();
            t.name = "圈内话题";
            t.circleId = c.id;
            StandInBackend.store().topics.put(t.id, t);
        }
        CircleManageSetActivity set = CircleManageTest.tapOpens(CircleManageTest.openManage(c.id).findViewById(R.id.manager_setting_rl), CircleManageSetActivity.class);
        InteractManageActivity manage = CircleManageTest.tapOpens(set.findViewById(R.id.interactCLI), InteractManageActivity.class);
        CommonListItem topics = manage.findViewById(R.id.topic_cli);
        TestSupport.waitUntil("the circle's topics", () -> "圈内话题".equals(topics.getLeftBottomText()));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
