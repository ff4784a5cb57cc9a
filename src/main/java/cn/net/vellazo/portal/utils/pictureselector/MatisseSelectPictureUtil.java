/*
 * Opens the image picker for a single image and later loads the chosen image into an ImageView.
 * openAlum first checks the camera and storage permissions: if they are all held it starts the
 * picker, and if not it asks for them under request code RC_CAMERA_AND_AUDIO_STORAGE. The picker's
 * result Intent comes back to the Activity with REQUEST_CODE_OPENALUM, and the caller then passes
 * it to echoImageview. echoImageview stores the returned paths in the static logoPathList and
 * renders the first one in the shape chosen by a SHOW_TYPE value.
 */
package cn.net.vellazo.portal.utils.pictureselector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.manager.PostEditInitDataManager;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MatisseSelectPictureUtil {

    /**
     * These three fields are static, so every instance and caller shares them; logoPathList is
     * overwritten on every echoImageview call.
     */
    public static List<MultipartBody.Part> partsLogo  = new ArrayList<>();
    public  static HashMap<String, String>   paramsLogo = new HashMap<>();
    public static ArrayList<String> logoPathList ;
    /**
     * The SHOW_TYPE values are the accepted type arguments of echoImageview, and they are read
     * through an instance because they are not static.
     */
    public final int SHOW_TYPE_CIRCLE = 1;
    public final int SHOW_TYPE_ROUND = 2;
    public final int SHOW_TYPE_RECT = 3;
    /**
     * The picker result returns to the Activity's onActivityResult with this code, so the caller
     * must check for 10001 before calling echoImageview.
     */
    public  final int REQUEST_CODE_OPENALUM =10001;
    public final int RC_CAMERA_AND_AUDIO_STORAGE =100;
    // 需要申请的权限数组
    @SuppressLint("CheckResult")
    static String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * 打开相册
     * @param context
     */
    @AfterPermissionGranted(RC_CAMERA_AND_AUDIO_STORAGE)
    public void openAlum(Activity context) {
        // The method carries @AfterPermissionGranted with request code 100, so EasyPermissions can
        // call it again once all three permissions are granted, and this time the picker branch
        // runs.
        if (EasyPermissions.hasPermissions(context, perms)) {
            // Only image MIME types are shown and at most one item can be picked; capture(true)
            // adds a camera entry, which writes through the given FileProvider authority and is
            // the reason CAMERA is in perms.
            ImagePicker.from(context)
                    .choose(PostEditInitDataManager.getImageMimeType())
                    .countable(false)
                    .showSingleMediaType(true)
                    .maxSelectable(1        )
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true,"cn.net.vellazo.portal.fileprovider"))
                    .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.kit_grid_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .showSingleMediaType(true)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new GlideImageLoader())
                    .forResult(REQUEST_CODE_OPENALUM);
        } else {
            // The string resource is the rationale shown while the permissions are requested.
            EasyPermissions.requestPermissions(context, context.getString(R.string.permission_read_write),
                    RC_CAMERA_AND_AUDIO_STORAGE, perms);
        }
    }

    /**
     * 选择相册后回显
     * @param context
     * @param data
     * @param imageView
     * @param type
     */
    public void echoImageview(Context context, Intent data, ImageView imageView, int type) {
        // The cast assumes obtainPathResult returns an ArrayList, and the result replaces the
        // shared static list.
        logoPathList = (ArrayList<String>) ImagePicker.obtainPathResult(data);
        if (logoPathList != null && !logoPathList.isEmpty()) {
            // With maxSelectable(1) only index 0 is used, and a type other than 1, 2 or 3 leaves
            // the ImageView unchanged.
            switch (type) {
                case SHOW_TYPE_CIRCLE:
                    GlideUtils.loadImageCircle(context, logoPathList.get(0), imageView);
                    break;
                case SHOW_TYPE_RECT:
                    GlideUtils.loadImage(context, logoPathList.get(0), imageView);
                    break;
                case SHOW_TYPE_ROUND:
                    // loadImageRound takes the view before the path, which is the reverse of the
                    // other two loaders.
                    GlideUtils.loadImageRound(context, imageView,logoPathList.get(0));
            }
        }
    }
}
