/*
 * Submits circle card changes, uploads a logo through a second API service, and re-saves an image
 * file as a smaller JPEG on disk. The network calls follow a shared pattern: build the request,
 * run it with startHttpTask, and pass success, server refusal or transport failure to the view
 * only while one is attached. compressReSave runs synchronously on the calling thread. It writes
 * into a cameraPic folder chosen by createCameraFile and returns the new file's path.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

@Instrumented
public class CSpecialSettingPresenter extends CSpecialSettingContacts.AbPresenter {
    /**
     * Kept here so createCameraFile can fall back to the app's internal files directory when
     * external storage is not mounted.
     */
    private Context context;

    public CSpecialSettingPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void changeCard(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().changeCircleCard(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkSubmit();
                    } else {
                        mView.onNotOkSubmit(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void uploadLogo(List<MultipartBody.Part> file, Map<String, String> map) {
        // Unlike changeCard, the multipart parts and form fields go to upload as given, on the
        // service from createApiRequestServiceLoginImTen.
        startHttpTask(createApiRequestServiceLoginImTen().upload(file, map), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkUploadLogo(response);
                    } else {
                        mView.onNotOkUploadLogo(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public String compressReSave(String path) {

        // A path that cannot be decoded yields an empty string, while a write failure further down
        // yields null, so callers see two different failure results.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path);
        if (bitmap == null)
            return "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality for the first retry; the pass at 100 has already been measured.
        int options = 90;

        // Size is measured in whole KiB by integer division: 307,200 bytes gives 300 and stops,
        // while 308,224 gives 301 and retries. Each pass compresses at options, then lowers it by
        // 10, so the qualities run 90, 80, down to 10. After the pass at 10, options drops to 5
        // and the loop ends whatever the size.
        while (baos.toByteArray().length / 1024 > 300) {
            baos.reset();//清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if (options > 10)
                options -= 10;
            else
                options -= 5;
            if (options == 5)
                break;

        }
        // If createCameraFile could not create the file, savePath is empty, opening the stream
        // below throws, and the method returns null.
        String savePath = createCameraFile(context);

        File mediaFile = new File(savePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mediaFile);
            fos.write(baos.toByteArray());
            fos.close();
        } catch (Exception error) {
            error.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A write failure returns null, unlike the empty string returned for an undecodable
            // input.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return savePath;
    }

    private String createCameraFile(Context context) {
        File path;
        // Uses external storage when it is mounted, otherwise the app's internal files directory.
        // Both get a cameraPic subfolder, created with mkdir, which only creates the last
        // directory level.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            path = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
        else
            path = new File(context.getFilesDir().getPath() + File.separator + "cameraPic");

        if (!path.exists())
            path.mkdir();
        // The name is the current time in milliseconds, so two calls in the same millisecond
        // target the same file.
        File mediaFile = new File(path, System.currentTimeMillis() + ".jpg");
        String savePath = "";
        try {
            // An existing file with this name is deleted and not recreated; the later
            // FileOutputStream creates it again when writing.
            if (mediaFile.exists())
                mediaFile.delete();
            else
                mediaFile.createNewFile();
            // The path is set only if the steps above did not throw; on IOException the method
            // returns an empty string.
            savePath = mediaFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return savePath;
    }
}
