package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.push.MipushActivity;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: a tapped push notification goes to the app's click handler and opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushWithAUrlOpensThePostItNames() {
        TestSupport.backend();
        TestSupport.signIn("13800023001");
        Store store = StandInBackend.store();
        long tid;
        synchronized (store) {
            Store.Post p = new Store.Post();
            p.tid = tid = store.nextId();
            p.uid = store.newUser("13800023002").id;
            p.title = "今晚八点直播新机";
            p.content = "<p>不见不散</p>";
            p.text = "不见不散";
            p.linkMode = "rich_text";
            store.posts.put(p.tid, p);
        }
        UMessage msg = new UMessage();
        msg.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        msg.extra.put("url", "scheme://mainHost/richText?url=" + tid);
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.userPauses();
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);

        Intent main = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent next = TestSupport.nextStarted();
        assertEquals(RichTextDetailActivity.class.getName(), next.getComponent().getClassName());
        RichTextDetailActivity post = Robolectric.buildActivity(RichTextDetailActivity.class, next).setup().get();
        TextView title = post.findViewById(R.id.tv_name_title);
        TestSupport.waitUntil("the pushed post", () -> "今晚八点直播新机".contentEquals(title.getText()));
    }

    @Test
    public void aVendorPushWithATextBadgeStillOpensTheApp() {
        TestSupport.backend();
        String url = "scheme://mainHost/richText?url=1";
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MipushActivity.class)
                .putExtra("body", "{\"extra\":{\"url\":\"" + url + "\",\"badge\":\"99+\"}}");
        MipushActivity push = Robolectric.buildActivity(MipushActivity.class, tap).setup().get();

        Intent main = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(url, main.getStringExtra("url"));
        assertTrue(push.isFinishing());
    }
}
