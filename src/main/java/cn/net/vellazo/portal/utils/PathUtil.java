package cn.net.vellazo.portal.utils;

import android.os.Environment;
import android.text.TextUtils;

import cn.net.vellazo.portal.GfanApplication;

public class PathUtil {

    private static final String PROJECT_NAME = "/Gfan/";

    private static final String PLATFORM_NAME = "/GfanPlatform/";

    /**
     * 平台化路径
     */
    private static final String PLATFORM_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + PLATFORM_NAME;
    /**
     * 唯一标识
     */
    public static final String UUID = PLATFORM_PATH + "UUID";

    /**
     * 工程路径
     */
    private String projectPath;
    /**
     * 调用系统摄像头路径。
     */
    private String pickImg;
    /**
     * 配置表基路径
     */
    private String devData;
    /**
     * 下载列表存储路径
     */
    private String downloadDataPath;
    /**
     * 网络访问配置路径
     */
    private String netPath;

    /**
     * 网络访问日志路径
     */
    private String netLogPath;

    /**
     * 网络访问缓存路径
     */
    private String netCachePath;

    /**
     * 程序包路径
     */
    private String packPath;

    /**
     * 程序包配置表路径
     */
    private String packDownBeanPath;

    /**
     * 单例。
     */
    private static PathUtil pathUtil;

    public static PathUtil getInstance() {
        if (pathUtil == null) {
            pathUtil = new PathUtil();
        }
        return pathUtil;
    }

    /**
     * 工程路径。
     */
    private String getProjectPath() {
        if (TextUtils.isEmpty(projectPath)) {
            projectPath = GfanApplication.getInstance().getApplicationContext().getExternalCacheDir() + PROJECT_NAME;
        }
        return projectPath;
    }

    public String getDevData() {
        if (TextUtils.isEmpty(devData)) {
            devData = getProjectPath() + "dev.data";
        }
        return devData;
    }

    public String getDownloadDataPath() {
        if (TextUtils.isEmpty(downloadDataPath)) {
            downloadDataPath = getProjectPath() + "download.data";
        }
        return downloadDataPath;
    }

    public String getNetCachePath(){
        if (TextUtils.isEmpty(netCachePath)){
            netCachePath = getNetPath() + "cache/" + Util.getVersionCode(GfanApplication.getInstance()) + "/";
        }
        return netCachePath;
    }


    public String getNetLogPath(){
        if (TextUtils.isEmpty(netLogPath)){
            netLogPath = getNetPath() + "log/";
        }
        return netLogPath;
    }

    public String getNetPath() {
        if (TextUtils.isEmpty(netPath)) {
            netPath = getProjectPath() + "netWork/";
        }
        return netPath;
    }

    public String getPackDownBeanPath(){
        if (TextUtils.isEmpty(packDownBeanPath)) {
            packDownBeanPath = getProjectPath() + "packDownBean/";
        }
        return packDownBeanPath;
    }

    public String getPackPath() {
        if (TextUtils.isEmpty(packPath)) {
            packPath = getProjectPath() + "package/";
        }
        return packPath;
    }

    public String getPickImg() {
        if (TextUtils.isEmpty(pickImg)) {
            pickImg = getProjectPath() + "pickImg.jpg";
        }
        return pickImg;
    }



}
