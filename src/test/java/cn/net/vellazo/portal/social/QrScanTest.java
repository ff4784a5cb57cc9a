package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.app.Activity;
import android.hardware.Camera;

import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.module.webview.PublicWebViewActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.sellelin.zxing.android.CaptureActivity;
import cn.sellelin.zxing.common.Constant;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Scan a QR code (home's launchQrCode -> CaptureActivity, decoded with zxing). */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    private static final int SIZE = 240;

    /** The scanner as home opens it (RouterUtils.launchQrCode -> /app/GFAN_QR_CODE, for a result). */
    private static CaptureActivity openScanner() {
        TestSupport.backend();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TestSupport.userPauses();
        RouterUtils.getInstance().launchQrCode(home);
        ShadowActivity.IntentForResult started = SearchTest.startedForResult(home, CaptureActivity.class);
        assertEquals(RouterUtils.REQUEST_CODE_QR_CODE, started.requestCode);
        return Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
    }

    /** A camera preview frame (NV21: luminance plane, then chroma) showing the given QR code, or nothing. */
    private static byte[] frame(String text) throws Exception {
        byte[] data = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(data, (byte) 128);
        Arrays.fill(data, 0, SIZE * SIZE, (byte) 255);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    if (code.get(x, y)) {
                        data[y * SIZE + x] = 0;
                    }
                }
            }
        }
        return data;
    }

    private static void show(CaptureActivity scanner, byte[] frame) {
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(SIZE, SIZE);
        camera.setParameters(p);
        scanner.onPreviewFrame(frame, camera);
    }

    @Test
    public void aScannedWebLinkIsReturnedAndOpensInTheAppsWebPage() throws Exception {
        CaptureActivity scanner = openScanner();
        TestSupport.userPauses();
        show(scanner, frame("https://m.example.invalid/activity/42"));
        TestSupport.waitUntil("decoded", scanner::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());
        assertEquals("https://m.example.invalid/activity/42",
                Shadows.shadowOf(scanner).getResultIntent().getStringExtra(Constant.CODED_CONTENT));
        assertEquals(PublicWebViewActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void plainTextIsShownAndAFrameWithoutACodeKeepsScanning() throws Exception {
        CaptureActivity scanner = openScanner();
        byte[] blank = frame(null);
        int[] frames = {0};
        TestSupport.waitUntil("ten blank frames", () -> {
            show(scanner, blank);
            return ++frames[0] == 10;
        });
        assertFalse(scanner.isFinishing());

        byte[] code = frame("取件码 8812");
        TestSupport.waitUntil("decoded", () -> {
            show(scanner, code);
            return scanner.isFinishing();
        });
        assertEquals("取件码 8812", ShadowToast.getTextOfLatestToast());
    }
}
