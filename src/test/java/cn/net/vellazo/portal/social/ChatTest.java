package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.message.activity.ShareNimActivity;
import cn.net.vellazo.portal.module.webview.PublicWebViewActivity;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.gfan.share.FghGuessAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Chat through the IM stand-in (loginAndOpenSession, the session screen) and sharing into a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** A signed-in user as the log-in leaves it, with the IM token the backend hands out. */
    private static UserBean signedInWithIm(String mobile) {
        TestSupport.backend();
        UserBean me = TestSupport.signIn(mobile);
        UserSession.saveUserToken(me.getToken());
        return me;
    }

    private static String other(String mobile) {
        synchronized (StandInBackend.store()) {
            return String.valueOf(StandInBackend.store().newUser(mobile).id);
        }
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<IMMessage> chat(String account) {
        return NIMClient.getService(MsgService.class).queryMessageListBlock(account, SessionTypeEnum.P2P);
    }

    @Test
    public void aPrivateMessageFromTheWebPageIsSentAndShownInTheChat() throws Exception {
        String base = TestSupport.backend();
        UserBean me = signedInWithIm("13900002101");
        String friend = other("13900002102");
        PublicWebViewActivity page = WebBridgeTest.openPage(base + "h5/profile");
        WebBridgeTest.callJs(page, "performProcess",
                "{\"method\":\"gotoPage\",\"data\":{\"page\":\"chat_nim\",\"other_uid\":\"" + friend + "\"}}");

        Intent open = TestSupport.nextStarted();
        assertEquals(P2PMessageActivity.class.getName(), open.getComponent().getClassName());
        Activity session = Robolectric.buildActivity(P2PMessageActivity.class, open).setup().get();
        View root = session.getWindow().getDecorView();
        find(root, EditText.class).setText("周末一起拍照吗");
        find(root, Button.class).performClick();

        assertEquals(String.valueOf(me.getId()), NIMClient.getAccount());
        assertEquals("周末一起拍照吗", chat(friend).get(0).getContent());
        TestSupport.waitUntil("the message shown", () -> SearchTest.hasText(root, "周末一起拍照吗"));
    }

    @Test
    public void withoutAnImTokenTheChatDoesNotOpen() {
        TestSupport.backend();
        TestSupport.signIn("13900002103");
        UserSession.saveUserToken(null);
        NimSessionHelper.loginAndOpenSession(RuntimeEnvironment.getApplication(), other("13900002104"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSharedPostGoesIntoThePickedChat() {
        signedInWithIm("13900002105");
        String friend = other("13900002106");
        NimSessionHelper.loginAndOpenSession(RuntimeEnvironment.getApplication(), friend);
        Robolectric.buildActivity(P2PMessageActivity.class, TestSupport.nextStarted()).setup();
        NIMClient.getService(MsgService.class).sendMessage(
                com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage(friend, SessionTypeEnum.P2P, "在吗"), false);

        ShareBean post = new ShareBean();
        post.setTitle("夜景拍摄技巧");
        post.setUrl("https://example.invalid/thread/1");
        post.setContent("三脚架和长曝光");
        TestSupport.userPauses();
        RouterUtils.getInstance().launchNimShare(1, post, 0);
        Intent shareIntent = TestSupport.nextStarted();
        assertEquals(ShareNimActivity.class.getName(), shareIntent.getComponent().getClassName());
        ShareNimActivity share = Robolectric.buildActivity(ShareNimActivity.class, shareIntent).setup().get();
        ShadowActivity.IntentForResult pick = SearchTest.startedForResult(share, ContactSelectActivity.class);
        ContactSelectActivity selector = Robolectric.buildActivity(ContactSelectActivity.class, pick.intent).setup().get();
        ListView contacts = find(selector.getWindow().getDecorView(), ListView.class);
        contacts.performItemClick(null, 0, 0);
        Shadows.shadowOf(share).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(selector).getResultIntent());

        Intent chatIntent = TestSupport.nextStarted();
        assertEquals(P2PMessageActivity.class.getName(), chatIntent.getComponent().getClassName());
        Robolectric.buildActivity(P2PMessageActivity.class, chatIntent).setup();
        List<IMMessage> messages = chat(friend);
        assertEquals(2, messages.size());
        assertEquals("夜景拍摄技巧", ((FghGuessAttachment) messages.get(1).getAttachment()).getTitle());
    }
}
