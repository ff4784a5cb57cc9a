/*
 * Downloads an APK into the public Download directory through the system DownloadManager and opens
 * the package installer on it. An instance keeps the DownloadManager and the id of the enqueued
 * request, both set by downloadAPK, so cancelDownload and getBytesAndStatus depend on that call
 * having run first. The static installApk and isApkLoaded find the file by the same apkName in
 * that directory.
 */
package cn.net.vellazo.portal.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class Downloader {

    private DownloadManager downloadManager;
    public long downloadId;
    private Context mContext;

    public Downloader(Context context) {
       this.mContext = context;
    }

    /**
     * 安装APK文件
     * @param apkName apk名字 带.apk
     */
    public static void installApk(Context context,String apkName) {
        // The public Download directory that downloadAPK writes to.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The context need not be an Activity, and starting an activity from a non-Activity
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // 7.0及以上需通过FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider that the app declares, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "cn.net.vellazo.portal.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 检测是否下载过
     */
    public static boolean isApkLoaded(String apkName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
        return file.exists();
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        if (downloadManager != null) {
            int[] bytesAndStatus = getBytesAndStatus(downloadId);
            // If no download row is found, the status stays 0, which is not STATUS_SUCCESSFUL, so
            // remove is still called; only a finished file is kept.
            if (bytesAndStatus[2] != DownloadManager.STATUS_SUCCESSFUL) {
                //取消
                downloadManager.remove(downloadId);
            }
        }
    }

    //下载APK文件
    public void downloadAPK(String url, String apkName) {
        //创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //漫游网络是否可以下载
        request.setAllowedOverRoaming(false);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
// 在通知栏中显示，默认就是显示的
        request.setTitle(apkName);
        request.setDescription("正在下载...");
        // The destination set below, "Download", is the directory named by DIRECTORY_DOWNLOADS,
        // where installApk and isApkLoaded look.
        request.setVisibleInDownloadsUi(true);
        //apkName为自己的应用程序名称
        request.setDestinationInExternalPublicDir("Download", apkName);

        //创建下载管理者
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

        try {
            // If enqueue throws, downloadId keeps its previous value, which is 0 before any
            // success.
            downloadId = downloadManager.enqueue(request);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前下载的文件的长度与总长度
     *
     * @return int[]{当前下载的长度, 总长度, 下载状态}
     */
    public int[] getBytesAndStatus(long downloadId) {
        // The defaults are 0 bytes, a total of -1 and status 0, and they are returned as they are
        // when no row matches the id.
        int[] bytesAndStatus = new int[]{
                0, -1, 0
        };
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }


}
