package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.post.activity.MediaShootActivity;
import cn.net.vellazo.portal.module.publish.PublishActivity;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

/** Publish a post with one video through the publish screen and the background upload service. */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishTest {

    @Test
    public void aPostWithAVideoIsUploadedAndPublished() throws IOException {
        TestSupport.backend();
        TestSupport.grantPermissions();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        UserBean me = TestSupport.signIn("13800013101");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] clip = new byte[4096];
        // the movie header (mvhd) and track header (tkhd) a camera writes for a 65.4 s 640x360 video: its length and
        // frame size are all the server reads
        ByteBuffer box = ByteBuffer.wrap(clip);
        box.putInt(0, 100);
        System.arraycopy("mvhd".getBytes(StandardCharsets.US_ASCII), 0, clip, 4, 4);
        box.putInt(20, 1000);    // time scale: units a second
        box.putInt(24, 65400);   // duration in those units
        box.putInt(100, 92);
        System.arraycopy("tkhd".getBytes(StandardCharsets.US_ASCII), 0, clip, 104, 4);
        box.putInt(148, 0x10000);   // the matrix turns nothing
        box.putInt(184, 640 << 16);
        box.putInt(188, 360 << 16);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(clip);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65400");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");

        PublishActivity publish = PostPublishTest.openPublish();
        ((EditText) publish.findViewById(R.id.publish_title_et)).setText("海边一分钟");
        TestSupport.userPauses();
        publish.findViewById(R.id.publish_video_ll).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = Shadows.shadowOf(publish);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("the video picker opened", picker);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals("01:05", ((TextView) publish.findViewById(R.id.publish_video_duration_tv)).getText().toString());
        assertEquals(View.VISIBLE, publish.findViewById(R.id.publish_video_rl).getVisibility());

        TestSupport.userPauses();
        publish.findViewById(R.id.nav_right_text_view).performClick();
        Intent upload = shadow.getNextStartedService();
        assertNotNull("the upload service was started", upload);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        Store store = StandInBackend.store();
        TestSupport.waitUntil("the published video post", () -> {
            synchronized (store) {
                for (Store.Post p : store.posts.values()) {
                    if (p.uid == me.getId() && "海边一分钟".equals(p.title)) return true;
                }
                return false;
            }
        });
        synchronized (store) {
            Store.Post post = null;
            for (Store.Post p : store.posts.values()) if (p.uid == me.getId()) post = p;
            assertTrue(post.images.isEmpty());
            assertTrue("the stored video: " + post.videoUrl, post.videoUrl.endsWith(".mp4"));
            assertEquals(4096, store.attachments.get(Long.parseLong(
                    post.videoUrl.replaceAll(".*/files/(\\d+)\\.mp4$", "$1"))).data.length);
            assertEquals(640, post.videoWidth);
            assertEquals(360, post.videoHeight);
            assertEquals("its length in seconds", "65", post.videoTime);
            Store.Attachment still = store.attachments.get(Long.parseLong(post.videoThumb.replaceAll(".*/files/(\\d+)\\.jpg$", "$1")));
            assertEquals("image/png", still.contentType);
            assertEquals("a still of the video's shape", 320 * 180, still.width * still.height);
        }
    }

    @Test
    public void leavingTheShootScreenReleasesTheCamera() {
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/shoot?type=2");   // a url the server sends
        Intent next = TestSupport.nextStarted();
        assertEquals(MediaShootActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<MediaShootActivity> shoot =
                Robolectric.buildActivity(MediaShootActivity.class, next).setup();
        SurfaceView preview = shoot.get().findViewById(R.id.surface_view);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback c : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, 0, 720, 1280);
        }
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(
                shoot.get().findViewById(R.id.cameraVideoView), "cameraController"), "camera");
        assertNotNull("the camera opens on the preview", camera);
        shoot.pause().stop();
        for (SurfaceHolder.Callback c : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceDestroyed(holder);
        }
        assertTrue("another app can have the camera", Shadows.shadowOf(camera).isReleased());
    }
}
