package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.module.post.edit.PostEditRichTextActivity;
import cn.net.vellazo.portal.module.publish.PublishActivity;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Rich text: the publish screen's "more" opens the rich-text editor, which publishes through the upload service. */
@RunWith(RobolectricTestRunner.class)
public class RichTextEditTest {

    @Test
    public void aRichTextPostIsPublished() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        UserBean me = TestSupport.signIn("13800013101");
        PostEditRichTextActivity editor = openEditor();

        ((EditText) editor.findViewById(R.id.etTitleContent)).setText("周末的山路");
        ((EditText) editor.findViewById(R.id.etContent)).setText("一路都是桂花香");
        TestSupport.userPauses();
        editor.findViewById(R.id.nav_right_text_view).performClick();
        Store.Post post = published(editor, me, "周末的山路");
        assertEquals("rich_text", post.linkMode);
        assertTrue(post.text, post.text.contains("一路都是桂花香"));
    }

    @Test
    public void aRichTextPostWithAShortVideoIsPublished() throws IOException {
        TestSupport.backend();
        TestSupport.grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UserBean me = TestSupport.signIn("13800013102");
        File video = new File(app.getCacheDir(), "blink.mp4");
        byte[] clip = new byte[4096];
        // a camera's movie header for a 0.8 s clip: time scale 1000, duration 800
        ByteBuffer box = ByteBuffer.wrap(clip);
        box.putInt(0, 100);
        System.arraycopy("mvhd".getBytes(StandardCharsets.US_ASCII), 0, clip, 4, 4);
        box.putInt(20, 1000);
        box.putInt(24, 800);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(clip);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "800");
        PostEditRichTextActivity editor = openEditor();

        ((EditText) editor.findViewById(R.id.etTitleContent)).setText("一眨眼");
        TestSupport.userPauses();
        editor.findViewById(R.id.rich_video_tv).performClick();   // the toolbar's video
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = Shadows.shadowOf(editor);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals("the video picker opened", 92, picker.requestCode);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TestSupport.userPauses();
        editor.findViewById(R.id.nav_right_text_view).performClick();
        assertFalse("the post carries the video", published(editor, me, "一眨眼").videoUrl.isEmpty());
    }

    @Test
    public void aRichTextPostOpenedWithoutRulesIsPublished() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        UserBean me = TestSupport.signIn("13800013103");
        TestSupport.userPauses();
        RouterUtils.getInstance().launchRichEdit(null, null, null, null, "rich_text", null);
        Intent next = TestSupport.nextStarted();
        assertEquals(PostEditRichTextActivity.class.getName(), next.getComponent().getClassName());
        PostEditRichTextActivity editor = Robolectric.buildActivity(PostEditRichTextActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        ((EditText) editor.findViewById(R.id.etTitleContent)).setText("清晨的湖");
        ((EditText) editor.findViewById(R.id.etContent)).setText("薄雾还没散");
        TestSupport.userPauses();
        editor.findViewById(R.id.nav_right_text_view).performClick();
        assertTrue(published(editor, me, "清晨的湖").text.contains("薄雾还没散"));
    }

    @Test
    public void enterStartsANewParagraph() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        UserBean me = TestSupport.signIn("13800013107");
        PostEditRichTextActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.etTitleContent)).setText("两段话");
        EditText first = editor.findViewById(R.id.etContent);
        first.setText("上山看日出");
        first.setSelection(5);
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = editor.findViewById(R.id.rich_edit_recycler_view);
        ((EditText) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.etContent)).setText("下山吃早饭");
        TestSupport.userPauses();
        editor.findViewById(R.id.nav_right_text_view).performClick();
        String text = published(editor, me, "两段话").text;
        assertTrue(text, text.contains("上山看日出") && text.contains("下山吃早饭"));
    }

    @Test
    public void aRichTextPostForACircleWithoutCategoriesSaysItCannotGoThere() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        TestSupport.signIn("13800013104");
        PostEditRichTextActivity editor = openEditor();
        TestSupport.userPauses();
        editor.findViewById(R.id.instance).performClick();   // the header's circle
        CircleBean circle = new CircleBean();   // a circle the server lists without categories
        circle.setCircle_id(7);
        circle.setCircle_name("摄影圈");
        Shadows.shadowOf(editor).receiveResult(TestSupport.nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("INTENT_SLECT_DATA", circle));
        ((EditText) editor.findViewById(R.id.etTitleContent)).setText("雨后");
        ((EditText) editor.findViewById(R.id.etContent)).setText("楼下的积水");
        TestSupport.userPauses();
        int toasts = ShadowToast.shownToastCount();
        editor.findViewById(R.id.nav_right_text_view).performClick();
        TestSupport.waitUntil("the answer", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(editor.getString(R.string.toast_msg_post_jurisdiction), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoldRowStaysBoldInItsDraft() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        TestSupport.signIn("13800013105");
        PostEditRichTextActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.etTitleContent)).setText("要强调的草稿");
        ((EditText) editor.findViewById(R.id.etContent)).setText("这一句加粗");
        TestSupport.userPauses();
        editor.findViewById(R.id.rich_text_format_tv).performClick();
        TestSupport.userPauses();
        editor.findViewById(R.id.rich_text_bold_tv).performClick();
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.confirm_tv).performClick();   // keep the draft
        PostEditInfo[] draft = new PostEditInfo[1];
        TestSupport.waitUntil("the draft", () -> {
            for (PostEditInfo d : DaoProvider.getInstance().getPostEditInfoRepository().loadAll()) {
                if ("要强调的草稿".equals(d.title)) draft[0] = d;
            }
            return draft[0] != null;
        });

        TestSupport.userPauses();
        RouterUtils.getInstance().launchRichEdit(null, null, null, null, "rich_text", null, draft[0].createTime);
        PostEditRichTextActivity again = Robolectric.buildActivity(PostEditRichTextActivity.class, TestSupport.nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        EditText row = again.findViewById(R.id.etContent);
        assertEquals("这一句加粗", row.getText().toString());
        row.requestFocus();
        assertTrue("the bold box shows the row's style", ((CheckBox) again.findViewById(R.id.rich_text_bold_tv)).isChecked());
    }

    @Test
    public void aFriendChosenWhileTheRowIsScrolledAwayKeepsTheEditorOpen() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        TestSupport.signIn("13800013106");
        PostEditInfo draft = new PostEditInfo();   // a long draft: forty paragraphs
        draft.title = "长长的游记";
        draft.createTime = String.valueOf(System.currentTimeMillis());
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 40; i++) rows.append(i == 1 ? "[" : ",").append("{\"type\":0,\"content\":\"第").append(i).append("段\"}");
        draft.contentParseJson = rows.append("]").toString();
        DaoProvider.getInstance().getPostEditInfoRepository().save(draft);
        TestSupport.userPauses();
        RouterUtils.getInstance().launchRichEdit(null, null, null, null, "rich_text", null, draft.createTime);
        PostEditRichTextActivity editor = Robolectric.buildActivity(PostEditRichTextActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView list = editor.findViewById(R.id.rich_edit_recycler_view);
        list.scrollToPosition(40);   // read on to the last paragraphs
        ShadowLooper.idleMainLooper();
        assertNull("the first paragraph is off the screen", list.getLayoutManager().findViewByPosition(1));

        TestSupport.userPauses();
        editor.findViewById(R.id.rich_at_tv).performClick();   // @ a friend
        Shadows.shadowOf(editor).receiveResult(TestSupport.nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("type", 1).putExtra("linkUrl", "https://example.com/u/7").putExtra("nickName", "小林"));
        assertFalse(editor.isFinishing());
    }

    /** The publish screen's "more", then its rich-text action. */
    private static PostEditRichTextActivity openEditor() {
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
        return editor;
    }

    /** The editor hands the post to the upload service, which publishes it under its title. */
    private static Store.Post published(PostEditRichTextActivity editor, UserBean me, String title) {
        Intent[] upload = new Intent[1];
        TestSupport.waitUntil("the upload service started",
                () -> (upload[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(PostUploadSerVice.class.getName(), upload[0].getComponent().getClassName());
        assertTrue(editor.isFinishing());

        Robolectric.buildService(PostUploadSerVice.class, upload[0]).create().startCommand(0, 1);
        Store store = StandInBackend.store();
        Store.Post[] post = new Store.Post[1];
        TestSupport.waitUntil("the published post", () -> {
            synchronized (store) {
                for (Store.Post p : store.posts.values()) {
                    if (p.uid == me.getId() && title.equals(p.title)) post[0] = p;
                }
                return post[0] != null;
            }
        });
        return post[0];
    }
}
