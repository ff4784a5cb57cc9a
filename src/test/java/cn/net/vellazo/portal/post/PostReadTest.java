package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.CommentActivity;
import cn.net.vellazo.portal.module.circle.activity.PhotoTextDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.VideoDetailActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 11: read a post (RouterUtils -> ARouter -> detail screen -> thread/detail). */
@RunWith(RobolectricTestRunner.class)
public class PostReadTest {

    /** A post by a fresh author, stored as the publish job leaves it. */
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
    public void aLongArticleOpensInTheRichTextReader() {
        String base = TestSupport.backend();
        TestSupport.signIn("13800011003");
        Store.Post p = storePost("长文：我的装机清单", "CPU 主板 内存");
        synchronized (StandInBackend.store()) {
            p.linkMode = "rich_text";
            p.content = "[{\"type\":0,\"content\":\"[h2]CPU 主板 内存[/h2]\"},"
                    + "{\"type\":1,\"att_url\":\"" + base + "files/1.jpg\",\"image_url\":\"" + base + "files/1.jpg\"}]";
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoRichTextDetailPage((int) p.tid, false, false);
        Intent next = TestSupport.nextStarted();
        assertEquals(RichTextDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity reader = Robolectric.buildActivity(RichTextDetailActivity.class, next).setup().get();
        TextView title = reader.findViewById(R.id.tv_name_title);
        TestSupport.waitUntil("the article title", () -> "长文：我的装机清单".contentEquals(title.getText()));
        RecyclerView body = reader.findViewById(R.id.rich_text_recycler_view);
        TestSupport.waitUntil("the text and the image", () -> body.getAdapter().getItemCount() == 2);
        body.measure(0, 0);
        body.layout(0, 0, 720, 1280);
        TextView text = body.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent);
        assertEquals("CPU 主板 内存", text.getText().toString());
    }

    @Test
    public void anHtmlArticleOpensInThePhotoTextReaderInTheSitesPage() {
        TestSupport.backend();
        Store.Post p = storePost("图文：一日游", "清晨出发");
        synchronized (StandInBackend.store()) {
            p.linkMode = "long_text";
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoPhotoTextDetailPage((int) p.tid, false, false);
        Intent next = TestSupport.nextStarted();
        assertEquals(PhotoTextDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity reader = Robolectric.buildActivity(PhotoTextDetailActivity.class, next).setup().get();
        FrameLayout page = reader.findViewById(R.id.fl_web_view);
        TestSupport.waitUntil("the article page", () -> page.getChildCount() > 0
                && Shadows.shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<html>") && html.contains("<body><p>清晨出发</p></body>"));
    }

    @Test
    public void theCommentPageListsThePostsComments() {
        TestSupport.backend();
        TestSupport.signIn("13800011004");
        Store.Post p = storePost("评论区", "说说看");
        Store store = StandInBackend.store();
        synchronized (store) {
            for (String text : new String[]{"第一条", "第二条"}) {
                Store.Reply x = new Store.Reply();
                x.pid = store.nextId();
                x.tid = p.tid;
                x.uid = p.uid;
                x.content = text;
                p.replies.add(x);
                store.replies.put(x.pid, x);
            }
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCommmentPage((int) p.tid, 2, false);
        Intent next = TestSupport.nextStarted();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        Activity comments = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycleView);
        TestSupport.waitUntil("both comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aVideoPostOpensInTheVideoReader() {
        TestSupport.backend();
        TestSupport.signIn("13800011005");
        Store.Post p = storePost("一段小视频", "看看");
        synchronized (StandInBackend.store()) {
            p.videoUrl = "http://127.0.0.1/none.mp4";
            p.videoWidth = 720;
            p.videoHeight = 1280;
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoVideoDetailPage((int) p.tid);
        Intent next = TestSupport.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity reader = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
        RecyclerView videos = reader.findViewById(R.id.video_recycler_view);
        // the reader goes on to the next video (next_tid) as well
        TestSupport.waitUntil("the video", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() >= 1);
    }
}
