package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 20: a circle's group chat, entered from the circle page through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleGroupChatTest {

    @Test
    public void memberEntersTheCirclesGroupChat() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800200001");
        UserSession.saveUserToken(me.getToken());   // the IM token the log-in stores (job 4)
        Store.Circle c = CirclePageTest.circle("聊天圈", "0");
        c.groupId = "77001";
        CircleManageTest.member(c, me.getId(), "3");
        NewCircleActivity a = CirclePageTest.open(c.id);
        View chat = a.findViewById(R.id.rlChat);
        TestSupport.waitUntil("chat entry", () -> chat.getVisibility() == View.VISIBLE);
        TestSupport.userPauses();
        chat.performClick();
        Intent session = TestSupport.nextStarted();
        assertTrue(session.getComponent().getClassName().endsWith("TeamMessageActivity"));
        assertTrue(session.getExtras().toString().contains("77001"));
    }

    @Test
    public void aNonMemberIsAskedToJoinFirst() {
        TestSupport.backend();
        TestSupport.signIn("13800200002");
        Store.Circle c = CirclePageTest.circle("外人圈", "0");
        c.groupId = "77002";
        NewCircleActivity a = CirclePageTest.open(c.id);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlChat).getVisibility());
        TestSupport.userPauses();
        a.findViewById(R.id.rlChat).performClick();
        assertEquals("请先加入圈子", ShadowToast.getTextOfLatestToast());
    }
}
