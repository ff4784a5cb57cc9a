package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.SplashAdBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.module.mine.dialog.RafflePopWindow;
import cn.net.vellazo.portal.module.mine.view.NineLuckPan;
import cn.net.vellazo.portal.module.post.pop.FirstFramePopWindow;
import cn.net.vellazo.portal.module.shop.activity.ShopCommodityListActivity;
import cn.net.vellazo.portal.module.shop.activity.ShopListActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.start.SplashActivity;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.PathUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.dialog.PermissDialog;
import cn.net.vellazo.portal.utils.update.download.DownFile;
import cn.net.vellazo.portal.utils.update.download.DownFileManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** The splash screen's permission dialogs, its ad and "no ad" paths; the start's ad, pop-up and version calls. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Dialog upgradeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_dialog_title) != null) return d;
        return null;
    }

    private static String cache(String key) {
        return DaoProvider.getInstance().getCacheDao().get(key);
    }

    @Test
    public void permissionsDeniedShowThePermissionDialogAndItsButtonAsksForThem() {
        TestSupport.backend();
        DaoProvider.getInstance().getCacheDao().put(SpKeys.PERMISS_TIP, "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PermissDialog);
        assertTrue(d.isShowing());
        assertEquals("为了正常使用，请允许获取电话、存储和定位权限", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        d.findViewById(R.id.btn_positive).performClick();
        assertFalse(d.isShowing());
        assertEquals(5, Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("true", cache(SpKeys.PERMISS_TIP));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Shadows.shadowOf(splash).getNextStartedActivity().getAction());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull("no main screen without the permissions", Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storageDeniedForGoodSendsTheUserToSettings() {
        TestSupport.backend();
        DaoProvider.getInstance().getCacheDao().put(SpKeys.PERMISS_TIP, "true");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.tv_content)).getText().toString().startsWith("存储权限已被禁止"));
        assertEquals("去设置", ((TextView) d.findViewById(R.id.btn_positive)).getText().toString());
        d.findViewById(R.id.btn_positive).performClick();
        Intent settings = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("settings opened", settings);
        assertNotEquals(MainActivity.class.getName(), String.valueOf(settings.getComponent()));
    }

    @Test
    public void withoutACachedAdTheSplashHidesTheAdViewsAndOpensTheMainScreen() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        DaoProvider.getInstance().getCacheDao().put(SpKeys.SPLASH_AD, "{\"image_url\":\"http://127.0.0.1:1/Ad/gone.png\",\"type\":0}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull("no dialog once allowed", ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, splash.findViewById(R.id.riv_ad_image).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenClearsTheCachedAdAndShowsNoPopUpWhenTheBackendBooksNone() {
        TestSupport.backend();
        List<Store.Ad> booked;
        synchronized (StandInBackend.store()) {
            booked = new ArrayList<>(StandInBackend.store().ads);
            StandInBackend.store().ads.clear();
        }
        try {
            DaoProvider.getInstance().getCacheDao().put(SpKeys.SPLASH_AD, "{\"image_url\":\"http://x/old.png\",\"type\":0}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.waitUntil("splash ad answer", () -> "".equals(cache(SpKeys.SPLASH_AD)));
            assertFalse(main.isFinishing());
            assertNull("no raffle or first-frame pop-up", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        } finally {
            synchronized (StandInBackend.store()) {
                StandInBackend.store().ads.addAll(booked);
            }
        }
    }

    @Test
    public void theBookedSplashAdShowsOnTheNextStartWithItsSkipAndATapOpensItsPage() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitUntil("the ad and its picture kept for the next start", () -> {
            SplashAdBean ad = JsonUtils.fromJson(cache(SpKeys.SPLASH_AD), SplashAdBean.class);
            return ad != null && new File(RuntimeEnvironment.getApplication().getCacheDir(), "/Ad/" + Util.getImgName(ad.getImage_url())).exists();
        });
        ActivityController<SplashActivity> skipped = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(View.VISIBLE, skipped.get().findViewById(R.id.riv_ad_image).getVisibility());
        assertEquals("3 跳过", ((TextView) skipped.get().findViewById(R.id.ad_skip)).getText().toString());
        skipped.get().findViewById(R.id.ad_skip).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        skipped.pause().stop().destroy();

        SplashActivity tapped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.userPauses();
        tapped.findViewById(R.id.riv_ad_image).performClick();
        assertTrue("the splash closes for the main screen", tapped.isFinishing());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertEquals("then the ad's page opens", ShopListActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theFirstFramePopUpShowsTheBookedAdAndATapOpensItsPage() {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PopupWindow[] pop = new PopupWindow[1];
        TestSupport.waitUntil("the first-frame pop-up", () -> (pop[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        assertTrue(pop[0] instanceof FirstFramePopWindow && pop[0].isShowing());
        TestSupport.userPauses();
        pop[0].getContentView().findViewById(R.id.ad_image_iv).performClick();
        assertFalse(pop[0].isShowing());
        assertEquals(ShopCommodityListActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSignedInUserDrawsTheHomeTurntableForOneOfItsRewards() {
        TestSupport.backend();
        Store.User me = StandInBackend.store().users.get(TestSupport.signIn("13800002001").getId());
        Store.Ad frame;
        synchronized (StandInBackend.store()) {
            frame = StandInBackend.store().ads.stream().filter(a -> a.position.equals("first_frame")).findFirst().get();
            StandInBackend.store().ads.remove(frame);    // the turntable alone on the home screen
        }
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            PopupWindow[] pop = new PopupWindow[1];
            TestSupport.waitUntil("the turntable", () -> (pop[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof RafflePopWindow);
            ((NineLuckPan) pop[0].getContentView().findViewById(R.id.lunck_pan)).startSpin();   // the tap on 抽奖
            TextView count = pop[0].getContentView().findViewById(R.id.count_text);
            TestSupport.waitUntil("the draw paid, the pan stopped on the reward and its count shown", () -> {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                synchronized (StandInBackend.store()) {
                    return me.jewel > 0 && count.getText().toString().equals("+" + me.jewel);
                }
            });
            synchronized (StandInBackend.store()) {
                assertTrue(StandInBackend.store().turntable.contains(me.jewel));
                assertEquals("drawn for today", Store.today(), StandInBackend.store().turntableDays.get(me.id));
            }
        } finally {
            synchronized (StandInBackend.store()) {
                StandInBackend.store().ads.add(frame);
            }
        }
    }

    @Test
    public void aNewerReleaseInTheStoreShowsTheUpgradeDialogItsPackageDownloadsAndAForcedOneLeavesOnlyExit() {
        TestSupport.backend();
        Store.Version newer = new Store.Version();
        newer.code = 9999;
        newer.name = "9.9.9";
        newer.desc = "全新首页";
        Store.Attachment apk = new Store.Attachment();   // the release's package, served in parts
        apk.data = new byte[150001];
        apk.contentType = "application/vnd.android.package-archive";
        synchronized (StandInBackend.store()) {
            apk.aid = StandInBackend.store().nextId();
            StandInBackend.store().attachments.put(apk.aid, apk);
            newer.url = "files/" + apk.aid + ".apk";
            StandInBackend.store().versions.add(newer);
        }
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);   // room on the phone
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Dialog[] d = new Dialog[1];
            TestSupport.waitUntil("the upgrade dialog", () -> (d[0] = upgradeDialog()) != null);
            assertTrue(((TextView) d[0].findViewById(R.id.tv_dialog_title)).getText().toString().contains("9.9.9"));
            assertEquals("全新首页", ((TextView) d[0].findViewById(R.id.tv_dialog_message)).getText().toString());
            assertEquals("稍后再说", ((TextView) d[0].findViewById(R.id.btn_negative)).getText().toString());
            d[0].findViewById(R.id.btn_positive).performClick();   // 立即更新, then go on over the mobile network
            assertFalse(d[0].isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            File downloaded = new File(PathUtil.getInstance().getPackPath(), RuntimeEnvironment.getApplication().getPackageName() + ".gfanPack.apk");
            TestSupport.waitUntil("the package downloaded", downloaded::exists);
            assertEquals(150001, downloaded.length());

            synchronized (StandInBackend.store()) {
                newer.forced = true;
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.waitUntil("the forced upgrade", () -> (d[0] = upgradeDialog()) != null);
            Dialog forced = d[0];
            assertEquals("退出", ((TextView) forced.findViewById(R.id.btn_negative)).getText().toString());
            forced.findViewById(R.id.btn_negative).performClick();
            assertTrue("leaving the forced update leaves the app", main.isFinishing());
        } finally {
            synchronized (StandInBackend.store()) {
                StandInBackend.store().versions.remove(newer);
            }
        }
    }

    @Test
    public void aPackageDownloadWhoseServerFallsSilentMidwayTriesThatPartAgainAndFinishes() throws Exception {
        byte[] apk = new byte[150001];
        java.util.concurrent.CountDownLatch silent = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicBoolean first = new java.util.concurrent.atomic.AtomicBoolean(true);
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/", ex -> {   // serves the parts as the stand-in backend does; the first part stops halfway
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
            int from = m.matches() ? Integer.parseInt(m.group(1)) : 0, to = m.matches() ? Math.min(apk.length - 1, Integer.parseInt(m.group(2))) : apk.length - 1;
            ex.sendResponseHeaders(m.matches() ? 206 : 200, to - from + 1);
            try (java.io.OutputStream os = ex.getResponseBody()) {
                if (m.matches() && first.getAndSet(false)) {
                    os.write(apk, from, (to - from + 1) / 2);
                    os.flush();
                    silent.await(60, TimeUnit.SECONDS);
                } else {
                    os.write(apk, from, to - from + 1);
                }
            } catch (IOException | InterruptedException ignored) {
            }
        });
        server.start();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        try {
            String dir = PathUtil.getInstance().getPackPath();
            DownFile down = DownFileManager.getInstance().getDownFile("silent-part");
            down.startDownload("http://127.0.0.1:" + server.getAddress().getPort() + "/p.apk", dir, "silent.apk", null);
            TestSupport.waitUntil("the package downloaded", () -> down.getDownStatus() == DownFile.Status.completed);
            assertEquals(150001, new File(dir, "silent.apk").length());
        } finally {
            silent.countDown();
            server.stop(0);
        }
    }
}
