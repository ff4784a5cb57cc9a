/*
 * Reads a whole asset file into a String decoded as UTF-8. An empty string comes back if opening
 * or reading throws.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class AssetsUtil {
    public static String getFromAssets(Context mContext,  String fileName){
        String result="";
        InputStream in=null;
        try {
            in=mContext.getResources().getAssets().open(fileName);
            // The buffer is sized from available() and filled with a single read. The finally
            // block closes the stream on success or failure.
            int lenght=in.available();
            byte[]  buffer=new byte[lenght];
            in.read(buffer);
            result = EncodingUtils.getString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
