package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.dao.access.PostEditInfoRepository;
import cn.net.vellazo.portal.module.post.edit.PostEditActivity;
import cn.net.vellazo.portal.module.publish.PublishActivity;
import cn.net.vellazo.portal.module.publish.PublishLinkActivity;
import cn.net.vellazo.portal.module.publish.PublishTab;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Publish a post with an image through the publish screen and the background upload service. */
@RunWith(RobolectricTestRunner.class)
public class PostPublishTest {

    /** Opens the publish screen the way the post menu does (through the log-in interceptor). */
    public static PublishActivity openPublish() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.userPauses();
        RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, null, PublishTab.main);
        Intent next = TestSupport.nextStarted();
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PublishActivity.class, next).setup().get();
    }

    static File imageFile(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void aPostWithAnImageIsUploadedAndPublished() throws IOException {
        TestSupport.backend();
        TestSupport.grantPermissions();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserBean me = TestSupport.signIn("13800013001");
        PublishActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.publish_title_et)).setText("今天的晚霞");
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("随手拍的一张");

        TestSupport.userPauses();
        publish.findViewById(R.id.publish_image_ll).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = Shadows.shadowOf(publish);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("the image picker opened", picker);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(imageFile("sunset.png"))));

        TestSupport.userPauses();
        publish.findViewById(R.id.nav_right_text_view).performClick();
        Intent upload = shadow.getNextStartedService();
        assertNotNull("the upload service was started", upload);
        assertEquals(PostUploadSerVice.class.getName(), upload.getComponent().getClassName());
        String createTime = upload.getStringExtra("INTENT_DATA");
        assertNotNull("every post is saved locally first",
                DaoProvider.getInstance().getPostEditInfoRepository().findByCreateTime(createTime));

        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        Store store = StandInBackend.store();
        TestSupport.waitUntil("the published post", () -> {
            synchronized (store) {
                for (Store.Post p : store.posts.values()) {
                    if (p.uid == me.getId() && "今天的晚霞".equals(p.title)) return true;
                }
                return false;
            }
        });
        synchronized (store) {
            Store.Post post = null;
            for (Store.Post p : store.posts.values()) if (p.uid == me.getId()) post = p;
            assertEquals("随手拍的一张", post.text);
            assertEquals(1, post.images.size());
        }
        TestSupport.waitUntil("the local copy removed", () ->
                DaoProvider.getInstance().getPostEditInfoRepository().findByCreateTime(createTime) == null);
    }

    @Test
    public void aSecondPostKeepsUploadingWhenTheFirstIsDone() throws InterruptedException {
        TestSupport.backend();
        TestSupport.signIn("13800013009");
        PostEditInfoRepository drafts = DaoProvider.getInstance().getPostEditInfoRepository();
        ServiceController<PostUploadSerVice> upload = Robolectric.buildService(PostUploadSerVice.class).create();
        String[] posts = new String[2];
        for (int i = 0; i < 2; i++) {   // two notes sent one after the other, each saved first as the editor does
            PostEditInfo draft = new PostEditInfo();
            draft.title = "同时发的第" + (i + 1) + "篇";
            draft.contentParseJson = "两篇一起发";
            draft.hideTitle = "0";
            draft.code = "notes";
            draft.createTime = posts[i] = System.currentTimeMillis() + "" + i;
            drafts.save(draft);
            upload.withIntent(new Intent(RuntimeEnvironment.getApplication(), PostUploadSerVice.class)
                    .putExtra("INTENT_DATA", posts[i])).startCommand(0, i + 1);
        }
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (drafts.findByCreateTime(posts[0]) != null && drafts.findByCreateTime(posts[1]) != null) {   // until one is done
            assertTrue("timed out waiting for a published post", System.currentTimeMillis() < end);
            if (main.isIdle()) Thread.sleep(20);
            else main.runOneTask();
        }
        assertFalse("the other post is still being sent", Shadows.shadowOf(upload.get()).isStoppedBySelf());
        TestSupport.waitUntil("both published", () -> drafts.findByCreateTime(posts[0]) == null && drafts.findByCreateTime(posts[1]) == null);
        assertTrue(Shadows.shadowOf(upload.get()).isStoppedBySelf());
    }

    @Test
    public void aLinkPostKeepsItsLink() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800013003");
        PublishActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("推荐一篇好文");
        TestSupport.userPauses();
        publish.findViewById(R.id.publish_link_ll).performClick();   // the link button
        Intent linkScreen = TestSupport.nextStarted();
        assertEquals(PublishLinkActivity.class.getName(), linkScreen.getComponent().getClassName());
        ShadowActivity shadow = Shadows.shadowOf(publish);
        shadow.receiveResult(linkScreen, Activity.RESULT_OK, new Intent().putExtra("url", "https://example.com/a.html"));
        TextView card = publish.findViewById(R.id.publish_link_title_tv);
        TestSupport.waitUntil("the link's card", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "https://example.com/a.html".contentEquals(card.getText());
        });
        TestSupport.userPauses();
        publish.findViewById(R.id.nav_right_text_view).performClick();
        Robolectric.buildService(PostUploadSerVice.class, shadow.getNextStartedService()).create().startCommand(0, 1);
        Store store = StandInBackend.store();
        Store.Post[] post = new Store.Post[1];
        TestSupport.waitUntil("the published post", () -> {
            synchronized (store) {
                for (Store.Post p : store.posts.values()) if (p.uid == me.getId()) post[0] = p;
                return post[0] != null;
            }
        });
        assertTrue(post[0].quote, post[0].quote.contains("\"sourceUrl\":\"https://example.com/a.html\""));

        Activity detail = PostReadTest.openDetail(post[0].tid);
        TextView link = detail.findViewById(R.id.tv_web_quote_title);
        TestSupport.waitUntil("the link in the post", () -> link.isShown() && "https://example.com/a.html".contentEquals(link.getText()));
    }

    @Test
    public void theCopiedLinkPromptPutsTheLinkIn() {
        TestSupport.backend();
        TestSupport.signIn("13800013004");
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://example.com/copied.html"));
        PublishActivity publish = openPublish();
        TestSupport.userPauses();
        publish.findViewById(R.id.publish_link_ll).performClick();   // the link button
        PublishLinkActivity link = Robolectric.buildActivity(PublishLinkActivity.class, TestSupport.nextStarted()).setup().get();
        View prompt = link.findViewById(R.id.publish_link_copy_ll);
        assertTrue("the recently copied link is offered", prompt.isShown());
        prompt.performClick();
        assertEquals("https://example.com/copied.html", ((EditText) link.findViewById(R.id.publish_link_input_et)).getText().toString());
        assertFalse(prompt.isShown());
    }

    @Test
    public void anEmptyPostCannotBePublished() {
        TestSupport.backend();
        TestSupport.signIn("13800013002");
        PublishActivity publish = openPublish();
        assertFalse(publish.findViewById(R.id.nav_right_text_view).isEnabled());
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("有话说");
        assertTrue(publish.findViewById(R.id.nav_right_text_view).isEnabled());
    }

    @Test
    public void aNoteStoppedForItsEmptyTitleKeepsPublishTappable() {
        TestSupport.backend();
        TestSupport.signIn("13800013005");
        TestSupport.userPauses();
        RouterUtils.getInstance().launchVideoEdit(null, null, null, null, null, "notes", null, null);
        PostEditActivity edit = Robolectric.buildActivity(PostEditActivity.class, TestSupport.nextStarted()).setup().get();
        ((EditText) edit.findViewById(R.id.post_edit_content_et)).setText("今天的笔记");
        TextView publish = edit.findViewById(R.id.nav_right_text_view);
        publish.performClick();
        assertEquals("标题不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isEnabled());
    }

    @Test
    public void aNoteForACircleWithoutCategoriesIsKeptAndAsksForOne() {
        TestSupport.backend();
        TestSupport.signIn("13800013006");
        TestSupport.userPauses();
        RouterUtils.getInstance().launchVideoEdit(null, null, null, null, null, "notes", null, null);
        PostEditActivity edit = Robolectric.buildActivity(PostEditActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.userPauses();
        edit.findViewById(R.id.post_cir_layout).performClick();
        CircleBean circle = new CircleBean();   // a circle the server lists without categories
        circle.setCircle_id(7);
        circle.setCircle_name("摄影圈");
        Shadows.shadowOf(edit).receiveResult(TestSupport.nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("INTENT_SLECT_DATA", circle));
        ((EditText) edit.findViewById(R.id.post_edit_title_et)).setText("雨后");
        ((EditText) edit.findViewById(R.id.post_edit_content_et)).setText("楼下的积水");
        edit.findViewById(R.id.nav_right_text_view).performClick();
        assertEquals(edit.getString(R.string.allow_add_category), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        boolean kept = false;
        for (PostEditInfo d : DaoProvider.getInstance().getPostEditInfoRepository().loadAll()) kept |= "雨后".equals(d.title);
        assertTrue("the note is kept as a draft", kept);
    }

    @Test
    public void aPostForACircleWithoutCategoriesSaysItCannotGoThere() {
        TestSupport.backend();
        TestSupport.signIn("13800013007");
        PublishActivity publish = openPublish();
        TestSupport.userPauses();
        publish.findViewById(R.id.publish_circle_ll).performClick();
        CircleBean circle = new CircleBean();   // a circle the server lists without categories
        circle.setCircle_id(7);
        circle.setCircle_name("摄影圈");
        Shadows.shadowOf(publish).receiveResult(TestSupport.nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("INTENT_SLECT_DATA", circle));
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("楼下的积水");
        TestSupport.userPauses();
        publish.findViewById(R.id.nav_right_text_view).performClick();
        assertEquals(publish.getString(R.string.toast_msg_post_jurisdiction), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullTitleTakesAWordTypedOverItsLastOne() {
        TestSupport.backend();
        TestSupport.signIn("13800013004");
        EditText title = openPublish().findViewById(R.id.publish_title_et);
        String full = "春眠不觉晓处处闻啼鸟夜来风雨声花落知多少白日依山尽黄河入海流";   // 30 wide characters count 60, the limit
        title.setText(full);
        assertEquals(full, title.getText().toString());
        title.getText().replace(29, 30, "千");   // the keyboard commits a new word over the selected last one
        assertEquals(full.substring(0, 29) + "千", title.getText().toString());
    }

    @Test
    public void publishingIsBehindTheLogIn() {
        TestSupport.backend();
        cn.net.vellazo.portal.session.UserSession.logout(RuntimeEnvironment.getApplication());
        TestSupport.userPauses();
        RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, null, PublishTab.main);
        Intent next = TestSupport.nextStarted();
        assertTrue("the log-in screen opened instead: " + next.getComponent(),
                next.getComponent().getShortClassName().contains("Login"));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
