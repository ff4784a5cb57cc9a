/*
 * Sets two static flags from whether marker files exist under external storage; both stay false
 * until loadEnvFlags runs.
 */
package cn.net.vellazo.portal.debug;

import android.os.Environment;

import java.io.File;

public class EnvFlags {
    public static boolean testEnv;
    public static boolean devEnv;

    public static void loadEnvFlags() {
        File testEnvFlagFile = new File(Environment.getExternalStorageDirectory(),
                "cn.net.vellazo.portal/.cfg/test_env/enable");
        File devEnvFlagFile = new File(Environment.getExternalStorageDirectory(),
                "cn.net.vellazo.portal/.cfg/dev_env/enable");
        // Only whether each file exists counts, not its content, and calling loadEnvFlags again
        // refreshes both flags.
        testEnv = testEnvFlagFile.exists();
        devEnv = devEnvFlagFile.exists();
    }
}
