package cn.net.vellazo.portal.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app outside a test run: boots Robolectric's sandbox (through JUnitCore and the
 * RobolectricTestRunner) and launches the manifest's launcher activity; see {@link LaunchApp}.
 * Usage: mvn -q test-compile exec:exec@run-app   (output in target/run/)
 */
public final class RunApp {
    public static void main(String[] args) {
        // Native graphics needs Robolectric's native runtime for this OS/arch: on SDK 35 it is
        // native/<os>/<arch>/libandroid_runtime.so inside android-all 15-robolectric-14663667-2
        // (linux x86_64 and aarch64, mac, windows); below 35 librobolectric-nativeruntime from
        // nativeruntime-dist-compat (1.0.19: no linux/aarch64). Without it: LEGACY + a java.awt wireframe.
        String mode = System.getProperty("app.graphicsMode", "");   // NATIVE, LEGACY or empty (= pick)
        if (mode.isEmpty()) mode = nativeRuntimePresent() ? "NATIVE" : "LEGACY";
        System.setProperty("robolectric.graphicsMode", mode);
        System.out.println("graphicsMode=" + System.getProperty("robolectric.graphicsMode")
                + " os=" + System.getProperty("os.name") + "/" + System.getProperty("os.arch"));
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println("FAILED: " + f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static boolean nativeRuntimePresent() {
        String os = System.getProperty("os.name").toLowerCase();
        String osDir = os.contains("linux") ? "linux" : os.contains("mac") ? "mac" : os.contains("win") ? "windows" : os;
        String arch = System.getProperty("os.arch");
        String archDir = arch.equals("amd64") || arch.equals("x86_64") ? "x86_64"
                : arch.equals("aarch64") || arch.equals("arm64") ? "aarch64" : arch;
        ClassLoader cl = RunApp.class.getClassLoader();
        for (String lib : new String[] {"android_runtime", "robolectric-nativeruntime"}) {
            String file = osDir.equals("windows") ? "lib" + lib + ".dll" : System.mapLibraryName(lib);
            if (cl.getResource("native/" + osDir + "/" + archDir + "/" + file) != null) return true;
        }
        return false;
    }
}
