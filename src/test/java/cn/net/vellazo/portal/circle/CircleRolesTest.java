package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.home.ChannelOrderTest;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.CSelectRoleActivity;
import cn.net.vellazo.portal.module.circle.activity.CSpecialSortActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleManageMainActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleSelectRoleActivity;
import cn.net.vellazo.portal.module.circle.activity.PersonalizeActivity;
import cn.net.vellazo.portal.module.circle.activity.EditRoleNameActivity;
import cn.net.vellazo.portal.module.circle.activity.RoleActivity;
import cn.net.vellazo.portal.module.circle.activity.RoleListActivity;
import cn.net.vellazo.portal.module.circle.activity.RoleListOnSetActivity;
import cn.net.vellazo.portal.module.circle.activity.RolePermissListActivity;
import cn.net.vellazo.portal.module.circle.activity.RoleUserListActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A circle's own titles (roles): the owner makes one, a member picks it on entering the circle. */
@RunWith(RobolectricTestRunner.class)
public class CircleRolesTest {

    /** A title of the circle, as the owner's role screen leaves it. */
    private static Store.Role title(Store.Circle c, String name, String type) {
        synchronized (StandInBackend.store()) {
            Store.Role x = new Store.Role();
            x.id = (int) StandInBackend.store().nextId();
            x.name = name;
            x.type = type;
            c.roles.add(x);
            return x;
        }
    }

    private static RecyclerView loaded(RecyclerView list) {
        TestSupport.waitUntil("the titles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void ownerMakesAJoinTitleAndANewMemberPicksIt() {
        TestSupport.backend();
        UserBean owner = TestSupport.signIn("13800180001");
        Store.Circle c = CirclePageTest.circle("头衔圈", "0");
        CircleManageTest.member(c, owner.getId(), "1");

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleRoleList((int) c.id);
        RoleListActivity roles = Robolectric.buildActivity(RoleListActivity.class, TestSupport.nextStarted()).setup().get();
        loaded(roles.findViewById(R.id.manage_role_rv));
        TestSupport.userPauses();
        roles.findViewById(R.id.add_role_cli).performClick();
        RoleActivity role = Robolectric.buildActivity(RoleActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.userPauses();
        role.findViewById(R.id.role_name_cli).performClick();
        EditRoleNameActivity name = Robolectric.buildActivity(EditRoleNameActivity.class, TestSupport.nextStarted()).setup().get();
        ((EditText) name.findViewById(R.id.roleName_et)).setText("摄影师");
        name.findViewById(R.id.finish_tv).performClick();
        ((CommonListItem) role.findViewById(R.id.join_circle_cli)).getRightSwitch().performClick();   // offered on joining
        TestSupport.userPauses();
        role.findViewById(R.id.save_tv).performClick();
        TestSupport.waitUntil("title saved", role::isFinishing);
        Store.Role made = c.roles.get(0);
        assertEquals("摄影师", made.name);
        assertEquals("2", made.type);

        UserBean member = TestSupport.signIn("13800180002");
        CircleManageTest.member(c, member.getId(), "3");
        CirclePageTest.open(c.id);
        CircleSelectRoleActivity pick = Robolectric.buildActivity(CircleSelectRoleActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView offered = loaded(pick.findViewById(R.id.roles_rc_view));
        assertEquals(1, offered.getAdapter().getItemCount());
        assertEquals("摄影师", ((TextView) offered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        assertTrue(((CheckBox) offered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check)).isChecked());
        TestSupport.userPauses();
        pick.findViewById(R.id.save).performClick();
        TestSupport.waitUntil("title chosen", pick::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(c.members.get(member.getId()).titles.contains(made.id));
    }

    @Test
    public void ownerGivesATitleToAMemberFromTheTitlesMemberList() {
        TestSupport.backend();
        UserBean owner = TestSupport.signIn("13800180004");
        Store.Circle c = CirclePageTest.circle("授衔圈", "0");
        CircleManageTest.member(c, owner.getId(), "1");
        long other;
        synchronized (StandInBackend.store()) {
            other = StandInBackend.store().newUser("13800180005").id;
        }
        CircleManageTest.member(c, other, "3");
        Store.Role helper = title(c, "版主助理", "0");

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleRoleList((int) c.id);
        RoleListActivity roles = Robolectric.buildActivity(RoleListActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView managers = loaded(roles.findViewById(R.id.manage_role_rv));
        assertEquals("owner, admin and the circle's own title", 3, managers.getAdapter().getItemCount());
        TestSupport.userPauses();
        managers.findViewHolderForAdapterPosition(2).itemView.performClick();
        RoleActivity role = Robolectric.buildActivity(RoleActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.userPauses();
        role.findViewById(R.id.role_users_rl).performClick();
        RoleUserListActivity users = Robolectric.buildActivity(RoleUserListActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView members = users.findViewById(R.id.rv_user_list);
        TestSupport.waitUntil("the circle's members", () -> members.getAdapter().getItemCount() == 2);   // "所有用户", then the member
        members.measure(0, 0);
        members.layout(0, 0, 1000, 1000);
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        users.findViewById(R.id.tv_submit).performClick();
        TestSupport.waitUntil("title given", users::isFinishing);
        assertTrue(c.members.get(other).titles.contains(helper.id));
        assertEquals("1位成员", ((TextView) role.findViewById(R.id.role_users_num_tv)).getText().toString());
    }

    @Test
    public void ownerGivesAManageTitleAPermissionByTappingItsRow() {
        TestSupport.backend();
        UserBean owner = TestSupport.signIn("13800180007");
        Store.Circle c = CirclePageTest.circle("权限圈", "0");
        CircleManageTest.member(c, owner.getId(), "1");
        Store.Role helper = title(c, "版主助理", "0");

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleRoleList((int) c.id);
        RoleListActivity roles = Robolectric.buildActivity(RoleListActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView managers = loaded(roles.findViewById(R.id.manage_role_rv));
        TestSupport.userPauses();
        managers.findViewHolderForAdapterPosition(2).itemView.performClick();
        RoleActivity role = Robolectric.buildActivity(RoleActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.userPauses();
        role.findViewById(R.id.permiss_cli).performClick();
        RolePermissListActivity powers = Robolectric.buildActivity(RolePermissListActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView content = loaded(powers.findViewById(R.id.nrglRV));
        content.findViewHolderForAdapterPosition(0).itemView.performClick();   // a tap on the row ticks its box
        String picked = ((RoleBean.ManagermapListBean.PowersBean) ((BaseQuickAdapter) content.getAdapter()).getItem(0)).getId();
        powers.findViewById(R.id.finishTV).performClick();
        TestSupport.userPauses();
        role.findViewById(R.id.save_tv).performClick();
        TestSupport.waitUntil("title saved", role::isFinishing);
        synchronized (StandInBackend.store()) {
            assertEquals(java.util.Collections.singletonList(picked), helper.powers);
        }
    }

    @Test
    public void aPermissionTakenBackFromAManageTitleStaysOffWhenItsRowIsBoundAgain() {
        TestSupport.backend();
        UserBean owner = TestSupport.signIn("13800180010");
        Store.Circle c = CirclePageTest.circle("收权圈", "0");
        CircleManageTest.member(c, owner.getId(), "1");
        Store.Role helper = title(c, "版主助理", "0");
        synchronized (StandInBackend.store()) {
            helper.powers.add("2");   // a content power only (the second row)
        }

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleRoleList((int) c.id);
        RoleListActivity roles = Robolectric.buildActivity(RoleListActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView managers = loaded(roles.findViewById(R.id.manage_role_rv));
        TestSupport.userPauses();
        managers.findViewHolderForAdapterPosition(2).itemView.performClick();
        RoleActivity role = Robolectric.buildActivity(RoleActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.userPauses();
        role.findViewById(R.id.permiss_cli).performClick();
        RolePermissListActivity powers = Robolectric.buildActivity(RolePermissListActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView content = loaded(powers.findViewById(R.id.nrglRV));
        CheckBox box = content.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox);
        assertTrue(box.isChecked());
        content.findViewHolderForAdapterPosition(1).itemView.performClick();   // a tap on the row unticks its box
        content.getAdapter().notifyItemChanged(1);   // the row bound again, as after scrolling it away and back
        loaded(content);
        assertFalse(((CheckBox) content.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox)).isChecked());
        powers.findViewById(R.id.finishTV).performClick();
        TestSupport.userPauses();
        role.findViewById(R.id.save_tv).performClick();
        TestSupport.waitUntil("title saved", role::isFinishing);
        synchronized (StandInBackend.store()) {
            assertEquals(java.util.Collections.emptyList(), helper.powers);
        }
    }

    @Test
    public void ownerDeletesATitleFromTheTitlesList() {
        TestSupport.backend();
        UserBean owner = TestSupport.signIn("13800180006");
        Store.Circle c = CirclePageTest.circle("删衔圈", "0");
        CircleManageTest.member(c, owner.getId(), "1");
        Store.Role gone = title(c, "摄影师", "2");

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleRoleList((int) c.id);
        RoleListActivity roles = Robolectric.buildActivity(RoleListActivity.class, TestSupport.nextStarted()).setup().get();
        loaded(roles.findViewById(R.id.join_circle_role_rv));
        TestSupport.userPauses();
        ((NavView) roles.findViewById(R.id.nav_view)).getRightIV().performClick();
        RoleListOnSetActivity edit = Robolectric.buildActivity(RoleListOnSetActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView joins = loaded(edit.findViewById(R.id.join_circle_role_rv));
        int shown = joins.getAdapter().getItemCount();
        joins.findViewHolderForAdapterPosition(shown - 1).itemView.findViewById(R.id.cat_out_edit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("the row removed", () -> joins.getAdapter().getItemCount() == shown - 1);
        synchronized (StandInBackend.store()) {
            assertFalse(c.roles.contains(gone));
        }
    }

    @Test
    public void aMemberPicksATitleByTappingItsRow() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800180009");
        Store.Circle c = CirclePageTest.circle("选头衔", "0");
        CircleManageTest.member(c, me.getId(), "3");
        title(c, "摄影师", "2");
        Store.Member m = c.members.get(me.getId());

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoSelectRoleActivity((int) m.leaguerId, (int) c.id, false);
        CSelectRoleActivity pick = Robolectric.buildActivity(CSelectRoleActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView offered = loaded(pick.findViewById(R.id.rolesRV));
        View row = offered.findViewHolderForAdapterPosition(0).itemView;
        long down = SystemClock.uptimeMillis();
        ChannelOrderTest.touch(offered, MotionEvent.ACTION_DOWN, row, down);   // a finger's tap on the row
        ChannelOrderTest.touch(offered, MotionEvent.ACTION_UP, row, down);
        ShadowLooper.idleMainLooper();
        assertTrue(((CheckBox) offered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox)).isChecked());
        pick.findViewById(R.id.saveTV).performClick();
        assertNotEquals("请至少选择一个头衔！", ShadowToast.getTextOfLatestToast());
        Dialog saving = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil("the save's reply", () -> !saving.isShowing());   // not left to land in the next test
    }

    @Test
    public void aMembersTitlePageShowsTheTitlesTheyHoldOnly() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800180003");
        Store.Circle c = CirclePageTest.circle("看头衔", "0");
        CircleManageTest.member(c, me.getId(), "3");
        Store.Role held = title(c, "版主助理", "2");
        title(c, "新人", "2");
        Store.Member m = c.members.get(me.getId());
        m.titles.add(held.id);

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoSelectRoleActivity((int) m.leaguerId, (int) c.id, true);
        CircleSelectRoleActivity view = Robolectric.buildActivity(CircleSelectRoleActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView shown = loaded(view.findViewById(R.id.roles_rc_view));
        assertEquals(1, shown.getAdapter().getItemCount());
        assertEquals("版主助理", ((TextView) shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aMemberListsTheCirclesCategoriesToSortFromTheirCard() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800180008");
        Store.Circle c = CirclePageTest.circle("排序圈", "0");
        CircleManageTest.member(c, me.getId(), "3");
        CircleManageMainActivity manage = CircleManageTest.openManage(c.id);
        PersonalizeActivity card = CircleManageTest.tapOpens(manage.findViewById(R.id.mycard), PersonalizeActivity.class);
        CSpecialSortActivity sort = CircleManageTest.tapOpens(card.findViewById(R.id.personalize_sort_rl), CSpecialSortActivity.class);
        RecyclerView rows = loaded(sort.findViewById(R.id.sortRV));
        assertEquals("综合", ((TextView) rows.getChildAt(0).findViewById(R.id.leftCenterTV)).getText().toString());
    }

    @Test
    public void aRefusedCategoryListEndsTheSortScreensLoading() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800180010");
        Store.Circle c = CirclePageTest.circle("离开圈", "0");
        CircleManageTest.member(c, me.getId(), "3");
        PersonalizeActivity card = CircleManageTest.tapOpens(CircleManageTest.openManage(c.id).findViewById(R.id.mycard), PersonalizeActivity.class);
        synchronized (StandInBackend.store()) {
            c.members.remove(me.getId());   // removed from the circle while the card is open
        }
        CSpecialSortActivity sort = CircleManageTest.tapOpens(card.findViewById(R.id.personalize_sort_rl), CSpecialSortActivity.class);
        TestSupport.waitUntil("the refusal", () -> "圈子不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, sort.findViewById(R.id.nll_load_view).getVisibility());
    }

    @Test
    public void aMemberSavesTheNameOnTheirCircleCard() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800180009");
        Store.Circle c = CirclePageTest.circle("名片圈", "0");
        CircleManageTest.member(c, me.getId(), "3");
        PersonalizeActivity card = CircleManageTest.tapOpens(CircleManageTest.openManage(c.id).findViewById(R.id.mycard), PersonalizeActivity.class);
        card.findViewById(R.id.ce_nick_name_rl).performClick();
        Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.et_reply)).setText("圈里的小王");
        named.findViewById(R.id.btn_ensure).performClick();
        TestSupport.userPauses();
        card.findViewById(R.id.ce_sumbit_tv).performClick();
        TestSupport.waitUntil("the card saved", card::isFinishing);
        PersonalizeActivity again = CircleManageTest.tapOpens(CircleManageTest.openManage(c.id).findViewById(R.id.mycard), PersonalizeActivity.class);
        assertEquals("圈里的小王", ((CommonListItem) again.findViewById(R.id.ce_nick_name_rl)).getRightText());
    }

    @Test
    public void aTitleHolderWithServerFilledFieldsGoesThroughAParcel() {
        RoleUsersBean user = new RoleUsersBean();
        user.setLeaguerNick("圈里的小王");
        user.setGoodLeaguer("1");
        user.setAllowPush("0");
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RoleUsersBean back = RoleUsersBean.CREATOR.createFromParcel(parcel);
        assertEquals("圈里的小王", back.getLeaguerNick());
        assertEquals("1", back.getGoodLeaguer());
        assertEquals("0", back.getAllowPush());
    }
}
