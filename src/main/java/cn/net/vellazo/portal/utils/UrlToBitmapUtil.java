/*
 * Encodes a Bitmap as a JPEG at quality 100 and returns it as Base64 text. It returns null when
 * the bitmap is null or an IOException occurs.
 */
package cn.net.vellazo.portal.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UrlToBitmapUtil {

    public static String bitmapToBase64 (Bitmap bitmap) {
        // 要返回的字符串
        String reslut = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream keeps its buffer, so toByteArray still returns
                // the written bytes.
                baos.close();

                // 转换为字节数组
                byte[] byteArray = baos.toByteArray();
                // DEFAULT flags insert a line break every 76 output characters.
                reslut = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return reslut;
    }
}
