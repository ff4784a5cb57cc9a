package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.ALittleInfomationActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.CommentActivity;
import cn.net.vellazo.portal.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.portal.module.circle.activity.PhotoTextDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.VideoDetailActivity;
import cn.net.vellazo.portal.utils.CommentImageUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.video.CustomVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Read a post (RouterUtils -> ARouter -> detail screen -> thread/detail). */
@RunWith(RobolectricTestRunner.class)
public class PostReadTest {

    /** A post by a fresh author, stored as publishing leaves it. */
    static Store.Post storePost(String title, String text) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.User author = store.newUser("139" + (10000000 + store.nextId()));
            Store.Post p = new Store.Post();
            p.tid = store.nextId();
            p.uid = author.id;
            p.title = title;
            p.content = "<p>" + text + "</p>";
            p.text = text;
            store.posts.put(p.tid, p);
            return p;
        }
    }

    /** A reply under the post by its author. */
    static void reply(Store.Post p, String text) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Reply x = new Store.Reply();
            x.pid = store.nextId();
            x.tid = p.tid;
            x.uid = p.uid;
            x.content = text;
            p.replies.add(x);
            store.replies.put(x.pid, x);
        }
    }

    /** Opens the post in the reader of another kind the way the app does, once the post has loaded. */
    static <T extends Activity> T openReader(Class<T> type, Store.Post p) {
        TestSupport.userPauses();
        if (type == RichTextDetailActivity.class) {
            RouterUtils.getInstance().gotoRichTextDetailPage((int) p.tid, false, false);
        } else if (type == PhotoTextDetailActivity.class) {
            RouterUtils.getInstance().gotoPhotoTextDetailPage((int) p.tid, false, false);
        } else {
            RouterUtils.getInstance().intentPage("/app/a_little_infomation?tid=" + p.tid);   // a url the server sends
        }
        Intent next = TestSupport.nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T reader = Robolectric.buildActivity(type, next).setup().get();
        TextView count = reader.findViewById(R.id.tv_reply_count);
        TestSupport.waitUntil("the post", () -> count.getText().length() > 0);
        return reader;
    }

    /** Opens the post detail the way the feeds do and returns the screen. */
    static CircleDetailActivity openDetail(long tid) {
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleDetail((int) tid);
        Intent next = TestSupport.nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CircleDetailActivity.class, next).setup().get();
    }

    @Test
    public void routerOpensThePostAndShowsItsTitleAndText() {
        TestSupport.backend();
        TestSupport.signIn("13800011001");
        Store.Post p = storePost("周末去哪儿", "去海边看日出");
        Activity detail = openDetail(p.tid);
        TextView title = detail.findViewById(R.id.tv_content_title);
        TestSupport.waitUntil("the post title", () -> "周末去哪儿".contentEquals(title.getText()));
        TextView body = detail.findViewById(R.id.html_text_view);
        assertTrue(body.getText().toString().contains("去海边看日出"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_content_delete).getVisibility());
    }

    @Test
    public void aPostLinkWithoutANumberOpensTheRoutedPost() {
        TestSupport.backend();
        Store.Post p = storePost("山间小路", "雨后的石阶");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleDetail((int) p.tid);
        Intent link = TestSupport.nextStarted().setData(android.net.Uri.parse("scheme://mainHost/circleDetail?url=abc"));
        Activity detail = Robolectric.buildActivity(CircleDetailActivity.class, link).setup().get();
        TextView title = detail.findViewById(R.id.tv_content_title);
        TestSupport.waitUntil("the post title", () -> "山间小路".contentEquals(title.getText()));
    }

    @Test
    public void aVideoPostAndAOnePicturePostShowTheirPictureInTheDetail() {
        TestSupport.backend();
        TestSupport.signIn("13800011006");
        Store.Post video = storePost("一段视频的帖子", "看看");
        Store.Post picture = storePost("一张图的帖子", "只有一张");
        synchronized (StandInBackend.store()) {
            video.videoUrl = "http://127.0.0.1/none.mp4";
            Store.Image i = new Store.Image();
            i.url = i.thumb = "http://127.0.0.1/none.jpg";
            picture.images.add(i);
        }
        for (Store.Post p : new Store.Post[]{video, picture}) {
            Activity detail = openDetail(p.tid);
            TextView title = detail.findViewById(R.id.tv_content_title);
            TestSupport.waitUntil("the post title", () -> p.title.contentEquals(title.getText()));
            assertTrue(detail.findViewById(R.id.video_view).isShown());
        }
    }

    @Test
    public void aPostsTwoStillPicturesShowInItsGridWithoutAGifBadge() {
        TestSupport.backend();
        TestSupport.signIn("13800011007");
        Store.Post p = storePost("两张图的帖子", "看图");
        synchronized (StandInBackend.store()) {
            for (int k = 0; k < 2; k++) {
                Store.Image i = new Store.Image();
                i.url = i.thumb = "http://127.0.0.1/none" + k + ".png";
                p.images.add(i);
            }
        }
        Activity detail = openDetail(p.tid);
        ViewGroup grid = detail.findViewById(R.id.nine_image_layout);
        TestSupport.waitUntil("the two pictures", () -> grid.getChildCount() == 2);
        for (int k = 0; k < 2; k++) {
            assertEquals("the badge a PNG carries (1 is GIF)", 0, (int) ReflectionHelpers.getField(grid.getChildAt(k), "imageType"));
        }
    }

    @Test
    public void aPostInACirclesTwoColumnListOpensOnATap() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800011007");
        Store.Post p = PostModerationTest.postInCircle(me.getId(), "3", "TC07");
        View cell = PostModerationTest.firstRow(PostModerationTest.openCirclePosts(p.circleId));
        assertEquals(p.title, ((TextView) cell.findViewById(R.id.tv_video_title)).getText().toString());
        TestSupport.userPauses();
        cell.performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(p.tid, next.getIntExtra("circle_detail_id", 0));
    }

    @Test
    public void aPostThatDoesNotExistShowsTheDeletedState() {
        TestSupport.backend();
        Activity detail = openDetail(987654321L);
        View deleted = detail.findViewById(R.id.rl_content_delete);
        TestSupport.waitUntil("the not-found state", () -> deleted.getVisibility() == View.VISIBLE);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLongArticleOpensInTheRichTextReader() {
        String base = TestSupport.backend();
        TestSupport.signIn("13800011003");
        Store.Post p = storePost("长文：我的装机清单", "CPU 主板 内存");
        synchronized (StandInBackend.store()) {
            p.linkMode = "rich_text";
            p.content = "[{\"type\":0,\"content\":\"[h2]CPU 主板 内存[/h2]\"},"
                    + "{\"type\":1,\"att_url\":\"" + base + "files/1.jpg\",\"image_url\":\"" + base + "files/1.jpg\"}]";
        }
        reply(p, "清单很实用");
        Activity reader = openReader(RichTextDetailActivity.class, p);
        TextView title = reader.findViewById(R.id.tv_name_title);
        TestSupport.waitUntil("the article title", () -> "长文：我的装机清单".contentEquals(title.getText()));
        TextView author = reader.findViewById(R.id.tv_user_name);
        assertEquals(StandInBackend.store().users.get(p.uid).nickName, author.getText().toString());
        assertTrue(TestSupport.onScreen(title) && TestSupport.onScreen(author));
        RecyclerView body = reader.findViewById(R.id.rich_text_recycler_view);
        TestSupport.waitUntil("the text and the image", () -> body.getAdapter().getItemCount() == 2);
        body.measure(0, 0);
        body.layout(0, 0, 720, 1280);
        TextView text = body.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent);
        assertEquals("CPU 主板 内存", text.getText().toString());
        View picture = body.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("the picture shows no field to type in", View.GONE, picture.findViewById(R.id.content).getVisibility());
        RecyclerView replies = reader.findViewById(R.id.recycler_view);
        TestSupport.waitUntil("the reply", () -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.onScreen(reader.findViewById(R.id.ll_post_reply)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTapOnAnArticlesSecondPictureOpensTheViewerOnIt() {
        String base = TestSupport.backend();
        TestSupport.signIn("13800011009");
        Store.Post p = storePost("长文：两张图", "先看图");
        synchronized (StandInBackend.store()) {
            p.linkMode = "rich_text";
            p.content = "[{\"type\":0,\"content\":\"先看图\"},"
                    + "{\"type\":1,\"att_url\":\"" + base + "files/1.jpg\",\"image_url\":\"" + base + "files/1.jpg\"},"
                    + "{\"type\":1,\"att_url\":\"" + base + "files/2.jpg\",\"image_url\":\"" + base + "files/2.jpg\"}]";
        }
        Activity reader = openReader(RichTextDetailActivity.class, p);
        RecyclerView body = reader.findViewById(R.id.rich_text_recycler_view);
        TestSupport.waitUntil("the text and both pictures", () -> body.getAdapter().getItemCount() == 3);
        body.measure(0, 0);
        body.layout(0, 0, 720, 1280);
        TestSupport.userPauses();
        body.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent viewer = TestSupport.nextStarted();
        assertEquals(DownLoadImgActivity.class.getName(), viewer.getComponent().getClassName());
        ImagesBean images = viewer.getParcelableExtra("imagesBean");
        assertEquals(base + "files/2.jpg", images.getPhotos().get(images.getIndex()));
    }

    @Test
    public void aTapOnACommentsPictureAfterItsVideoOpensTheViewerOnIt() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(page);
        page.setContentView(grid);
        java.util.List<UploadFileBean> files = new java.util.ArrayList<>();
        for (int k = 0; k < 3; k++) {
            UploadFileBean f = new UploadFileBean();
            f.setFile_type(k == 0 ? 2 : 1);
            f.setImage_url("http://127.0.0.1/" + k + ".png");
            files.add(f);
        }
        CommentImageUtils.setCommentImageList(page, grid, files, 0);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_photo).performClick();
        ImagesBean images = TestSupport.nextStarted().getParcelableExtra("imagesBean");
        assertEquals("http://127.0.0.1/2.png", images.getPhotos().get(images.getIndex()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void photoTextAndLittleInformationPostsOpenInTheirReaders() {
        TestSupport.backend();
        TestSupport.signIn("13800011008");
        Store.Post photo = storePost("图文：江边骑行", "四十公里");
        Store.Post little = storePost("一则资讯", "新品发布");
        synchronized (StandInBackend.store()) {
            photo.linkMode = "long_text";
        }
        for (Store.Post p : new Store.Post[]{photo, little}) reply(p, "风景真好");

        Activity reader = openReader(PhotoTextDetailActivity.class, photo);
        TextView author = reader.findViewById(R.id.tv_user_name);
        assertEquals(StandInBackend.store().users.get(photo.uid).nickName, author.getText().toString());
        assertTrue(TestSupport.onScreen(reader.findViewById(R.id.tv_name_title)) && TestSupport.onScreen(author));
        FrameLayout page = reader.findViewById(R.id.fl_web_view);
        TestSupport.waitUntil("the article page", () -> page.getChildCount() == 1
                && Shadows.shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<html>") && html.contains("<body><p>四十公里</p></body>"));
        RecyclerView replies = reader.findViewById(R.id.rv_content_reply);
        TestSupport.waitUntil("the reply", () -> replies.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.onScreen(reader.findViewById(R.id.ll_post_reply)));

        reader = openReader(ALittleInfomationActivity.class, little);
        assertEquals("the post's page", 1, ((ViewGroup) reader.findViewById(R.id.fl_web_view)).getChildCount());
        RecyclerView rows = reader.findViewById(R.id.recyclerView);
        TestSupport.waitUntil("the reply", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.onScreen(reader.findViewById(R.id.editPanelReplyET)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhotoTextPostsPageOpensItsPicturesButNoOtherScreen() throws Exception {
        String base = TestSupport.backend();
        TestSupport.signIn("13800011011");
        Store.Post p = storePost("图文：湖边", "看图");
        synchronized (StandInBackend.store()) {
            p.linkMode = "long_text";
        }
        FrameLayout page = openReader(PhotoTextDetailActivity.class, p).findViewById(R.id.fl_web_view);
        TestSupport.waitUntil("the article page", () -> page.getChildCount() == 1
                && Shadows.shadowOf((WebView) page.getChildAt(0)).getJavascriptInterface("Android") != null);
        Object bridge = Shadows.shadowOf((WebView) page.getChildAt(0)).getJavascriptInterface("Android");
        java.lang.reflect.Method process = bridge.getClass().getMethod("performProcess", String.class);
        process.invoke(bridge, "{\"method\":\"gotoPage\",\"data\":{\"page\":\"qrCode\",\"url\":\"https://m.example.invalid/\"}}");
        assertNull("the post opens no web page", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        process.invoke(bridge, "{\"method\":\"photoBrowser:\",\"data\":{\"photos\":[\"" + base + "files/1.jpg\"],\"index\":0}}");
        assertEquals(DownLoadImgActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void closingThePhotoTextReaderDestroysItsPage() {
        TestSupport.backend();
        TestSupport.signIn("13800011010");
        Store.Post p = storePost("图文：山间小路", "二十公里");
        synchronized (StandInBackend.store()) {
            p.linkMode = "long_text";
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoPhotoTextDetailPage((int) p.tid, false, false);
        org.robolectric.android.controller.ActivityController<PhotoTextDetailActivity> reader =
                Robolectric.buildActivity(PhotoTextDetailActivity.class, TestSupport.nextStarted()).setup();
        FrameLayout page = reader.get().findViewById(R.id.fl_web_view);
        TestSupport.waitUntil("the article page", () -> page.getChildCount() == 1);
        WebView web = (WebView) page.getChildAt(0);
        reader.pause().stop().destroy();
        assertTrue("the page the reader made is destroyed with it", Shadows.shadowOf(web).wasDestroyCalled());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCommentPageListsThePostsComments() {
        TestSupport.backend();
        TestSupport.signIn("13800011004");
        Store.Post p = storePost("评论区", "说说看");
        reply(p, "第一条");
        reply(p, "第二条");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCommmentPage((int) p.tid, 2, false);
        Intent next = TestSupport.nextStarted();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        Activity comments = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycleView);
        TestSupport.waitUntil("both comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // the comments take the page; the reply bar under them says what it is for
        TextView bar = comments.findViewById(R.id.tv_input_place);
        assertTrue(TestSupport.onScreen(list) && TestSupport.onScreen(bar) && bar.getText().length() > 0);
    }

    @Test
    public void aVideoPostOpensInTheVideoReader() throws Exception {
        String base = TestSupport.backend();
        TestSupport.signIn("13800011005");
        Store.Post p = storePost("一段小视频", "看看");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(72, 128, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        synchronized (StandInBackend.store()) {
            p.videoUrl = "http://127.0.0.1/none.mp4";
            p.videoWidth = 720;
            p.videoHeight = 1280;
            Store.Attachment still = new Store.Attachment();   // the video's cover, as publishing leaves it
            still.aid = StandInBackend.store().nextId();
            still.data = png.toByteArray();
            still.contentType = "image/png";
            StandInBackend.store().attachments.put(still.aid, still);
            p.videoThumb = base + "files/" + still.aid + ".png";
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoVideoDetailPage((int) p.tid);
        Intent next = TestSupport.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity reader = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
        RecyclerView videos = reader.findViewById(R.id.video_recycler_view);
        // the reader goes on to the next video (next_tid) as well
        TestSupport.waitUntil("the video", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() >= 1);
        // the page holds the player the reader starts (without it the reader closes itself)
        videos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 720, 1280);
        assertNotNull(videos.getChildAt(0).findViewById(R.id.ijk_video_view));
        assertEquals(1280, videos.getChildAt(0).getHeight());
        CustomVideoPlayer player = videos.getChildAt(0).findViewById(R.id.ijk_video_view);
        TestSupport.waitUntil("the cover in the picture's shape", () -> player.coverImage.getLayoutParams().height > 0
                && player.coverImage.getLayoutParams().height == player.coverImage.getLayoutParams().width * 128 / 72);
    }
}
