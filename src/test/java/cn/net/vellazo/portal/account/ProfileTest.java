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
import cn.net.vellazo.portal.module.mine.activity.MineUpdateUserNameActivity;
import cn.net.vellazo.portal.module.mine.activity.MineUpdateUserSingActivity;
import cn.net.vellazo.portal.module.mine.activity.MineUserMessageActivity;
import cn.net.vellazo.portal.module.mine.activity.MyPhoneEditActivity;
import cn.net.vellazo.portal.module.mine.activity.SettingActivity;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * My profile (avatar, name, signature) edited from the settings' "edit profile", and the "my phone" page
 * (reached by a server link) showing the phone model the backend has for me.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Store.User me;

    @Before
    public void setUp() {
        TestSupport.backend();
        cn.net.vellazo.portal.session.UserSession.logout(RuntimeEnvironment.getApplication());
    }

    /** Settings -> edit profile, with the profile the mine tab loaded. */
    private MineUserMessageActivity openMyProfile(String phone) throws Exception {
        TestSupport.signIn(phone);
        me = StandInBackend.store().userByPhone(phone);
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
        assertEquals(me.nickName, LoginTest.text(screen, R.id.user_name));
        Field count = MineUserMessageActivity.class.getDeclaredField("nameChangeCount");
        count.setAccessible(true);
        TestSupport.waitUntil("the changes left this month", () -> {
            try {
                return count.getInt(screen) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return screen;
    }

    private MineUpdateUserNameActivity openNameEditor(MineUserMessageActivity screen) {
        TestSupport.userPauses();
        LoginTest.click(screen, R.id.user_name);
        return Robolectric.buildActivity(MineUpdateUserNameActivity.class,
                LoginTest.nextScreen(MineUpdateUserNameActivity.class)).setup().get();
    }

    @Test
    public void renameFromMyProfile() throws Exception {
        MineUserMessageActivity screen = openMyProfile("13800002901");
        MineUpdateUserNameActivity editor = openNameEditor(screen);
        assertEquals(me.nickName, LoginTest.text(editor, R.id.edit_text));
        LoginTest.type(editor, R.id.edit_text, "新名字2901");
        LoginTest.click(editor, R.id.btn_save);
        LoginTest.waitForToast("修改成功");
        assertEquals("新名字2901", me.nickName);
        assertTrue(editor.isFinishing());
        assertEquals("新名字2901", LoginTest.text(screen, R.id.user_name));
    }

    @Test
    public void nameMustBeLongEnoughAndFree() throws Exception {
        Store store = StandInBackend.store();
        synchronized (store) {
            store.newUser("13800002999").nickName = "已有的名字";
        }
        MineUpdateUserNameActivity editor = openNameEditor(openMyProfile("13800002902"));
        String before = me.nickName;
        LoginTest.type(editor, R.id.edit_text, " a ");
        LoginTest.click(editor, R.id.btn_save);
        assertEquals("输入的名称不能少于2个字~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        LoginTest.type(editor, R.id.edit_text, "已有的名字");
        LoginTest.click(editor, R.id.btn_save);
        LoginTest.waitForToast("该昵称已被使用");
        assertEquals(before, me.nickName);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void signatureIsSaved() throws Exception {
        MineUserMessageActivity screen = openMyProfile("13800002903");
        TestSupport.userPauses();
        LoginTest.click(screen, R.id.sign_row);
        MineUpdateUserSingActivity editor = Robolectric.buildActivity(MineUpdateUserSingActivity.class,
                LoginTest.nextScreen(MineUpdateUserSingActivity.class)).setup().get();
        LoginTest.type(editor, R.id.edit_sign, "天天开心");
        LoginTest.click(editor, R.id.btn_save);
        LoginTest.waitForToast("修改成功");
        assertEquals("天天开心", me.autograph);
    }

    /** A picture file as the album or the crop app leaves it. */
    private static void picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(181, 180, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    @Test
    public void aPickedAndCroppedPictureBecomesMyAvatar() throws Exception {
        TestSupport.grantPermissions();
        MineUserMessageActivity screen = openMyProfile("13900031301");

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
    public void aCancelledCropLeavesMyAvatarAsItWas() throws Exception {
        TestSupport.grantPermissions();
        MineUserMessageActivity screen = openMyProfile("13900031305");
        LoginTest.click(screen, R.id.avatar_row);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity shadow = Shadows.shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        File picked = new File(screen.getCacheDir(), "album/picked.png");
        picture(picked);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        android.widget.ImageView avatar = screen.findViewById(R.id.user_icon);
        android.graphics.drawable.Drawable shown = avatar.getDrawable();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertSame(shown, avatar.getDrawable());
    }

    @Test
    public void myCityAndBirthdayAreChosenFromTheirPickers() throws Exception {
        MineUserMessageActivity screen = openMyProfile("13900031306");
        for (int row : new int[]{R.id.location_row, R.id.birthday_row}) {
            TestSupport.userPauses();
            LoginTest.click(screen, row);
            android.widget.Button ok = ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                    .getButton(android.app.AlertDialog.BUTTON_POSITIVE);
            assertTrue("确定".contentEquals(ok.getText()) && ok.isShown());
            ok.performClick();
        }
        TestSupport.waitUntil("my city and birthday kept", () -> {
            synchronized (StandInBackend.store()) {
                return me.city.equals(LoginTest.text(screen, R.id.location)) && me.birthday.equals(LoginTest.text(screen, R.id.birthday));
            }
        });
    }

    @Test
    public void myPhonePageShowsMyPhoneModel() {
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

    @Test
    public void myPhonePageShowsThePhoneMyDeviceReportsAndTheReviewWrittenThroughIt() {
        TestSupport.signIn("13900031303");
        org.robolectric.shadows.ShadowBuild.setModel("云岚 M2");   // a phone the store stocks
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/my_phone_type");
        org.robolectric.android.controller.ActivityController<MineMyPhoneTypeActivity> opened =
                Robolectric.buildActivity(MineMyPhoneTypeActivity.class, LoginTest.nextScreen(MineMyPhoneTypeActivity.class)).setup();
        MineMyPhoneTypeActivity page = opened.get();
        TestSupport.waitUntil("my phone model", () -> "云岚 M2".equals(LoginTest.text(page, R.id.mUsePhone)));
        assertTrue("a share of the users my phone beats", LoginTest.text(page, R.id.mPercent).matches("[1-9]\\d*%"));
        TestSupport.userPauses();
        page.findViewById(R.id.mPubLish).performClick();
        Intent review = TestSupport.nextStarted();
        assertEquals(MyPhoneEditActivity.class.getName(), review.getComponent().getClassName());
        long phone = 0;
        synchronized (StandInBackend.store()) {
            for (Store.Product p : StandInBackend.store().products.values()) if (p.name.equals("云岚 M2")) phone = p.id;
        }
        assertEquals("the review of my phone", phone, review.getIntExtra("appraiseTagIds", 0));
        opened.pause().stop();
        MyPhoneEditActivity edit = Robolectric.buildActivity(MyPhoneEditActivity.class, review).setup().get();
        android.support.v7.widget.RecyclerView tags = edit.findViewById(R.id.recycle_view);
        TestSupport.waitUntil("the phone's tags to pick", () -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();   // 续航好
        ((android.widget.RatingBar) edit.findViewById(R.id.rating_bar)).setRating(4);
        ((android.widget.EditText) edit.findViewById(R.id.comment_content)).setText("拍照清楚，续航一天半");
        TestSupport.userPauses();
        edit.findViewById(R.id.btn_comment).performClick();
        TestSupport.waitUntil("the review sent", edit::isFinishing);

        opened.restart().resume();   // back on 我的机型, which reloads
        TestSupport.waitUntil("my review", () -> "拍照清楚，续航一天半".equals(LoginTest.text(page, R.id.mCommitText)));
        assertTrue("my review shown", page.findViewById(R.id.mCommitText).isShown());
        android.widget.RatingBar stars = page.findViewById(R.id.mRatingBar);
        assertTrue("its stars shown", stars.isShown());
        assertEquals("its stars", 4f, stars.getRating(), 0f);
        assertFalse("no prompt to review", page.findViewById(R.id.mCommitnNot).isShown());
        android.support.v7.widget.RecyclerView phoneTags = page.findViewById(R.id.mTagRecyclerView);
        TestSupport.waitUntil("the phone's tags", () -> phoneTags.isShown() && phoneTags.getChildCount() > 0);
        String firstTag = ((android.widget.TextView) phoneTags.getChildAt(0).findViewById(R.id.tv_tag_text)).getText().toString();
        assertTrue("a tag with its count: " + firstTag, firstTag.matches("续航好\\([1-9]\\d*\\)"));
        assertTrue("the rankings shown", page.findViewById(R.id.mExample).isShown());
        assertEquals("热门手机", LoginTest.text(page, R.id.mTotalList));
        assertTrue(LoginTest.text(page, R.id.mRankWhat).matches("第 [1-9]\\d* 名"));
        assertEquals("口碑手机", LoginTest.text(page, R.id.mGameTotalList));
        assertTrue(LoginTest.text(page, R.id.mRankWhatGame).matches("第 [1-9]\\d* 名"));
    }

    @Test
    public void aRefusedReviewStaysOnItsScreen() {
        TestSupport.signIn("13900031304");
        long phone = 0;
        synchronized (StandInBackend.store()) {
            for (Store.Product p : StandInBackend.store().products.values()) if (p.name.equals("云岚 M2")) phone = p.id;
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().goPhoneEdit((int) phone);
        MyPhoneEditActivity edit = Robolectric.buildActivity(MyPhoneEditActivity.class,
                LoginTest.nextScreen(MyPhoneEditActivity.class)).setup().get();
        android.support.v7.widget.RecyclerView tags = edit.findViewById(R.id.recycle_view);
        TestSupport.waitUntil("the phone's tags to pick", () -> tags.getChildCount() > 0);
        LoginTest.type(edit, R.id.comment_content, "拍照清楚，续航一天半");   // no stars given
        edit.findViewById(R.id.btn_comment).performClick();
        LoginTest.waitForToast("请选择星级评价~");
        assertFalse("the review stays on its screen", edit.isFinishing());
        assertEquals("拍照清楚，续航一天半", LoginTest.text(edit, R.id.comment_content));
    }
}
