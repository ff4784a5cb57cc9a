package cn.net.vellazo.portal.utils;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

public class ImageTransferBase64Utils {

    /**
     * Reads the whole file at the local path imgUrl and returns it Base64-encoded,
     * or null if the file cannot be read.
     * java.util.Base64 needs API 26, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String imgToBaseStr(String imgUrl) {
        InputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = new FileInputStream(imgUrl);
            buffer = new byte[inputStream.available()]; //得到文件大小
            inputStream.read(buffer); //数据读到buffer中
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Base64.getEncoder().encodeToString(buffer);
    }

}
