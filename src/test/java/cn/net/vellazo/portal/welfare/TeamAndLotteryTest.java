package cn.net.vellazo.portal.welfare;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.module.message.activity.NoticeActivity;
import cn.net.vellazo.portal.module.message.activity.ReceiptActivity;
import cn.net.vellazo.portal.module.message.activity.WriteAddressActivity;
import cn.net.vellazo.portal.module.mine.activity.MyTeamActivity;
import cn.net.vellazo.portal.module.mine.activity.RaffleActivity;
import cn.net.vellazo.portal.module.playphone.activity.ParticipationRecordActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The invite team (/app/my_team); raffles and join records of a stored lottery, and the prize address from the winning notice. */
@RunWith(RobolectricTestRunner.class)
public class TeamAndLotteryTest {

    /** A shown text view in the screen whose text contains the given text. */
    public static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The shown text view with exactly this text, or null. */
    static TextView text(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> screen, Runnable navigation) {
        TestSupport.userPauses();
        navigation.run();
        Intent intent = TestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void myTeamWithNobodyInvitedShowsNoMembers() {
        String base = TestSupport.backend();
        TestSupport.signIn("13800035001");
        Activity team = open(MyTeamActivity.class, () -> RouterUtils.getInstance().launchMyTeam());
        View root = team.getWindow().getDecorView();
        TestSupport.waitUntil("team", () -> shows(root, "成员人数：0位") && shows(root, "暂无数据～"));
        TestSupport.userPauses();
        text(root, "团队说明").performClick();
        Intent help = TestSupport.nextStarted();
        assertEquals("the store's help page in the web view", base + StandInBackend.store().teamHelp, help.getStringExtra("url"));
    }

    @Test
    public void myTeamListsTheUsersIInvitedNewestFirst() {
        TestSupport.backend();
        long me = TestSupport.signIn("13800035002").getId();
        synchronized (StandInBackend.store()) {
            Store.User early = StandInBackend.store().newUser("13800035003"), late = StandInBackend.store().newUser("13800035004");
            early.nickName = "早来的队员";
            early.registTime -= 86_400_000L;
            early.inviteReward = 50;
            late.nickName = "新来的队员";
            late.inviteReward = 20;
            early.invitedBy = late.invitedBy = me;   // the invite page on the web records who invited whom
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE)).setup().get();
        TestSupport.waitUntil("the team's size on the mine tab", () -> "2".equals(((TextView) main.findViewById(R.id.tv_team_num)).getText().toString()));
        Activity team = open(MyTeamActivity.class, () -> RouterUtils.getInstance().launchMyTeam());
        android.support.v7.widget.RecyclerView list = team.findViewById(R.id.recycleView);
        TestSupport.waitUntil("team", () -> shows(team.getWindow().getDecorView(), "成员人数：2位") && list.getChildCount() == 2);
        assertTrue(shows(list.getChildAt(0), "新来的队员") && shows(list.getChildAt(0), "奖励20金钻"));
        assertTrue(shows(list.getChildAt(1), "早来的队员") && shows(list.getChildAt(1), "奖励50金钻"));
        assertTrue(shows(list.getChildAt(1), "加入时间："));
    }

    @Test
    @Config(qualifiers = "h1600dp")   // room for both raffle rows
    public void rafflesListTheUsersEntriesAndJoinRecordsListThem() {
        TestSupport.backend();
        long uid = TestSupport.signIn("13800036001").getId();
        String published;
        synchronized (StandInBackend.store()) {
            published = StandInBackend.store().lotteries.values().iterator().next().name;   // the operator's, there from the start
            Store.Lottery entered = new Store.Lottery(), drawn = new Store.Lottery();
            entered.id = StandInBackend.store().nextId();
            entered.name = "新机抽奖";
            entered.entrants.add(uid);     // the user took part on the lottery's page
            StandInBackend.store().lotteries.put(entered.id, entered);
            drawn.id = StandInBackend.store().nextId();
            drawn.name = "周年抽奖";
            drawn.status = 3;
            StandInBackend.store().lotteries.put(drawn.id, drawn);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE)).setup().get();
        TestSupport.waitUntil("the running lotteries' banner on the mine tab", () -> main.findViewById(R.id.cl_banner).getVisibility() == View.VISIBLE);
        Activity raffles = open(RaffleActivity.class, () -> RouterUtils.getInstance().intentPage("/app/raffle_activity"));
        View list = raffles.findViewById(R.id.task_recycler_view);
        TestSupport.waitUntil("raffle list", () -> shows(list, "新机抽奖") && shows(list, "周年抽奖") && shows(list, "已开奖") && shows(list, published));
        assertEquals("one entry tagged", 1, count(list, R.id.tv_tag_participated));
        Activity records = open(ParticipationRecordActivity.class, () -> RouterUtils.getInstance().launchJoinRecord());
        View root = records.getWindow().getDecorView();
        TestSupport.waitUntil("join records", () -> shows(root, "新机抽奖") && shows(root, "1人 已参与") && shows(root, "进行中"));
        assertFalse(shows(root, "周年抽奖"));
    }

    /** How many shown views with this id the tree holds. */
    private static int count(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return 0;
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }

    @Test
    public void aWinnerOpensTheWinningNoticeWritesThePrizeAddressAndConfirmsIt() {
        TestSupport.backend();
        long uid = TestSupport.signIn("13800036002").getId();
        Store.Lottery won = new Store.Lottery();
        synchronized (StandInBackend.store()) {
            won.id = StandInBackend.store().nextId();
            won.name = "周年抽奖";
            won.status = 3;
            StandInBackend.store().lotteries.put(won.id, won);
            StandInBackend.store().notify(uid, 0, "win", won.id, 0, "恭喜你在「周年抽奖」中奖，请填写收货地址");   // the draw tells the winner
        }
        Activity notices = open(NoticeActivity.class, () -> RouterUtils.getInstance().launchNotice());
        android.support.v7.widget.RecyclerView rows = notices.findViewById(R.id.recycleView);
        TestSupport.waitUntil("the winning notice", () -> rows.getChildCount() == 1 && shows(rows, "请填写收货地址"));
        Activity form = open(WriteAddressActivity.class, () -> rows.getChildAt(0).performClick());
        assertEquals("the lottery won", won.id, form.getIntent().getIntExtra("eventId", 0));
        TestSupport.userPauses();   // the address the server holds has come: none for a new user
        assertFalse("nothing to submit yet", form.findViewById(R.id.tv_address_submit).isEnabled());
        ((EditText) form.findViewById(R.id.et_receiver)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800036002");
        TestSupport.waitUntil("the regions of city.json", () -> !((List<?>) ReflectionHelpers.getField(form, "cityList")).isEmpty());
        form.findViewById(R.id.tv_address).performClick();
        AlertDialog regions = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker province = (NumberPicker) ((ViewGroup) ((ViewGroup) regions.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        province.setValue(Arrays.asList(province.getDisplayedValues()).indexOf("广东省"));
        regions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("广东省广州市", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("科技园1号");
        form.findViewById(R.id.tv_address_submit).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("asked to check the address first", confirm.isShowing());
        text(confirm.getWindow().getDecorView(), "确定").performClick();
        TestSupport.waitUntil("saved", () -> {
            synchronized (StandInBackend.store()) {
                return "广东省广州市".equals(StandInBackend.store().users.get(uid).address);
            }
        });
        Intent receipt = TestSupport.nextStarted();
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        synchronized (StandInBackend.store()) {
            Store.User u = StandInBackend.store().users.get(uid);
            assertEquals("张三 13800036002 科技园1号", u.addressName + " " + u.addressPhone + " " + u.addressDetail);
        }
    }
}
