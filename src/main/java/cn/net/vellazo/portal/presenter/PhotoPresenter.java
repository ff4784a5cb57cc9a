/*
 * Prepares and sends images and forms. compressImage re-encodes a picture as JPEG at falling
 * quality until it is at most about 300 KB, writes it to a new timestamped file from
 * createImageFile, and returns that path. uploadImages sends multipart parts through the tertiary
 * API. submitForm and deleteItem send JSON object bodies through the secondary API. Each request
 * routes its result to the view only when one is set.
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

public class PhotoPresenter extends AbstractUploadPresenter {
    /**
     * The constructor's context, kept for the internal-storage fallback in createImageFile.
     */
    private Context context2;

    public PhotoPresenter(Context context) {
        super(context);
        context2 = context;
    }

    public String compressImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A file that cannot be decoded gives null here, and the caller gets an empty string; a
        // failed write later returns null instead.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 90;
        // The first size checked is the quality-100 encoding. Integer division moves the limit: a
        // 308223-byte image gives 300 and skips the loop, while 308224 gives 301 and goes on
        // compressing.
        while (baos.toByteArray().length / 1024 > 300) { // 循环判断如果压缩后图片是否大于300kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
            // The qualities tried are 90, 80 and so on down to 20, then 10. After 10 the value
            // drops to 5 and the check below ends the loop, so the last attempt is kept even if it
            // is still over the limit.
            if (quality <= 10) {
                quality -= 5;
            } else {
                quality -= 10;
            }
            if (quality == 5) {
                break;
            }
        }

        // If createImageFile returns an empty path, the FileOutputStream constructor throws and
        // the method returns null.
        String urlPath = createImageFile(context2);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(urlPath);
            fos.write(baos.toByteArray());
            fos.close();
            return urlPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    private String createImageFile(Context context) {
        File root;
        // "mounted" is the value of Environment.MEDIA_MOUNTED; otherwise the app's internal files
        // directory is used.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            root = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
        } else {
            root = new File(context.getFilesDir().getPath() + File.separator + "cameraPic");
        }
        if (!root.exists()) {
            // mkdir creates only the last level, cameraPic, under a root that already exists; its
            // result is ignored.
            root.mkdir();
        }
        File image = new File(root, System.currentTimeMillis() + ".png");
        String path = "";
        try {
            // An existing file with the same millisecond name is deleted rather than recreated,
            // and the later FileOutputStream creates it again.
            if (image.exists())
                image.delete();
            else
                image.createNewFile();
            path = image.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }


    /**
     * position is passed back untouched to showUpload so the view can tell which slot the response
     * belongs to. Refusals go to onFileError with the error message.
     */
    public void uploadImages(List<MultipartBody.Part> parts, Map<String, String> params, int position) {
        subscribe(getTertiaryApi().uploadImgs(parts, params), new ResponseObserver<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showUpload(response, position);
                    } else {
                        view.onFileError(response.getErrorMsg());
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error,true);
                }
            }
        });

    }

    public void submitForm(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().submitForm(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        // A successful submission calls onUploadStart, and a refusal gives the
                        // status reason to onUploadFailed.
                        view.onUploadStart();
                    } else {
                        view.onUploadFailed(response.getStatus().getStatusReason());
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onUploadFailed(error);
                }
            }
        });
    }


    public void deleteItem(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().deleteItem(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (null == view) {
                    return;
                }
                // A successful deletion is reported through onUploadError, while a refusal and a
                // transport failure both reach onTokenError with text.
                if (baseResponse.isSuccess()) {
                    view.onUploadError();
                } else {
                    view.onTokenError(baseResponse.getStatus().getStatusReason());
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.onTokenError(error);
            }
        });
    }
}
