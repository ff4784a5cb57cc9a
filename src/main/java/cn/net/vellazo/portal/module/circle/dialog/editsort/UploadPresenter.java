/*
 * Prepares and uploads images. compressImage decodes an image file, re-encodes it as JPEG at
 * falling quality until it is about 300 KB or less, and writes the bytes to a new path from
 * createCameraPicFile. uploadImages takes multipart parts the caller has already built, plus form
 * parameters, sends them to the tertiary API and reports to an UploadView. The two methods do not
 * call each other.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class UploadPresenter extends BaseUploadPresenter {

    /**
     * Needed by createCameraPicFile to reach the internal files directory when external storage is
     * not mounted.
     */
    private Context context;

    public UploadPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the absolute path of a new empty file named by the current time in milliseconds. The
     * file sits inside a cameraPic folder on external storage, or in the internal files dir when
     * none is mounted. Returns "" if creating the file throws.
     */
    private String createCameraPicFile(Context context) {
        String path;
        File cameraFolder;
        // 判断是否存在sd卡
        boolean sdExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdExist) {
            // 获取sd卡路径
            path = Environment.getExternalStorageDirectory().getPath();
            cameraFolder = new File(path + File.separator + "cameraPic");

        } else {
            // 获取内存空间路径
            path = context.getFilesDir().getPath();
            cameraFolder = new File(path + File.separator + "cameraPic");
        }

        if (!cameraFolder.exists()) {
            cameraFolder.mkdir();
        }

        File cameraFile = new File(cameraFolder, System.currentTimeMillis() + ".png");
        String cameraFilePath;
        try {
            // A clash only happens within the same millisecond; the old file is then deleted, and
            // the later write recreates it.
            if (cameraFile.exists()) {
                cameraFile.delete();
            } else {
                cameraFile.createNewFile();
            }
            cameraFilePath = cameraFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            cameraFilePath = "";
        }
        return cameraFilePath;
    }

    //将大于300KB的图片逐步降低质量压缩，并写入cameraPic目录
    public String compressImage(String image) {
        Bitmap bitmap = BitmapFactory.decodeFile(image);

        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // The first encode at quality 100 sets the starting size, so an image already at 300 KB or
        // less is kept at 100. The test uses integer KB, so 308,000 bytes gives 300 and stops the
        // loop. Quality then steps 90, 80 and on down to 10. If the image is still too large at
        // 10, options drops to 5 and the loop breaks, keeping the quality-10 bytes.
        while(baos.toByteArray().length / 1024>300){
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if(options > 10){
                options -= 10;
            }else{
                options -= 5;
            }
            if(options == 5){
                break;
            }
        }

        // Return values differ by failure: "" when decoding fails, and null when the file cannot
        // be opened or written, including when createCameraPicFile returned "". Otherwise the new
        // file's path is returned.
        String cameraFile = createCameraPicFile(context);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cameraFile);
            fos.write(baos.toByteArray());
            fos.close();
            return cameraFile;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(fos != null){
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * A rejected response reports getErrorMsg() through onUploadFailure. A transport error instead
     * goes to the inherited onError with true, not to an upload callback.
     */
    public void uploadImages(List<MultipartBody.Part> parts, Map<String, String> params) {
        subscribe(getTertiaryApi().uploadImgs(parts, params), new ResponseObserver<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onUploadSuccess(result);
                } else {
                    view.onUploadFailure(result.getErrorMsg());
                }
            }
            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onError(e, true);
            }
        });

    }
}
