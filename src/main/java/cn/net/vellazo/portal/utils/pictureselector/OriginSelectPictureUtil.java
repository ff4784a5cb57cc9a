/*
 * Lets the user pick a picture from the camera or the gallery, then crops it with the system crop
 * action. The constructor shows a bottom popup at once, and its buttons start either the camera
 * (CAMERA) or the gallery picker (ALBUM). The host activity must pass the result on to
 * startCameraCut or startAlbumCut, which start a crop (CROP), and then call returnCut to get the
 * cropped file's path. The instance holds the state between these steps (output names the camera
 * file, mCutUri the crop target), so the same instance must be kept for the whole flow.
 */
package cn.net.vellazo.portal.utils.pictureselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.mine.dialog.SelectPicPopupWindow;
import cn.net.vellazo.portal.utils.PathUtil;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.io.File;
import java.io.IOException;

public class OriginSelectPictureUtil {
    /**
     * Request codes for startActivityForResult; the host compares them in its result handler to
     * choose the next step.
     */
    public static final int CAMERA = 32;
    public static final int ALBUM = 33;
    public static final int CROP = 34;
    private View.OnClickListener menuItemClickListener;
    private SelectPicPopupWindow menuWindow;
    /**
     * Name of the latest camera capture inside the external cache dir; the camera button sets it
     * and startCameraCut reads it.
     */
    private String output = "";
    private File tempFile = new File(PathUtil.getInstance().getPickImg());

    public interface CutCallBack {
        void bak(String path);
    }

    /**
     * Crop destination, set by cutForPhoto and read by returnCut; it stays null until a crop
     * intent has been built.
     */
    private Uri mCutUri;

    public OriginSelectPictureUtil(Activity activity, int resId) {
        menuItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, OriginSelectPictureUtil.class);
                // The popup is dismissed first, so it closes whichever button was tapped.
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
//                           指定开启系统相机的Action
                            output = System.currentTimeMillis() + "output.png";
                            File outFile = new File(activity.getExternalCacheDir(), output);
                            Uri outUri;
                            // From Android N on, file URIs can't be handed to another app, so the
                            // camera gets a FileProvider content URI plus write permission; older
                            // versions get a plain file URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                outUri = FileProvider.getUriForFile(activity, "cn.net.vellazo.portal.fileprovider", outFile);
                            } else {
                                outUri = Uri.fromFile(outFile);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                            activity.startActivityForResult(intent, CAMERA);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn_pick_photo:
                        // The picked image's URI comes back as the data of the result intent,
                        // which startAlbumCut reads.
                        Intent getAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.startActivityForResult(getAlbum, ALBUM);
                        break;
                }
            }
        };
        menuWindow = new SelectPicPopupWindow(activity, menuItemClickListener);
        // The popup is anchored to the view with id resId, which must exist in the activity's
        // current layout.
        menuWindow.showAtLocation((View) activity.findViewById(resId), Gravity.BOTTOM | Gravity.CENTER, 360, 0);
    }

    /**
     * Builds the crop intent: a new empty timestamped PNG at the external storage root becomes the
     * crop output and is stored in mCutUri. When file is given, uri is rebuilt from it (as a
     * content URI from N on); otherwise the caller's uri is used unchanged. Returns null if the
     * output file can't be created.
     */
    @Nullable
    private Intent cutForPhoto(Context context, Uri uri, File file) {
        Intent intentCut = null;
        try {
            // 调用系统裁剪功能
            intentCut = new Intent("com.android.camera.action.CROP");
            File currentFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + "cutcamera.png");
            // A file with the same name is replaced by a new empty one; if createNewFile throws
            // IOException, the method returns null.
            if (currentFile.exists()) {
                currentFile.delete();
            }
            currentFile.createNewFile();
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intentCut.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(context, "cn.net.vellazo.portal.fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }
            // Unlike the source, the output stays a file URI on every version.
            Uri fileUri = Uri.fromFile(currentFile);
            this.mCutUri = fileUri;
            intentCut.putExtra("crop", true);
            intentCut.putExtra("aspectX", 1);// 裁剪框比例
            intentCut.putExtra("aspectY", 1);
            intentCut.putExtra("outputX", 180);// 输出图片大小
            intentCut.putExtra("outputY", 180);
            intentCut.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 临时添加读写权限
            intentCut.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intentCut.putExtra("scale", true);
            // With return-data false, the cropper writes to EXTRA_OUTPUT instead of putting a
            // bitmap into the result intent.
            intentCut.putExtra("return-data", false);
            // uri is null only when the caller passed null and gave no file; the source is then
            // left unset.
            if (uri != null) {
                intentCut.setDataAndType(uri, "image/*");
            }
            if (fileUri != null) {
                intentCut.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            }
            intentCut.putExtra("noFaceDetection", true); // no face detection
            intentCut.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return intentCut;
    }

    /**
     * 裁剪图片并返回数据
     *
     * @param activity
     * @param uri
     */
    public void startAlbumCut(Activity activity, Intent uri) {
        // uri is the result intent of the ALBUM request, and its data is passed as the source with
        // no file.
        if (uri != null) {
            Intent cutForPhoto = cutForPhoto(activity, uri.getData(), null);
            if (cutForPhoto != null) {
                activity.startActivityForResult(cutForPhoto, CROP);
            }
        }
    }

    /**
     * 摄像头拍摄图片后裁剪
     *
     * @param activity
     */
    public void startCameraCut(Activity activity) {
        // The capture path is rebuilt from output; if nothing was written there (for example, the
        // user cancelled), no crop starts.
        File file = new File(activity.getExternalCacheDir().getPath(), output);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            Intent intent = cutForPhoto(activity, uri, file);
            if (intent != null) {
                activity.startActivityForResult(intent, CROP);
            }
        }
    }

    /**
     * 裁剪后返回的图片地址
     *
     * @param context
     * @param callBack
     */
    public void returnCut(Context context, CutCallBack callBack) {
        // Gives the cropped file's path; calling this before a crop intent was built throws,
        // because mCutUri is still null.
        callBack.bak(this.mCutUri.getPath());
    }
}
