package cn.net.vellazo.portal.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.module.mine.activity.MineMyPhoneTypeActivity;
import cn.net.vellazo.portal.module.mine.activity.MineUserMessageActivity;
import cn.net.vellazo.portal.module.mine.activity.SettingActivity;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 29: a new avatar from my profile (album pick, system crop, upload, saved on the backend), and the "my phone"
 * page (reached by a server link) showing the phone model the backend has for me.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    /** A picture file as the album or the crop app leaves it. */
    private static void picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(181, 180, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    @Test
    public void aPickedAndCroppedPictureBecomesMyAvatar() throws Exception {
        TestSupport.backend();
        TestSupport.grantPermissions();
        TestSupport.signIn("13900031301");
        Store.User me = StandInBackend.store().userByPhone("13900031301");
        PersonalCenterBean profile = JsonUtils.fromJson("{\"id\":\"" + me.id + "\",\"nickName\":\"" + me.nickName
                + "\",\"registTime\":\"" + me.registTime + "\",\"sex\":\"0\"}", PersonalCenterBean.class);
        TestSupport.userPauses();
        RouterUtils.getInstance().goSetting(profile);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                LoginTest.nextScreen(SettingActivity.class)).setup().get();
        TestSupport.userPauses();
        LoginTest.click(settings, R.id.btn_iv_edit_profile);
        MineUserMessageActivity screen = Robolectric.buildActivity(MineUserMessageActivity.class,
                LoginTest.nextScreen(MineUserMessageActivity.class)).setup().get();

        TestSupport.userPauses();
        LoginTest.click(screen, R.id.avatar_row);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.btn_pick_photo).performClick();

        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(screen.getCacheDir(), "album/picked.png");
        picture(picked);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(cropped.getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        TestSupport.waitUntil("the new avatar kept", () -> {
            synchronized (StandInBackend.store()) {
                return me.portrait.startsWith("http") && StandInBackend.store().attachments.size() > 0;
            }
        });
        TestSupport.waitUntil("the app's copy of it", () -> me.portrait.equals(Cfsp.getInstance().getString("userHeadImageNew")));
    }

    @Test
    public void myPhonePageShowsMyPhoneModel() {
        TestSupport.backend();
        TestSupport.signIn("13900031302");
        synchronized (StandInBackend.store()) {
            StandInBackend.store().userByPhone("13900031302").phoneModel = "机友 X9";
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/my_phone_type");
        MineMyPhoneTypeActivity page = Robolectric.buildActivity(MineMyPhoneTypeActivity.class,
                LoginTest.nextScreen(MineMyPhoneTypeActivity.class)).setup().get();
        TestSupport.waitUntil("my phone model", () -> "机友 X9".equals(LoginTest.text(page, R.id.mUsePhone)));
    }
}
