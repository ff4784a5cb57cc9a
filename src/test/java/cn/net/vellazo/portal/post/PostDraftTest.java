package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.dao.DaoMaster;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.PostEditInfoDao;
import cn.net.vellazo.portal.dao.access.DaoManager;
import cn.net.vellazo.portal.module.post.edit.PostEditDraftActivity;
import cn.net.vellazo.portal.module.publish.PublishActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.login.activity.BindPhoneNewActivity;

import java.util.List;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** A post left unfinished is kept as a draft, listed in the drafts box and reopened. */
@RunWith(RobolectricTestRunner.class)
public class PostDraftTest {

    /** Types a post and leaves the publish screen keeping it ("保留"). */
    private static PublishActivity leaveWithDraft(String title, String content) {
        PublishActivity publish = PostPublishTest.openPublish();
        ((EditText) publish.findViewById(R.id.publish_title_et)).setText(title);
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText(content);
        publish.onBackPressed();
        PopupWindow ask = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the keep-draft question", ask);
        ask.getContentView().findViewById(R.id.confirm_tv).performClick();
        assertTrue(publish.isFinishing());
        return publish;
    }

    /** The app's draft table read through a session opened again (no cached entities: what the database holds). */
    private static PostEditInfoDao draftsInANewSession() {
        DaoMaster master = DaoManager.getInstance(RuntimeEnvironment.getApplication()).getDaoMaster();
        return master.newSession(IdentityScopeType.None).getPostEditInfoDao();
    }

    /** Opens the drafts box from the given screen, as "my content" does, and taps the draft with that title. */
    private static Intent tapDraftInTheDraftsBox(android.app.Activity from, String title) {
        TestSupport.userPauses();
        RouterUtils.getInstance().launchPostDraft(from);
        Intent next = TestSupport.nextStarted();
        PostEditDraftActivity drafts = Robolectric.buildActivity(PostEditDraftActivity.class, next).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            PostEditInfo d = (PostEditInfo) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(i);
            if (title.equals(d.title)) row = i;
        }
        assertTrue("the draft is listed", row >= 0);
        list.scrollToPosition(row);
        list.layout(0, 0, 1000, 2000);
        TestSupport.userPauses();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return TestSupport.nextStarted();
    }

    @Test
    public void aKeptDraftIsStoredListedAndReopened() {
        TestSupport.backend();
        TestSupport.signIn("13800014001");
        UserSession.saveUserPhone("13800014001");   // as the log-in leaves a user with a phone (LoginHelper)
        PublishActivity publish = leaveWithDraft("未写完的游记", "第一天到了大理");

        List<PostEditInfo> stored = draftsInANewSession().queryBuilder()
                .where(PostEditInfoDao.Properties.Title.eq("未写完的游记")).list();
        assertEquals(1, stored.size());
        assertEquals("第一天到了大理", stored.get(0).content);

        Intent reopen = tapDraftInTheDraftsBox(publish, "未写完的游记");
        assertEquals(PublishActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(stored.get(0).createTime, reopen.getStringExtra("createTime"));
        PublishActivity again = Robolectric.buildActivity(PublishActivity.class, reopen).setup().get();
        assertEquals("未写完的游记", ((EditText) again.findViewById(R.id.publish_title_et)).getText().toString());
        assertEquals("第一天到了大理", ((EditText) again.findViewById(R.id.publish_content_et)).getText().toString());
    }

    @Test
    public void leavingWithoutKeepingSavesNothing() {
        TestSupport.backend();
        TestSupport.signIn("13800014002");
        PublishActivity publish = PostPublishTest.openPublish();
        ((EditText) publish.findViewById(R.id.publish_title_et)).setText("不要了");
        publish.onBackPressed();
        PopupWindow ask = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.cancel_tv).performClick();
        assertTrue(publish.isFinishing());
        assertEquals(0, draftsInANewSession().queryBuilder()
                .where(PostEditInfoDao.Properties.Title.eq("不要了")).count());
    }

    @Test
    public void aDraftCannotBeReopenedForPublishingWithoutABoundPhone() {
        TestSupport.backend();
        TestSupport.signIn("13800014003");
        UserSession.saveUserPhone("");   // as the log-in leaves a user who has no phone
        PublishActivity publish = leaveWithDraft("没绑手机的草稿", "还没绑手机");
        Intent next = tapDraftInTheDraftsBox(publish, "没绑手机的草稿");
        assertEquals(BindPhoneNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDraftDeletedInTheDraftsBoxIsGoneFromTheDatabase() {
        TestSupport.backend();
        TestSupport.signIn("13800014004");
        PublishActivity publish = leaveWithDraft("要删掉的草稿", "写错了");
        TestSupport.userPauses();
        RouterUtils.getInstance().launchPostDraft(publish);
        PostEditDraftActivity drafts = Robolectric.buildActivity(PostEditDraftActivity.class,
                TestSupport.nextStarted()).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int rows = list.getAdapter().getItemCount();
        int row = -1;
        for (int i = 0; i < rows; i++) {
            PostEditInfo d = (PostEditInfo) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(i);
            if ("要删掉的草稿".equals(d.title)) row = i;
        }
        assertTrue("the draft is listed", row >= 0);
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the delete question", ask.isShowing());
        ask.findViewById(R.id.btn_positive).performClick();
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertEquals(0, draftsInANewSession().queryBuilder()
                .where(PostEditInfoDao.Properties.Title.eq("要删掉的草稿")).count());
    }
}
