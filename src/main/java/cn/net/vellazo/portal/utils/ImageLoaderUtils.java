/*
 * Downloads an image through the API service and saves it to a folder on external storage, named
 * from the current time. The request runs on the IO scheduler and the result is handled on the
 * main thread. There the response body is copied to a new file, which is then added to the system
 * image store and passed to the media scanner. A toast reports whether the save worked.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.net.vellazo.portal.utils.api.ApiManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Describe : 图片加载
 */
public class ImageLoaderUtils {

    /**
     * 保存图片
     * @param imageUrl 地址
     * @param context
     */
    public static void downLoadImage( final String imageUrl,  final String name,final Context context) {

        // subscribeOn runs the request on an IO thread; observeOn moves every callback to the main
        // thread, including the file copy in onNext and the toasts.
        ApiManager.getInstance().getApiService().downLoadImage(imageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here with a failure toast, and no file is created.
                        ToastUtil.showToast(context, "保存失败");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        InputStream is = null;
                        // The copy loop reads at most 2048 bytes per pass.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = body.byteStream();
                            // mkdir creates only this last folder level, and its result is not
                            // checked; a failure shows up later when the output stream is opened.
                            File dirFile = new File(Environment.getExternalStorageDirectory(), "GfanImage");
                            if (!dirFile.exists()) {
                                //dir
                                dirFile.mkdir();
                            }

                            //Getfile name
                            String fileName = "";
                            // The extension depends only on how the URL ends. For example,
                            // ".../a.gif" gives "<millis>.gif", while ".../a.png" gives
                            // "<millis>.jpg". Two saves within the same millisecond get the same
                            // name, so the later one overwrites the earlier.
                            if (imageUrl.endsWith("gif")) {
                                fileName =System.currentTimeMillis()+".gif";
                            } else {
                                fileName = System.currentTimeMillis()+".jpg";
                            }
                            File file = new File(dirFile, fileName);
                            fos = new FileOutputStream(file);
                            // read returns -1 at end of stream, and only len bytes are written
                            // because the last read may not fill the buffer. For example, a
                            // 5000-byte body is written as 2048 + 2048 + 904 bytes.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            // Success is shown once the file is written, before the gallery steps,
                            // so a failure below does not change the toast.
                            ToastUtil.showToast(context, "保存成功");

                            // 其次把文件插入到系统图库
                            try {
                                // FileNotFoundException is caught here on its own, so a failed
                                // insert is only logged and never reaches the failure toast below.
                                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                        file.getAbsolutePath(), fileName, null);
                                // 最后通知图库更新
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                // The broadcast asks the media scanner to index the saved file by
                                // its file URI.
                                Uri uri = Uri.fromFile(file);
                                intent.setData(uri);
                                context.sendBroadcast(intent);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                        } catch (IOException e) {
                            // Any IO failure while creating the file or copying ends here; a
                            // partly written file is left in place.
                            e.printStackTrace();
                            ToastUtil.showToast(context, "保存失败");
                        } finally {
                            // Both streams are closed on every path, and errors from close are
                            // ignored.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                });

    }
}
