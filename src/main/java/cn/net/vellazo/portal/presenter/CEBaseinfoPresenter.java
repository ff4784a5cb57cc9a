/*
 * Loads and saves a social circle's basic-info form and uploads images for it. Each request goes
 * through subscribe2, and its response is routed to a CEBaseinfoView callback. compressImage
 * re-encodes an image file as JPEG, stepping quality down toward at most 300 KB, and writes the
 * bytes to a new timestamped file from createCameraPicFile. findPositionById and getJoinRuleText
 * are plain lookups that touch no shared state. Every network callback returns early when view is
 * null, so a result that arrives with no view attached is dropped.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.UploadBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CEBaseinfoPresenter extends CEBaseinfoBasePresenter {

    public CEBaseinfoPresenter(Context context) {
        super(context);
        this.context6 = context;
    }

    /**
     * Set in the constructor so that compressImage can pass a Context to createCameraPicFile,
     * which needs it for the internal-storage fallback.
     */
    private Context context6;

    /**
     * Uses the cameraPic folder on external storage when it is mounted, and otherwise under the
     * app's internal files directory, creating the folder if it is missing. The file is named by
     * the current time in milliseconds. Returns its absolute path, or an empty string if creating
     * the file throws.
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
        File cameraPicFile = new File(cameraFile, System.currentTimeMillis() + ".png");
        // If a file with that timestamp name already exists, it is deleted and not recreated; the
        // returned path still names it, and the later FileOutputStream creates it again.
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
     * 通过id寻找位置
     *
     * @param list
     * @param id
     * @return
     */
    public int findPositionById(List<CEBaseinfoBean.ListBean> list, int id) {
        // Returns the index of the first element whose id matches. An empty list or no match also
        // yields 0, which looks the same as a match at index 0. A null list throws a
        // NullPointerException at size().
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    public String getJoinRuleText(int joinRule){
        // Values 1, 2 and 4 have their own texts. Any other value, including 0 and 3, falls to the
        // default text that lets anyone join.
        switch (joinRule) {
            case 1:
                return "需要身份认证";
            case 2:
                return "不允许任何人加入";
            case 4:
                return "入圈审核需要填写验证信息";
            default:
                return "允许任何人加入";
        }
    }

    /**
     * Returns the written file's path, an empty string when the image cannot be decoded, or null
     * when writing fails. An empty path from createCameraPicFile makes FileOutputStream throw, so
     * that case also yields null.
     */
    public String compressImage(String imageFile) {
        Bitmap srcBitmap = BitmapFactory.decodeFile(imageFile);
        if (srcBitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This first pass at quality 100 only sets the starting size; if it already passes the
        // integer test below, this encoding is written unchanged.
        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 90;
        // Because of integer division, the loop runs only from 301 * 1024 = 308,224 bytes up. Each
        // pass re-encodes the original bitmap at the current quality and then lowers it: 90, 80,
        // ... 20, then 10. After the pass at 10, quality becomes 5 and the break ends the loop
        // even if the result is still large, so there are at most nine re-encodings.
        while (baos.toByteArray().length / 1024 > 300) {
            // Needed because compress appends to the stream; without the reset, each pass would
            // add its bytes to the previous ones.
            baos.reset();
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
        String path = createCameraPicFile(context6);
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
    public void uploadImage(List<MultipartBody.Part> data, Map<String, String> params) {
        // Sends the parts and params to the uploadImgs endpoint. A server-side success goes to
        // onUploadSuccess with the whole response, a server-side failure goes to onUploadFail with
        // its error message, and onFailure's message goes to onError.
        subscribe2(getTertiaryApi().uploadImgs(data, params), new ResponseObserver<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onUploadSuccess(response);
                } else {
                    view.onUploadFail(response.getErrorMsg());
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
     * 基本资料
     *
     * @param params
     */
    public void fetchBaseInfo(Map<String, Object> params) {
        // buildObjectBody serializes the params. On a server-side failure, onRefreshFail receives
        // the whole response rather than a message.
        subscribe2(getSecondaryApi().getSelectSocialCircle(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<CEBaseinfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<CEBaseinfoBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onRefreshSuccess(response);
                } else {
                    view.onRefreshFail(response);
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
     * 文件上传
     *
     * @param data
     * @param params
     */

    public void uploadFile(List<MultipartBody.Part> data, Map<String, String> params) {
        // Calls the same uploadImgs endpoint as uploadImage; only the callbacks differ
        // (onUploadResult and onUploadError), so the view can tell the two kinds of upload apart.
        subscribe2(getTertiaryApi().uploadImgs(data, params), new ResponseObserver<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onUploadResult(response);
                } else {
                    view.onUploadError(response.getErrorMsg());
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
    public void submitBaseInfo(Map<String, Object> params) {
        subscribe2(getSecondaryApi().updateSocialCircle(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onSaveSuccess();
                } else {
                    // Unlike the other methods here, the failure text comes from the response
                    // status's reason, not from getErrorMsg.
                    view.onSaveFail(response.getStatus().getStatusReason());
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
