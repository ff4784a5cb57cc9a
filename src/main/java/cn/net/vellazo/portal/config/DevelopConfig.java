/*
 * Chooses test or development network settings by checking whether marker files exist on external
 * storage. init() must run before the two flags are read; until then both stay false.
 */
package cn.net.vellazo.portal.config;

import android.os.Environment;

import java.io.File;

public class DevelopConfig {
    //此类 通过配置文件设置 Development 标志位
    //控制是否为 测试 | 商用 环境，打包不用 删除 相关目录即可切换为 正式环境
    private static final String TEST_ENV_CFG = "cn.net.vellazo.portal/.cfg/test_env/enable";
    private static final String DEV_ENV_CFG = "cn.net.vellazo.portal/.cfg/dev_env/enable";

    public static boolean sIsTestNetworkEnv;
    public static boolean sIsDevNetworkEnv;

    public static void init(){
        File testFile = new File(Environment.getExternalStorageDirectory(), TEST_ENV_CFG);
        File devFile = new File(Environment.getExternalStorageDirectory(), DEV_ENV_CFG);
        // Only existence counts, not file contents; the flags are independent, so both can be true
        // at once.
        sIsTestNetworkEnv = testFile.exists();
        sIsDevNetworkEnv = devFile.exists();
    }

    /**
     * Expects one integer argument, the failing request code.
     */
    public static final String LOADPICERROR_MSG = "Request failed with code: %d";

    public static final int PHOTO_COLOUMS = 4;
}
