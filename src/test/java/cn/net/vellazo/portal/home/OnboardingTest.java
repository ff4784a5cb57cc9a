package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.login.activity.LoginNewActivity;
import cn.net.vellazo.portal.module.firstlaunch.activity.CircleSelectActivity;
import cn.net.vellazo.portal.module.firstlaunch.activity.HobbyActivity;
import cn.net.vellazo.portal.module.firstlaunch.activity.SexSelectActivity;
import cn.net.vellazo.portal.reserved.Reserved4Activity;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Onboarding, the sex step (-> hobbies) and the hobbies the log-in screen's skip opens (-> circles). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void pickingASexStoresItAndOpensTheHobbies() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900000101");
        SexSelectActivity a = FollowsAndCirclesTest.open(SexSelectActivity.class, () -> RouterUtils.getInstance().gotoSex(null));
        assertFalse("finish needs a choice", a.findViewById(R.id.finishBtn).isEnabled());
        ((CheckBox) a.findViewById(R.id.womanCheckbox)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.manCheckbox)).setChecked(true);
        assertFalse("one choice at a time", ((CheckBox) a.findViewById(R.id.womanCheckbox)).isChecked());
        a.findViewById(R.id.finishBtn).performClick();
        TestSupport.waitUntil("hobbies", () -> a.isFinishing());
        assertEquals(HobbyActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", StandInBackend.store().users.get(me.getId()).sex);
    }

    @Test
    public void skippingTheLogInOpensTheHobbiesFromTheCircleLabelsAndThenTheirCircles() {
        TestSupport.backend();
        LoginNewActivity login = FollowsAndCirclesTest.open(LoginNewActivity.class, () -> RouterUtils.getInstance().launchLogin());
        HobbyActivity hobby = FollowsAndCirclesTest.open(HobbyActivity.class, () -> login.findViewById(R.id.bt_skip).performClick());
        RecyclerView labels = hobby.findViewById(R.id.middleRV);
        // the labels are the categories of the operator's official circles, which a fresh store holds
        TestSupport.waitUntil("the labels", () -> HomeFeedTest.shows(labels, "玩机") && HomeFeedTest.shows(labels, "游戏"));
        row(labels, "玩机").performClick();
        row(labels, "游戏").performClick();
        TextView finish = hobby.findViewById(R.id.selectFinishTV);
        assertEquals("我选好了", finish.getText().toString());

        CircleSelectActivity circles = FollowsAndCirclesTest.open(CircleSelectActivity.class, finish::performClick);
        RecyclerView list = circles.findViewById(R.id.middleRV);
        String[] picked = {"玩机交流", "手机摄影", "手游天地", "主机玩家"};
        TestSupport.waitUntil("the circles", () -> HomeFeedTest.shows(list, picked[0]) && HomeFeedTest.shows(list, picked[3]));
        assertFalse(HomeFeedTest.shows(list, "美食分享"));
        for (String name : picked) row(list, name).findViewById(R.id.imageView1).performClick();
        TextView start = circles.findViewById(R.id.selectFinishTV);
        assertEquals("定制首页", start.getText().toString());
        FollowsAndCirclesTest.open(Reserved4Activity.class, start::performClick);
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeFeedTest.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void skippingOpensTheHobbiesWithoutStoringASex() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900000102");
        SexSelectActivity a = FollowsAndCirclesTest.open(SexSelectActivity.class, () -> RouterUtils.getInstance().gotoSex(null));
        a.findViewById(R.id.skipTV).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's shared click debounce re-arm
        assertEquals(HobbyActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", StandInBackend.store().users.get(me.getId()).sex);
    }

    /** The shown dialog whose text starts with the given one. */
    private static Dialog dialog(String text) {
        Dialog[] found = new Dialog[1];
        TestSupport.waitUntil("the dialog " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.tv_content);
                if (d.isShowing() && content != null && content.getText().toString().startsWith(text)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theFirstLaunchAsksForConsentToThePrivacyNoticeTheServerHolds() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        Store store = StandInBackend.store();
        HomeFeedTest.openMain();
        TestSupport.userPauses();
        dialog(store.privacyTip1).findViewById(R.id.btn_negative).performClick();
        TestSupport.userPauses();
        dialog(store.privacyTip2).findViewById(R.id.btn_positive).performClick();
        assertEquals("true", ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_PRIVATE_TIP));
    }
}
