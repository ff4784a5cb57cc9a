/*
 * Compresses images, uploads them with a caller-supplied position, and submits form params to the
 * updateSocialCircle endpoint. compressImage decodes an image file and re-encodes it as JPEG at
 * falling quality until it is at most 300 KB or quality 10 has been tried. It then saves the bytes
 * to a fresh timestamped file from createCameraPicFile, using the stored context. uploadImage
 * passes its position back unchanged with a successful result, so the view can match responses to
 * items when several uploads are in flight.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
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

public class UploadPresenter2 extends GroupUploadPresenterBase {
    public UploadPresenter2(Context context) {
        super(context);
        this.context4 = context;
    }

    /**
     * Set in the constructor and read only by compressImage, which passes it to
     * createCameraPicFile for the internal-storage fallback.
     */
    private Context context4;

    /**
     * Chooses cameraPic on external storage when it is mounted, otherwise under the internal files
     * directory. Returns the path of a file named by the current time in milliseconds, or an empty
     * string if creating the file throws.
     */
    private String createCameraPicFile(Context context) {
        File cameraFile;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cameraFile = new File(Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "cameraPic");
        } else {
            cameraFile = new File(context.getFilesDir().getPath() + File.separator
                    + "cameraPic");
        }
        if (!cameraFile.exists()) {
            cameraFile.mkdir();
        }
        // If this name already exists, the file is deleted and not recreated; the later
        // FileOutputStream in compressImage creates it again.
        File cameraPicFile = new File(cameraFile, System.currentTimeMillis() + ".png");
        if (cameraPicFile.exists()) {
            cameraPicFile.delete();
        } else {
            try {
                cameraPicFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
        return cameraPicFile.getAbsolutePath();
    }

    /**
     * Returns an empty string on a decode failure, null when opening or writing the file fails,
     * and the saved path otherwise.
     */
    public String compressImage(String imageFile) {
        Bitmap srcBitmap = BitmapFactory.decodeFile(imageFile);
        if (srcBitmap == null) {
            return "";
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();


        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int quality = 90;
        // Example: if the image is 350 KB at quality 100, it is redone at 90; a 290 KB result ends
        // the loop, and those bytes are written. Whole-KB integer division means 308,223 bytes
        // counts as 300 and passes. The loop also stops after the pass at quality 10, whatever the
        // size.
        while (baos.toByteArray().length / 1024 > 300) {
            baos.reset();//可以理解为重新从bitmap到字节流压缩
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (quality > 10)
                quality -= 10;
            else {
                quality -= 5;
            }
            if (quality == 5) {
                break;
            }
        }

        // Called only after compression succeeds, so an image that fails to decode creates no
        // file.
        String path = createCameraPicFile(context4);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(baos.toByteArray());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        return path;
    }


    /**
     * 上传图片
     *
     * @param data
     * @param params
     */
    public void uploadImage(List<MultipartBody.Part> data, Map<String, String> params, final int position) {
        subscribe2(getTertiaryApi().uploadImgs(data, params), new ResponseObserver<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showFileUploaded(response, position);
                } else {
                    view.showFileError(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.onError(msg, true);
            }
        });
    }

    /**
     * 提交表单
     *
     * @param params
     */
    public void submitForm(Map<String, Object> params) {
        // Posts to updateSocialCircle like the base-info form submit, but success calls
        // showFileEmpty with no data and failure passes getErrorMsg to showFileFailure.
        subscribe2(getSecondaryApi().updateSocialCircle(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showFileEmpty();
                } else {
                    view.showFileFailure(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null) {
                    return;
                }
                view.onError(msg, true);
            }
        });
    }
}
