/*
 * Shrinks a local image toward 300 KB of JPEG and writes it to a new file, uploads multipart image
 * parts, and submits form data, reporting to CeBaseInfoView. compressImage relies on
 * createImageFile for the output path, and createImageFile uses the context kept by the
 * constructor to find storage. uploadFiles goes through the tertiary API and submitUpload through
 * the secondary API. Each callback checks that a view is attached before reporting.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends CeBaseInfoPresenterBase {

    /**
     * Context kept for createImageFile, which needs it to find the app's files directory when
     * external storage is not mounted.
     */
    private Context context3;

    public UploadPresenter(Context context) {
        super(context);
        this.context3 = context;
    }

    /**
     * Builds a millisecond-stamped .png name in a cameraPic folder, using external storage when it
     * is mounted and the app's files directory otherwise. Returns the absolute path, or an empty
     * string if creating the file throws.
     */
    private String createImageFile(Context context) {
        File pictureDir;
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            pictureDir = new File(android.os.Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "cameraPic");
        } else {
            pictureDir = new File(context.getFilesDir().getPath()
                    + File.separator + "cameraPic");
        }
        if (!pictureDir.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            pictureDir.mkdir();
        }

        File file = new File(pictureDir, System.currentTimeMillis() + ".png");
        String imageFilePath = "";
        try {
            // If the stamped name already exists, the file is deleted; otherwise an empty file is
            // created. In both cases the path is returned for the caller to open for writing.
            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }
            imageFilePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();

        }

        return imageFilePath;
    }


    /**
     * Returns an empty string when the file cannot be decoded, the new file's path on success, and
     * null when writing fails.
     */
    public String compressImage(String url) {
        Bitmap bitMap = BitmapFactory.decodeFile(url);
        if (bitMap == null)
            return "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality drops by 10 per pass down to 10 and then by 5, so the qualities tried are 100,
        // 90, 80 and so on down to 10. After the pass at 10, options becomes 5 and the loop stops,
        // even if the output is still over 300 KB.
        int options = 90;
        // Lower the JPEG quality until the image is at most 300 KB
        while (baos.toByteArray().length / 1024 > 300) {
            // Integer division means a 308,223-byte output (300 after truncation) ends the loop,
            // while 308,224 bytes gives 301 and forces another pass. reset drops the previous
            // attempt before the bitmap is compressed again.
            baos.reset();
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if (options > 10) {
                options -= 10;
            } else {
                options -= 5;
            }
            if (options == 5)
                break;
        }
        // If createImageFile returned an empty string, opening the stream throws and the method
        // returns null.
        String resultUrl = createImageFile(context3);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(resultUrl);
            fos.write(baos.toByteArray());
            // The stream is closed here and again in finally, and closing a FileOutputStream that
            // is already closed has no effect.
            fos.close();
            return resultUrl;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The parts and params go to the tertiary API's uploadImgs. On success the view gets the whole
     * response with its UploadBean, and on a server rejection it gets only the error message.
     */
    public void uploadFiles(List<MultipartBody.Part> parts, Map<String, String> params) {
        subscribe(getTertiaryApi().uploadImgs(parts, params), new ResponseObserver<BaseResponse<UploadBean>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onError(errMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UploadBean> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showUploadSuccess(data);
                    } else {
                        view.showUploadFailure(data.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Sends the form through the secondary API's updateCircleLeaguer call. On success,
     * showSaveSuccess is called without any data.
     */
    public void submitUpload(Map<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().updateCircleLeaguer(body), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onError(errMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showSaveSuccess();
                    } else {
                        view.showUploadError(data.getErrorMsg());
                    }
                }
            }
        });
    }

}
