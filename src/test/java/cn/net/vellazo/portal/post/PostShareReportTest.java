package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.GfanShareBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.message.activity.ShareNimActivity;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.share.ReportDialog;
import cn.net.vellazo.portal.share.ShareDialog;
import cn.net.vellazo.portal.share.ShareImageActivity;
import cn.net.vellazo.portal.module.circle.activity.TipOffUserActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import org.robolectric.Robolectric;

import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.gfan.share.FghGuessAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The share dialog of a post, its poster and the report dialog it offers; a comment's report. */
@RunWith(RobolectricTestRunner.class)
public class PostShareReportTest {

    /** Position of each target in the share grid of a post (ShareResources.TYPES). */
    private static final int GROUP_CHAT = 0, WECHAT = 1, POSTER = 5, REPORT = 8;

    /** The words under each target of a post's share grid, in the order of the actions they do. */
    private static final String[] LABELS = {"群聊", "微信", "朋友圈", "微博", "QQ", "生成图片", "复制链接", "在浏览器中打开", "举报"};

    private static ShareDialog openShare(Store.Post p) {
        Activity detail = PostReadTest.openDetail(p.tid);
        TestSupport.waitUntil("the post", () -> p.title.contentEquals(
                ((android.widget.TextView) detail.findViewById(R.id.tv_content_title)).getText()));
        detail.findViewById(R.id.iv_top_share).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the share dialog is shown", dialog instanceof ShareDialog && dialog.isShowing());
        return (ShareDialog) dialog;
    }

    /** The share content the dialog loaded from report/share_content (null until it arrives). */
    private static Object loadedShare(ShareDialog dialog) {
        try {
            Field f = ShareDialog.class.getDeclaredField("shareData");
            f.setAccessible(true);
            return ((GfanShareBean) f.get(dialog)).getShareBean();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clickTarget(Dialog dialog, RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sharingAPostOffersEveryTargetAndMakesAPoster() {
        TestSupport.backend();
        TestSupport.signIn("13800043001");
        Store.Post p = PostReadTest.storePost("分享这一篇", "海报要有标题");
        ShareDialog dialog = openShare(p);
        RecyclerView grid = dialog.findViewById(R.id.rv_share);
        assertEquals(9, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        for (int i = 0; i < LABELS.length; i++) {
            assertEquals(LABELS[i], ((android.widget.TextView) grid.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.shareName)).getText().toString());
        }
        TestSupport.waitUntil("the share content", () -> loadedShare(dialog) != null);

        TestSupport.userPauses();
        clickTarget(dialog, grid, POSTER);
        Intent poster = TestSupport.nextStarted();
        assertEquals(ShareImageActivity.class.getName(), poster.getComponent().getClassName());
        GfanShareBean bean = poster.getParcelableExtra("share_bean");
        assertEquals("分享这一篇", bean.getShareBean().getTitle());
        assertFalse(dialog.isShowing());
        Activity posterScreen = Robolectric.buildActivity(ShareImageActivity.class, poster).setup().get();
        assertEquals("分享这一篇", ((android.widget.TextView) posterScreen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aPostSharedToAGroupChatTheUserJoinedGoesIntoThatGroup() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800043007");
        UserSession.saveUserToken(me.getToken());   // the IM token the log-in stores
        Store store = StandInBackend.store();
        Store.Circle c = new Store.Circle();
        Store.Group g = new Store.Group();
        synchronized (store) {
            c.id = store.nextId();
            c.name = "骑行圈";
            g.id = String.valueOf(store.nextId());
            g.name = "周末骑行群";
            g.members.add(me.getId());   // joined, never written in
            c.groups.add(g);
            store.circles.put(c.id, c);
        }
        NimSessionHelper.loginForCircle(RuntimeEnvironment.getApplication(), g.id, (int) c.id, false);   // the circle page's 群聊
        Intent session = TestSupport.nextStarted();

        Store.Post p = PostReadTest.storePost("分享到群里", "骑行路线");
        ShareDialog dialog = openShare(p);
        TestSupport.waitUntil("the share content", () -> loadedShare(dialog) != null);
        TestSupport.userPauses();
        clickTarget(dialog, dialog.findViewById(R.id.rv_share), GROUP_CHAT);
        ShareNimActivity share = Robolectric.buildActivity(ShareNimActivity.class, TestSupport.nextStarted()).setup().get();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(share).getNextStartedActivityForResult();
        ContactSelectActivity picker = Robolectric.buildActivity(ContactSelectActivity.class, pick.intent).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView groups = (ListView) page.getChildAt(page.getChildCount() - 1);
        assertEquals(1, groups.getAdapter().getCount());
        assertEquals("周末骑行群", groups.getAdapter().getItem(0));
        groups.performItemClick(null, 0, 0);
        Shadows.shadowOf(share).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        List<IMMessage> chat = NIMClient.getService(MsgService.class).queryMessageListBlock(g.id, SessionTypeEnum.Team);
        assertEquals("分享到群里", ((FghGuessAttachment) chat.get(0).getAttachment()).getTitle());
        Activity room = Robolectric.buildActivity(TeamMessageActivity.class, session).setup().visible().get();
        android.widget.TextView title = room.findViewById(R.id.tv_title);
        assertTrue("the shared post's title has room", title.getWidth() >= title.getPaint().measureText("分享到群里"));
        assertNotNull("on its bubble", ((android.view.View) title.getParent().getParent()).getBackground());
    }

    @Test
    public void sharingACircleLoadsItsShareContentAndMakesItsPoster() {
        TestSupport.backend();
        long me = TestSupport.signIn("13800043003").getId();
        Store.Circle circle = cn.net.vellazo.portal.home.CircleTabTest.joined(me, "分享的圈子");
        TestSupport.userPauses();
        RouterUtils.getInstance().circleMain((int) circle.id);
        Activity page = Robolectric.buildActivity(cn.net.vellazo.portal.module.newcircle.NewCircleActivity.class,
                TestSupport.nextStarted()).setup().get();
        TestSupport.waitUntil("the share dialog of a member", () -> {
            page.findViewById(R.id.ivShare).performClick();
            return ShadowDialog.getLatestDialog() instanceof ShareDialog;
        });
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        TestSupport.waitUntil("the circle's share content", () -> loadedShare(dialog) != null);
        assertEquals("分享的圈子", ((cn.net.vellazo.portal.share.bean.ShareBean) loadedShare(dialog)).getTitle());
        TestSupport.userPauses();
        clickTarget(dialog, dialog.findViewById(R.id.rv_share), POSTER);
        Intent poster = TestSupport.nextStarted();
        Activity posterScreen = Robolectric.buildActivity(ShareImageActivity.class, poster).setup().get();
        assertEquals("分享的圈子", ((android.widget.TextView) posterScreen.findViewById(R.id.tv_circle_name)).getText().toString());
    }

    @Test
    public void aWeChatShareWithoutWeChatAsksToInstallIt() {
        TestSupport.backend();
        TestSupport.signIn("13800043002");
        Store.Post p = PostReadTest.storePost("微信分享", "不会真的分享");
        ShareDialog dialog = openShare(p);
        RecyclerView grid = dialog.findViewById(R.id.rv_share);
        TestSupport.waitUntil("the share content", () -> loadedShare(dialog) != null);
        clickTarget(dialog, grid, WECHAT);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportChosenInTheDialogReachesTheServer() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800044001");
        Store.Post p = PostReadTest.storePost("可疑广告", "加微信领红包");
        int before;
        synchronized (StandInBackend.store()) {
            before = StandInBackend.store().reports.size();
        }
        ShareDialog share = openShare(p);
        clickTarget(share, share.findViewById(R.id.rv_share), REPORT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the report dialog is shown", dialog instanceof ReportDialog && dialog.isShowing());
        RecyclerView reasons = dialog.findViewById(R.id.report_recycler);
        String[] published;
        synchronized (StandInBackend.store()) {
            published = StandInBackend.store().reportReasons.toArray(new String[0]);
        }
        TestSupport.waitUntil("the store's report reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == published.length);
        clickTarget(dialog, reasons, 0);
        TestSupport.waitUntil("the report stored", () -> {
            synchronized (StandInBackend.store()) {
                return StandInBackend.store().reports.size() == before + 1;
            }
        });
        String[] report;
        synchronized (StandInBackend.store()) {
            report = StandInBackend.store().reports.get(before);
        }
        assertEquals(String.valueOf(me.getId()), report[0]);
        assertEquals(String.valueOf(p.tid), report[1]);
        assertEquals("the first reason", "1 " + published[0], report[2] + " " + report[3]);
        TestSupport.waitUntil("the report dialog closes", () -> !dialog.isShowing());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentIsReportedFromItsMenu() {
        TestSupport.backend();
        TestSupport.signIn("13800044005");
        Store.Post p = PostReadTest.storePost("有人评论", "正文");
        PostReadTest.reply(p, "可疑的评论");
        long pid;
        int before;
        synchronized (StandInBackend.store()) {
            pid = p.replies.get(0).pid;
            before = StandInBackend.store().reports.size();
        }
        Activity detail = PostReadTest.openDetail(p.tid);
        RecyclerView replies = detail.findViewById(R.id.reply_recycler_view);
        TestSupport.waitUntil("the comment", () -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        replies.measure(0, 0);
        replies.layout(0, 0, 1000, 2000);
        replies.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("another's comment can be reported, not deleted", menu.findViewById(R.id.tv_report).isShown()
                && !menu.findViewById(R.id.tv_delete).isShown());
        menu.findViewById(R.id.tv_report).performClick();
        TestSupport.waitUntil("the report stored", () -> {
            synchronized (StandInBackend.store()) {
                return StandInBackend.store().reports.size() == before + 1;
            }
        });
        synchronized (StandInBackend.store()) {
            assertEquals(String.valueOf(pid), StandInBackend.store().reports.get(before)[1]);
            assertFalse("the comment stays", p.replies.get(0).removed);
        }
        TestSupport.waitUntil("举报成功", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aUserReportedWithTheFirstReasonReachesTheServer() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800044002");
        Store store = StandInBackend.store();
        long other;
        int before;
        synchronized (store) {
            other = store.newUser("13800044003").id;
            before = store.reports.size();
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/tipoff_user?uid=" + other);
        Intent next = TestSupport.nextStarted();
        Activity screen = Robolectric.buildActivity(TipOffUserActivity.class, next).setup().get();
        RecyclerView reasons = screen.findViewById(R.id.rv_tipoff_info_list);
        TestSupport.waitUntil("the reasons", () -> reasons.getAdapter().getItemCount() > 0);
        screen.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitUntil("the report stored", () -> {
            synchronized (store) {
                return store.reports.size() == before + 1;
            }
        });
        synchronized (store) {
            String[] report = store.reports.get(before);
            assertEquals(String.valueOf(me.getId()), report[0]);
            assertEquals(String.valueOf(other), report[1]);
            assertFalse(report[2].isEmpty());
        }
        TestSupport.waitUntil("the screen closes", screen::isFinishing);
    }
}
