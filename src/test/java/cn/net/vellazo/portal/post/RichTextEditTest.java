package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.post.edit.PostEditRichTextActivity;
import cn.net.vellazo.portal.module.publish.PublishActivity;
import cn.net.vellazo.portal.service.PostUploadSerVice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 13, rich text: the publish screen's "more" opens the rich-text editor, which publishes through the upload service. */
@RunWith(RobolectricTestRunner.class)
public class RichTextEditTest {

    @Test
    public void aRichTextPostIsPublished() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        UserBean me = TestSupport.signIn("13800013101");
        Application app = RuntimeEnvironment.getApplication();
        PublishActivity publish = PostPublishTest.openPublish();

        TestSupport.userPauses();
        publish.findViewById(R.id.publish_more_ib).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        RecyclerView actions = more.findViewById(R.id.rv);
        TestSupport.waitUntil("the rich-text action", () -> actions.findViewHolderForAdapterPosition(0) != null);
        TestSupport.userPauses();
        actions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(PostEditRichTextActivity.class.getName(), next.getComponent().getClassName());
        PostEditRichTextActivity editor = Robolectric.buildActivity(PostEditRichTextActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        ((EditText) editor.findViewById(R.id.etTitleContent)).setText("周末的山路");
        ((EditText) editor.findViewById(R.id.etContent)).setText("一路都是桂花香");
        TestSupport.userPauses();
        editor.findViewById(R.id.nav_right_text_view).performClick();
        Intent[] upload = new Intent[1];
        TestSupport.waitUntil("the upload service started",
                () -> (upload[0] = Shadows.shadowOf(app).getNextStartedService()) != null);
        assertEquals(PostUploadSerVice.class.getName(), upload[0].getComponent().getClassName());
        assertTrue(editor.isFinishing());

        Robolectric.buildService(PostUploadSerVice.class, upload[0]).create().startCommand(0, 1);
        Store store = StandInBackend.store();
        Store.Post[] post = new Store.Post[1];
        TestSupport.waitUntil("the published post", () -> {
            synchronized (store) {
                for (Store.Post p : store.posts.values()) {
                    if (p.uid == me.getId() && "周末的山路".equals(p.title)) post[0] = p;
                }
                return post[0] != null;
            }
        });
        assertEquals("rich_text", post[0].linkMode);
        assertTrue(post[0].text, post[0].text.contains("一路都是桂花香"));
    }
}
