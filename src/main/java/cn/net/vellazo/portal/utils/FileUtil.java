package cn.net.vellazo.portal.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import cn.net.vellazo.portal.GfanApplication;

/**
 * 文件路径与读写工具; 目录都以 "/" 结尾
 */
public class FileUtil {

    public static String getRootFilePath() {
        File dir = GfanApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = GfanApplication.getInstance().getFilesDir();
        }
        String path = dir.getAbsolutePath() + "/";
        createDir(path);
        return path;
    }

    public static String getCacheDir() {
        File dir = GfanApplication.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = GfanApplication.getInstance().getCacheDir();
        }
        return dir.getAbsolutePath() + "/video/";
    }

    /**
     * 压缩图片的保存目录
     */
    public static String getComprePath() {
        String path = getRootFilePath() + "compress/";
        createDir(path);
        return path;
    }

    public static String getPhotoPath() {
        String path = getRootFilePath() + "photo/";
        createDir(path);
        return path;
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 可用空间, 单位 MB
     */
    public static long getAvailableSize() {
        StatFs stat = new StatFs(getRootFilePath());
        return stat.getAvailableBytes() / 1024 / 1024;
    }

    public static String getFileNameWithUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    public static String getExtensionName(String fileName) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return "";
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024.0) + "MB";
        }
        return df.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
    }

    public static boolean saveBitmap(String filePath, Bitmap bitmap) throws IOException {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * @return 保存后的完整路径, 压缩失败返回 null; 写文件失败抛出 IOException
     */
    public static String saveBitmap(String dir, String fileName, Bitmap bitmap) throws IOException {
        String path = dir + fileName;
        return saveBitmap(path, bitmap) ? path : null;
    }
}
