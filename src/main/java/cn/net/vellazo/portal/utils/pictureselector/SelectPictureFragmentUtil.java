/*
 * Lets a fragment's user pick an album photo or take a camera photo from a bottom ActionPopWindow,
 * then crop it to a 180 x 180 square and get the cropped file's path through CutCallBack. Album,
 * camera and crop screens are started from the fragment, so their results arrive in the fragment's
 * onActivityResult under ALBUM, CAMERA and CROP. There the host calls startAlbumCut or
 * startCameraCut, and after the crop it calls returnCut. The fields output and mCutUri pass the
 * camera file name and the crop target between these calls, so one instance must serve the whole
 * sequence. The activity is used for the popup, the layout lookup, the cache directory and
 * FileProvider.
 */
package cn.net.vellazo.portal.utils.pictureselector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.module.mine.dialog.ActionPopWindow;

import java.io.File;
import java.io.IOException;

/**
 * 调用系统获取照片
 */

public class SelectPictureFragmentUtil {
    /**
     * Request codes the fragment's onActivityResult uses to tell the three results apart; they
     * must stay distinct.
     */
    public static final int CAMERA = 32;
    public static final int ALBUM = 33;
    public static final int CROP = 34;
    private ActionPopWindow menuWindow;
    private Activity activity;
    private Fragment fragment;
    /**
     * Crop target written by cutForPhoto and read by returnCut.
     */
    private Uri mCutUri;
    /**
     * File name of the pending camera photo in the external cache dir; it stays empty until
     * openCamera runs.
     */
    private String output = "";
    /**
     * The camera needs its own permission plus the storage pair that album picking needs alone.
     */
    private String[] cameraAndStorage = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Building the util immediately shows the popup over the view with the given id, so create it
     * only when the menu should appear.
     */
    public SelectPictureFragmentUtil(GfanBaseFragment fragment, int id, Activity activity) {
        this.activity = activity;
        this.fragment = fragment;
        initSelectPictureMenu(fragment, id);
    }

    /**
     * 初始化底部弹窗
     */
    private void initSelectPictureMenu(final GfanBaseFragment fragment, int resourceId) {
        View.OnClickListener menuItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the menu closes whether the action starts or a permission
                // request is made instead.
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.btn_pick_photo:
                        if (fragment.checkPermissions(storage)) {
                            openAlbum();
                        } else {
                            fragment.requestPermission(storage, "请允许打开存储权限");
                        }
                        break;
                    case R.id.btn_take_photo:
                        if (fragment.checkPermissions(cameraAndStorage)) {
                            openCamera();
                        } else {
                            fragment.requestPermission(cameraAndStorage, "请允许打开相机和存储权限");
                        }
                        break;
                }
            }
        };
        menuWindow = new ActionPopWindow(activity, menuItemClickListener);

        // The anchor view is looked up in the activity, not the fragment, so resourceId must exist
        // in the activity's view hierarchy.
        menuWindow.showAtLocation((View) activity.findViewById(resourceId),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 360, 0);
    }

    /**
     * 剪切对图片进行处理
     */
    @Nullable
    private Intent cutForPhoto(Uri uri) {

        // Writes the crop to a new file at the external storage root named with the current millis
        // plus cutcamera.png; an IOException while creating it makes the method return null, and
        // callers then start nothing.
        try {

            //直接裁剪
            Intent intent = new Intent("com.android.camera.action.CROP");
            //设置裁剪之后的图片路径文件
            File cutfile = new File(Environment.getExternalStorageDirectory().getPath(),
                    System.currentTimeMillis() + "cutcamera.png"); //随便命名一个
            // Removes a leftover file with the same name so createNewFile starts empty.
            if (cutfile.exists()) { //如果已经存在，则先删除
                cutfile.delete();
            }
            cutfile.createNewFile();
            //初始化 uri
            Uri imageUri = uri; //返回来的 uri
            Uri outputUri = Uri.fromFile(cutfile);//真实的 uri
            // Saved here so that a later returnCut reports this crop's file.
            mCutUri = outputUri;
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", true);
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            // A 1:1 ratio with a 180 x 180 output gives a square crop.
            intent.putExtra("aspectY", 1);

            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 180);
            intent.putExtra("outputY", 180);
            //添加读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读写模式
            // The grant flags let the crop app open FileProvider content URIs from the camera
            // path.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加读写模式
            intent.putExtra("scale", true);
            //设置为不返回数据
            intent.putExtra("return-data", false);
            //配置返回文件数据
            if (imageUri != null) {
                intent.setDataAndType(imageUri, "image/*");
            }
            //配置裁剪完成后的输出文件
            if (outputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            }
            intent.putExtra("noFaceDetection", true); // no face detection
            // Passes the enum constant's name, "JPEG".
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 调用系统相册
     */
    public void openAlbum() {
        // Starting from the fragment sends the picked URI to the fragment's onActivityResult under
        // ALBUM.
        Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(in, ALBUM);
    }

    /**
     * 调用系统相机
     */
    public void openCamera() {
        try {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // Each shot gets a new millisecond-based name; keeping it in output lets
            // startCameraCut locate the photo later.
            output = System.currentTimeMillis() + "output.png";
            // On Android N and above a FileProvider URI replaces the file URI, because file URIs
            // given to other apps throw FileUriExposedException there; the authority must match
            // the manifest provider.
            Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getExternalCacheDir(), output)) :
                    Uri.fromFile(new File(activity.getExternalCacheDir(), output));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            fragment.startActivityForResult(intent, CAMERA);
        } catch (Exception e) {
            // Errors are only logged, leaving no camera running and no result to expect.
            e.printStackTrace();
        }
    }

    /**
     * 回调方法
     */
    public void returnCut(CutCallBack cutCallBack) {
        // Reads the target of the last crop, so call it after the CROP result.
        cutCallBack.bak(mCutUri.getPath());
    }

    /**
     * 声明外部接口类实现剪切完成后的回调，返回图片剪切完成后的地址
     */
    public interface CutCallBack {
        void bak(String path);
    }

    /**
     * 图片选择的调用
     */
    public void startAlbumCut(Fragment fragment, Intent data) {
        // Uses the fragment passed in rather than the field, so the crop result goes to that
        // fragment; null data starts nothing.
        if (data != null) {
            //从相册里面取照片
            Intent intent = cutForPhoto(data.getData());//调用系统方法剪切图片
            if (intent != null) {
                fragment.startActivityForResult(intent, CROP);
            }
        }
    }

    /**
     * 图片选择的调用
     */
    public void startCameraCut() {
        // Without an external cache dir the camera file cannot be located, so no crop starts.
        if (activity.getExternalCacheDir() != null) {
            File temp = new File(activity.getExternalCacheDir().getPath(), output);
            Uri iamgeUri = null;
            if (temp.exists()) {
                // Chooses the URI the same way as openCamera, so the crop app can read the photo
                // on newer Android versions.
                iamgeUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", temp) :
                        Uri.fromFile(temp);

                Intent intent = cutForPhoto(iamgeUri);//调用系统方法剪切图片
                if (intent != null) {
                    fragment.startActivityForResult(intent, CROP);
                }
            }
        }
    }
}
