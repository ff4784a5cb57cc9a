package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.widget.CheckBox;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.firstlaunch.activity.HobbyActivity;
import cn.net.vellazo.portal.module.firstlaunch.activity.SexSelectActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: first launch, the sex step (-> hobbies). */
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
    public void skippingOpensTheHobbiesWithoutStoringASex() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900000102");
        SexSelectActivity a = FollowsAndCirclesTest.open(SexSelectActivity.class, () -> RouterUtils.getInstance().gotoSex(null));
        a.findViewById(R.id.skipTV).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's shared click debounce re-arm
        assertEquals(HobbyActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", StandInBackend.store().users.get(me.getId()).sex);
    }
}
