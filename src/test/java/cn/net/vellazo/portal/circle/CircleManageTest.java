package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.bean.NewCircleModuleBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.home.ChannelOrderTest;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.CategoryActivity;
import cn.net.vellazo.portal.module.circle.activity.CategoryListActivity;
import cn.net.vellazo.portal.module.circle.activity.CategoryListOnSetActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleBaseInfoActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleJointypeActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleManageMainActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleNoticeActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleNoticeEditActivity;
import cn.net.vellazo.portal.module.circle.activity.EditCircleNameActivity;
import cn.net.vellazo.portal.module.circle.activity.TopicListActivity;
import cn.net.vellazo.portal.module.circle.activity.TopicListOnSetActivity;
import cn.net.vellazo.portal.module.circle.dialog.NoPublishPowerDialog;
import cn.net.vellazo.portal.module.message.activity.NoticeActivity;
import cn.net.vellazo.portal.module.message.activity.NoticeDetailActivity;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.NavView;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Managing a circle from its manage screen (base info, notice, join requests, owner-only dissolving). */
@RunWith(RobolectricTestRunner.class)
public class CircleManageTest {

    /** Puts the user into the circle with a role ("1" owner, "2" admin, "3" member). */
    static void member(Store.Circle c, long uid, String role) {
        synchronized (StandInBackend.store()) {
            if ("1".equals(role)) {
                c.members.values().removeIf(m -> "1".equals(m.role));
                c.ownerUid = uid;
            }
            Store.Member m = new Store.Member();
            m.uid = uid;
            m.leaguerId = StandInBackend.store().nextId();
            m.role = role;
            c.members.put(uid, m);
        }
    }

    /** Opens the circle page, then its manage screen through the "more" button. */
    static CircleManageMainActivity openManage(long circleId) {
        NewCircleActivity page = CirclePageTest.open(circleId);
        TestSupport.waitUntil("member view", () -> page.findViewById(R.id.rlPublish).getVisibility() == View.VISIBLE);
        TestSupport.userPauses();
        page.findViewById(R.id.ivMore).performClick();
        return Robolectric.buildActivity(CircleManageMainActivity.class, TestSupport.nextStarted()).setup().get();
    }

    /** Taps a row after a user's pause and builds the screen it opens. */
    static <T extends Activity> T tapOpens(View row, Class<T> screen) {
        TestSupport.userPauses();
        row.performClick();
        return Robolectric.buildActivity(screen, TestSupport.nextStarted()).setup().get();
    }

    /** Base info -> name row: the name editor, once the base info has loaded. */
    static EditCircleNameActivity openNameEditor(CircleBaseInfoActivity info, String current) {
        TextView name = info.findViewById(R.id.circleName_tv);
        TestSupport.waitUntil("base info", () -> current.contentEquals(name.getText()));
        return tapOpens(info.findViewById(R.id.name_rl), EditCircleNameActivity.class);
    }

    @Test
    public void ownerRenamesTheCircleMakesJoiningNeedApprovalAndPostsANotice() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170003");
        Store.Circle c = CirclePageTest.circle("旧名圈", "0");
        member(c, me.getId(), "1");
        CircleManageMainActivity manage = openManage(c.id);

        CircleBaseInfoActivity info = tapOpens(manage.findViewById(R.id.base_info_rl), CircleBaseInfoActivity.class);
        EditCircleNameActivity edit = openNameEditor(info, "旧名圈");
        ((EditText) edit.findViewById(R.id.circleName_et)).setText("新名圈");
        TestSupport.userPauses();
        edit.findViewById(R.id.finish_tv).performClick();
        assertEquals("新名圈", ((TextView) info.findViewById(R.id.circleName_tv)).getText().toString());
        CircleJointypeActivity type = tapOpens(info.findViewById(R.id.jointype_rl), CircleJointypeActivity.class);
        TestSupport.userPauses();
        type.findViewById(R.id.type_verify).performClick();
        type.onBackPressed();
        assertEquals("需要身份认证", ((TextView) info.findViewById(R.id.jointype_tv)).getText().toString());
        TestSupport.userPauses();
        info.findViewById(R.id.txt_submit).performClick();
        TestSupport.waitUntil("saved", info::isFinishing);
        assertEquals("新名圈", c.name);
        assertEquals("1", c.joinType);
        assertEquals("新名圈", ((TextView) manage.findViewById(R.id.tv_name)).getText().toString());

        CircleNoticeActivity notice = tapOpens(manage.findViewById(R.id.placard_rl), CircleNoticeActivity.class);
        CircleNoticeEditActivity write = tapOpens(notice.findViewById(R.id.tv_edit), CircleNoticeEditActivity.class);
        ((EditText) write.findViewById(R.id.et_input_introduce)).setText("周六线下聚会");
        TestSupport.userPauses();
        write.findViewById(R.id.issue).performClick();
        TestSupport.waitUntil("notice saved", write::isFinishing);
        assertEquals("周六线下聚会", c.notice);
        assertEquals("周六线下聚会", ((TextView) manage.findViewById(R.id.tv_placard)).getText().toString());

        NewCircleActivity page = CirclePageTest.open(c.id);
        assertEquals("新名圈", ((TextView) page.findViewById(R.id.tvCircleName)).getText().toString());
        TextView shown = page.findViewById(R.id.rlSingleNotice).findViewById(R.id.tv_notice_marquee_desc);
        assertEquals("周六线下聚会", shown.getText().toString());
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSaved() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170004");
        Store.Circle c = CirclePageTest.circle("留名圈", "0");
        member(c, me.getId(), "1");
        CircleManageMainActivity manage = openManage(c.id);
        CircleBaseInfoActivity info = tapOpens(manage.findViewById(R.id.base_info_rl), CircleBaseInfoActivity.class);
        EditCircleNameActivity edit = openNameEditor(info, "留名圈");
        ((EditText) edit.findViewById(R.id.circleName_et)).setText("   ");
        TestSupport.userPauses();
        edit.findViewById(R.id.finish_tv).performClick();
        assertEquals("请输入圈子名称", ShadowToast.getTextOfLatestToast());
        assertFalse("the editor stays open", edit.isFinishing());
        assertEquals("留名圈", ((TextView) info.findViewById(R.id.circleName_tv)).getText().toString());
        assertEquals("留名圈", c.name);
    }

    @Test
    public void ownerApprovesAJoinRequestFromItsNotice() {
        TestSupport.backend();
        UserBean owner = TestSupport.signIn("13800170005");
        Store.Circle c = CirclePageTest.circle("审批圈", "1");
        member(c, owner.getId(), "1");
        UserBean applicant = TestSupport.signIn("13800170006");
        CirclePageTest.join(CirclePageTest.open(c.id));
        TestSupport.waitUntil("request sent", () -> c.pending.contains(applicant.getId()));

        UserSession.saveUser(owner);
        TestSupport.userPauses();
        RouterUtils.getInstance().launchNotice();
        NoticeActivity inbox = Robolectric.buildActivity(NoticeActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycleView);
        TestSupport.waitUntil("the join request's notice", () -> rows.getChildCount() == 1);
        TestSupport.userPauses();
        rows.getChildAt(0).performClick();
        NoticeDetailActivity notices = Robolectric.buildActivity(NoticeDetailActivity.class, TestSupport.nextStarted()).setup().get();
        assertEquals("审批圈", ((NavView) notices.findViewById(R.id.notice_nav_view)).getTitleTV().getText().toString());
        assertNull("one title bar", notices.findViewById(R.id.nav_view));
        RecyclerView list = notices.findViewById(R.id.notice_recycler_view);   // the list the screen binds
        TestSupport.waitUntil("the request listed", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("用户0006", ((TextView) row.findViewById(R.id.apply_name)).getText().toString());
        assertEquals("入圈审核", ((TextView) row.findViewById(R.id.message_id)).getText().toString());
        assertEquals("拒绝", ((TextView) row.findViewById(R.id.handle_reject)).getText().toString());
        assertEquals("同意", ((TextView) row.findViewById(R.id.handle_agree)).getText().toString());
        row.findViewById(R.id.handle_agree).performClick();
        assertEquals("已同意", ((TextView) row.findViewById(R.id.verify_result)).getText().toString());
        TestSupport.waitUntil("approved", () -> c.members.containsKey(applicant.getId()));
        assertFalse(c.pending.contains(applicant.getId()));
    }

    @Test
    public void ownerDissolvesTheCircleFromTheManageScreen() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170001");
        Store.Circle c = CirclePageTest.circle("解散圈", "0");
        member(c, me.getId(), "1");
        JacenRecyclerViewAdapter<MainCircleBean.CircleBean> visits = ReflectionHelpers.getField(CircleCreateTest.playPhoneCircles(), "circleAdapter");
        CircleManageMainActivity manage = openManage(c.id);
        TestSupport.waitUntil("the visit on the 玩机 tab's circle page", () -> visited(visits, c.id));
        assertEquals("the owner has the manage settings", View.VISIBLE, manage.findViewById(R.id.manager_setting_rl).getVisibility());
        manage.findViewById(R.id.quit_circle_rl).performClick();
        TextView disband = ShadowDialog.getLatestDialog().findViewById(R.id.btn_disband);
        assertEquals("解散圈子", disband.getText().toString());
        disband.performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("dissolved", manage::isFinishing);
        assertFalse(StandInBackend.store().circles.containsKey(c.id));
        TestSupport.waitUntil("the visit dropped from the page", () -> !visited(visits, c.id));
        for (MainCircleRecordBean r : DaoProvider.getInstance().getMainCircleRecordDao().findRecentByUserId(me.getId())) {
            assertNotEquals("the stored visit is gone too", c.id, r.getCircleId());
        }
    }

    private static boolean visited(JacenRecyclerViewAdapter<MainCircleBean.CircleBean> list, long circleId) {
        List<MainCircleRecordBean> visits = list.getItemCount() == 0 ? null : list.getData(0).getMainCircleRecordBeanList();
        return visits != null && visits.stream().anyMatch(r -> r.getCircleId() == circleId);
    }

    @Test
    public void aMemberIsOfferedQuittingButNotDissolving() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170002");
        Store.Circle c = CirclePageTest.circle("成员圈", "0");
        member(c, me.getId(), "3");
        Activity manage = openManage(c.id);
        assertEquals(View.GONE, manage.findViewById(R.id.placard_rl).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.manager_setting_rl).getVisibility());
        assertEquals("the card bears the member's name", "用户0002", ((TextView) manage.findViewById(R.id.my_card_nickname)).getText().toString());
        manage.findViewById(R.id.quit_circle_rl).performClick();
        assertEquals("the member's dialog offers quitting only", "退出圈子",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_drop_out)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_disband));
    }

    @Test
    public void anAdminWhoLostTheRightWhileAddingACategoryIsToldWhySavingFailed() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170013");
        Store.Circle c = CirclePageTest.circle("降级圈", "0");
        member(c, me.getId(), "2");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleCategoryList((int) c.id);
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView rows = list.findViewById(R.id.category_list_rv);
        TestSupport.waitUntil("the category", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        CategoryActivity add = tapOpens(list.findViewById(R.id.add_category_cli), CategoryActivity.class);
        TextView save = ((NavView) add.findViewById(R.id.nav_title)).getRightTv();
        TestSupport.waitUntil("the category form", () -> "保存".contentEquals(save.getText()));
        ((EditText) add.findViewById(R.id.category_name_et)).setText("攻略");
        member(c, me.getId(), "3");   // the owner takes the admin right away meanwhile

        TestSupport.userPauses();
        save.performClick();
        TestSupport.waitUntil("the refusal shown", () -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
        assertEquals(1, c.categories.size());
    }

    @Test
    public void theOwnerAddsACategoryUnderAFreeNameAndDeletesAnother() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170010");
        Store.Circle c = CirclePageTest.circle("分类圈", "0");   // its one category: 综合
        member(c, me.getId(), "1");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleCategoryList((int) c.id);
        ActivityController<CategoryListActivity> list = Robolectric.buildActivity(CategoryListActivity.class, TestSupport.nextStarted()).setup();
        RecyclerView rows = list.get().findViewById(R.id.category_list_rv);
        TestSupport.waitUntil("the category", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        CategoryActivity add = tapOpens(list.get().findViewById(R.id.add_category_cli), CategoryActivity.class);
        EditText name = add.findViewById(R.id.category_name_et);
        TextView save = ((NavView) add.findViewById(R.id.nav_title)).getRightTv();
        TestSupport.waitUntil("the category form", () -> "保存".contentEquals(save.getText()));
        assertTrue("one name field, on the screen, with its hint", TestSupport.onScreen(name) && name.getHint().length() > 0);
        name.setText("综合");
        TestSupport.userPauses();
        save.performClick();
        TestSupport.waitUntil("the name refused", () -> "主题分类名称已经存在，请更换！".equals(ShadowToast.getTextOfLatestToast()));
        name.setText("攻略");
        RecyclerView roles = add.findViewById(R.id.permiss_rv);   // the form's roles below the owner: 管理员, 成员
        roles.measure(0, 0);
        roles.layout(0, 0, 720, 1280);
        TestSupport.userPauses();
        roles.getChildAt(1).findViewById(R.id.compere_role_cb).performClick();   // members may not post here
        save.performClick();
        TestSupport.waitUntil("the category saved", add::isFinishing);
        synchronized (StandInBackend.store()) {
            assertEquals("综合", c.categories.get(0).name);
            assertEquals("攻略", c.categories.get(1).name);
        }

        list.pause().resume();
        TestSupport.waitUntil("both categories", () -> rows.getAdapter().getItemCount() == 2);
        CategoryListOnSetActivity edit = tapOpens(((NavView) list.get().findViewById(R.id.nav_title)).getRightIV(), CategoryListOnSetActivity.class);
        RecyclerView editable = edit.findViewById(R.id.category_list_rv);
        editable.measure(0, 0);
        editable.layout(0, 0, 720, 1280);
        editable.getChildAt(0).findViewById(R.id.cat_out_edit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("the category deleted", () -> {
            synchronized (StandInBackend.store()) {
                return c.categories.size() == 1;
            }
        });
        assertEquals("攻略", c.categories.get(0).name);

        // a plain member taps 发帖 in 攻略 and is told they may not post there
        UserBean plain = TestSupport.signIn("13800170012");
        member(c, plain.getId(), "3");
        NewCircleActivity page = CirclePageTest.open(c.id);
        TestSupport.waitUntil("publish shown", () -> page.findViewById(R.id.rlPublish).getVisibility() == View.VISIBLE);
        TestSupport.userPauses();
        page.findViewById(R.id.rlPublish).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoPublishPowerDialog);
    }

    @Test
    public void theOwnerTakesALinkedTopicOffTheCircle() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170011");
        Store.Circle c = CirclePageTest.circle("话题圈", "0");
        member(c, me.getId(), "1");
        CircleModuleitemBen topic = new CircleModuleitemBen();
        topic.setId((int) StandInBackend.store().nextId());
        topic.setName("装机");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleTopicListOnSet((int) c.id, java.util.Collections.singletonList(topic));
        TopicListOnSetActivity edit = Robolectric.buildActivity(TopicListOnSetActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView rows = edit.findViewById(R.id.topic_list_rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).findViewById(R.id.cat_out_edit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("the topic off the list", () -> rows.getAdapter().getItemCount() == 0);
    }

    private static Store.Topic topic(long circleId, String name) {
        synchronized (StandInBackend.store()) {
            Store.Topic t = new Store.Topic();
            t.id = StandInBackend.store().nextId();
            t.circleId = circleId;
            t.name = name;
            StandInBackend.store().topics.put(t.id, t);
            return t;
        }
    }

    private static String rows(RecyclerView list, int id) {
        ChannelOrderTest.layout(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void theInteractionPagesAddedOrderedAndUnpinnedTopicsStayAfterAReload() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170012");
        Store.Circle c = CirclePageTest.circle("互动圈", "0");
        member(c, me.getId(), "1");
        topic(c.id, "装机");
        topic(c.id, "摄影");
        Store.Topic travel = topic(0, "旅行");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleTopicList((int) c.id, (int) c.id);   // the circle page's 话题 module has the circle's id
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, TestSupport.nextStarted()).setup().resume().get();
        RecyclerView linked = list.findViewById(R.id.topic_list_rv);
        TestSupport.waitUntil("the circle's topics", () -> linked.getAdapter().getItemCount() == 2);
        TestSupport.userPauses();
        list.findViewById(R.id.add_topic_cli).performClick();   // 添加话题: the topic search answers the picked one
        Intent search = TestSupport.nextStarted();
        TopicTagBean picked = new TopicTagBean();
        picked.setTopic_id((int) travel.id);
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic", picked);
        org.robolectric.Shadows.shadowOf(list).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("bundle", bundle));
        TestSupport.waitUntil("the added topic", () -> "# 装机 # 摄影 # 旅行".equals(rows(linked, R.id.title)));

        TestSupport.userPauses();
        ((NavView) list.findViewById(R.id.nav_view)).getRightIV().performClick();   // 排序: drag 旅行 over 摄影, then unpin 装机
        TopicListOnSetActivity edit = Robolectric.buildActivity(TopicListOnSetActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView rows = edit.findViewById(R.id.topic_list_rv);
        ChannelOrderTest.layout(rows);
        View from = rows.getChildAt(2), onto = rows.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        ChannelOrderTest.touch(rows, MotionEvent.ACTION_DOWN, from, down);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ChannelOrderTest.layout(rows);
        ChannelOrderTest.touch(rows, MotionEvent.ACTION_MOVE, from, down);
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {   // up past the second row's top edge
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.getWidth() / 2f, onto.getTop() + 2, 0);
            rows.dispatchTouchEvent(e);
            e.recycle();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        TestSupport.waitUntil("the order kept", () -> "# 装机 # 旅行 # 摄影".equals(rows(rows, R.id.title)) && c.topics != null && c.topics.get(1) == travel.id);
        rows.getChildAt(0).findViewById(R.id.cat_out_edit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("装机 unpinned", () -> rows.getAdapter().getItemCount() == 2);

        NewCircleActivity page = CirclePageTest.open(c.id);   // the reload: the circle page's 话题 module
        RecyclerView modules = page.findViewById(R.id.rvNewCircle);
        TestSupport.waitUntil("the 话题 module", () -> modules.getChildCount() == 1);
        assertEquals("话题", ((TextView) modules.getChildAt(0).findViewById(R.id.module_name)).getText().toString());
        StringBuilder shown = new StringBuilder();
        for (Object x : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) modules.getChildAt(0)
                .findViewById(R.id.module_rv)).getAdapter()).getData()) shown.append(((NewCircleModuleBean.CircleReturnInforListBean) x).getName()).append(' ');
        assertEquals("旅行 摄影", shown.toString().trim());
    }
}
