package cn.net.vellazo.portal.run;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.net.vellazo.portal.backend.StandInBackend;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.net.vellazo.portal.TestSupport;

/** Not a test (no *Test name): run by {@link RunApp} through JUnitCore. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("app.qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        File outDir = new File(System.getProperty("app.out", "target/run"));
        outDir.mkdirs();

        // the stand-in backend (stubs/cn/net/vellazo/portal/backend): the Retrofit clients are built
        // on the first request, which comes after this, so they read these hosts
        System.out.println("Backend: " + StandInBackend.startAndPointApp());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        ComponentName cn = new ComponentName(app.getPackageName(), found.get(0).activityInfo.name);
        System.out.println("Launcher activity: " + cn.getClassName());

        // the user allows what the splash screen asks for in the system dialog
        TestSupport.grantPermissions();
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls, new Intent(main).setComponent(cn)).setup().visible();
        // follow the screens the app opens by itself (splash -> main screen) for a few seconds each
        for (Intent next; ; ) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            next = Shadows.shadowOf(controller.get()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println("Opened: " + next.getComponent().getClassName());
            controller.pause().stop();
            controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().visible();
        }
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Window " + decor.getWidth() + "x" + decor.getHeight() + " px, title=" + activity.getTitle());
        System.out.println("View tree:");
        dump(decor, "  ");

        File png = new File(outDir, "screenshot.png");
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            try (OutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            wireframe(decor, png);   // no native graphics (Linux on Arm): boxes and texts via java.awt
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        controller.pause().stop().destroy();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return " @" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return " #" + Integer.toHexString(v.getId());
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName()).append(idName(v))
                .append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static void wireframe(View root, File png) throws Exception {
        BufferedImage img = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        paint(root, g);
        g.dispose();
        ImageIO.write(img, "png", png);
    }

    private static void paint(View v, Graphics2D g) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        Drawable bg = v.getBackground();
        if (bg instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) bg).getColor(), true));
            g.fillRect(xy[0], xy[1], v.getWidth(), v.getHeight());
        }
        g.setColor(new Color(0, 0, 0, 60));
        g.setStroke(new BasicStroke(1));
        g.drawRect(xy[0], xy[1], v.getWidth() - 1, v.getHeight() - 1);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            g.setColor(new Color(t.getCurrentTextColor(), true));
            g.setFont(g.getFont().deriveFont(t.getTextSize()));
            g.drawString(String.valueOf(t.getText()), xy[0] + t.getPaddingLeft(), xy[1] + t.getBaseline());
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) paint(vg.getChildAt(i), g);
        }
    }
}
