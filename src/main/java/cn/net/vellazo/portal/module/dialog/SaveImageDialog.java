/*
 * Dialog offering cancel, save-to-phone and share actions for one image URL.
 * SaveImageDialog_ViewBinding routes the three clicks to cancelDialog, saveImageToPhone and
 * shareImageToWeChat. Save and share use one lastClickTime debounce and check storage permissions
 * through the hosting GfanBaseActivity, which requests them when missing. Saving hands the URL to
 * ImageLoaderUtils. Sharing downloads the image itself, writes it to external storage and sends it
 * to a WeChat chat from a background thread. The context must be a GfanBaseActivity, and imageUrl
 * must come from the two-argument constructor.
 */
package cn.net.vellazo.portal.module.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.ImageLoaderUtils;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.api.ApiManager;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 保存图片的dialog
 */
public class SaveImageDialog extends BaseDialog {
    /**
     * The remote image used by both save and share. It stays null when the one-argument
     * constructor is used.
     */
    private String imageUrl;
    /**
     * Absolute path of the file written during sharing. The thread that builds the share message
     * reads it.
     */
    private String imagePath;
    /**
     * Time of the last save or share click, whether accepted or filtered. Both actions share it,
     * so one window covers either button.
     */
    private long lastClickTime;
    /**
     * Created on each share attempt and used later by the background thread to send the request.
     */
    private IWXAPI wxApi;

    public SaveImageDialog(@NonNull Context context) {
        super(context);
    }

    public SaveImageDialog(Context context, String imageUrl) {
        this(context);
        this.imageUrl = imageUrl;
    }

    /**
     * Stretches the dialog window to full width with content height, after the base class has run
     * its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save_image;
    }

    /**
     * No presenter is used; the dialog calls ApiManager and ImageLoaderUtils directly.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initContent() {

    }

    /**
     * Bound to the cancel view; closes the dialog without doing anything else.
     */
    void cancelDialog(){
        dismiss();
    }

    /**
     * After the debounce, starts the save and closes the dialog at once. The permission prompt or
     * download carries on without the dialog.
     */
    void saveImageToPhone(){
        long curClickTime = System.currentTimeMillis();
        // A filtered click still moves lastClickTime forward. With clicks at 0, 600 and 1400 ms
        // only the first goes through: 600 is within 1000 of 0, and 1400 is within 1000 of 600.
        if ((curClickTime - lastClickTime) < 1000) {
            //如果小于刷新的间隔时间 过滤掉无效的点击
            lastClickTime = curClickTime;
            return;
        }
        lastClickTime = curClickTime;
        saveImage();
        dismiss();
    }

    /**
     * Steps run in order: debounce, storage permission check, WeChat client check, then an
     * asynchronous download whose callbacks write the file and send it.
     */
    void shareImageToWeChat(){
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < 1000) {
            //如果小于刷新的间隔时间 过滤掉无效的点击
            lastClickTime = curClickTime;
            return;
        }
        lastClickTime = curClickTime;
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without both storage permissions, the activity is asked to request them and nothing is
        // downloaded or shared on this click.
        if (((GfanBaseActivity) mContext).checkPermissions(perms)) {
            // The API object is built and registered afresh on every accepted share click.
            wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // This early return skips the dismiss at the end of the method, so the dialog stays
            // open when the client is missing.
            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(mContext, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            } else {
                //首先设置一张图片，微信分享必须设置图片
                ApiManager.getInstance().getApiService()
                        .downLoadImage(imageUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            // A failed download only shows a toast; no file is written and nothing
                            // is sent.
                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(mContext, "保存失败");
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // Because of observeOn, onNext runs on the main thread, so the
                                // byte copy below happens there. Only the message building moves
                                // to a new thread.
                                InputStream is = null;
                                byte[] buf = new byte[2048];
                                int len = 0;
                                FileOutputStream fos = null;
                                try {
                                    is = responseBody.byteStream();
                                    File file;
                                    String fileName;
                                    // Files go into a LumoImage folder at the external storage
                                    // root, created with mkdir if absent. If the folder still
                                    // doesn't exist, opening the output stream throws an
                                    // IOException and the failure toast is shown.
                                    file = new File(Environment.getExternalStorageDirectory(),
                                            "LumoImage");
                                    if (!file.exists()) {
                                        file.mkdir();
                                    }
                                    // The extension follows the URL ending: ".../a.gif" gives
                                    // "<millis>.gif", while ".../a.png" or any other ending gives
                                    // "<millis>.jpg". The same extension later picks the message
                                    // type.
                                    if (imageUrl.endsWith("gif")) {
                                        fileName = System.currentTimeMillis() + ".gif";
                                    } else {
                                        fileName = System.currentTimeMillis() + ".jpg";
                                    }
                                    File pictureFile = new File(file, fileName);
                                    fos = new FileOutputStream(pictureFile);
                                    // Copies the body in 2048-byte chunks until read returns -1.
                                    while ((len = is.read(buf)) != -1) {
                                        fos.write(buf, 0, len);
                                    }
                                    fos.flush();
                                    // Stored in the field so the background thread can read the
                                    // finished file's path.
                                    imagePath = pictureFile.getAbsolutePath();
                                    // The thread starts only after the file is fully written and
                                    // flushed. The finally block closes both streams while the
                                    // thread runs.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WXMediaMessage msg = null;
                                            // A non-gif file is shared as an image and a gif as an
                                            // emoji. Both carry a thumbnail built from the saved
                                            // file.
                                            if (!fileName.endsWith("gif")) {
                                                WXImageObject imageObject = new WXImageObject();
                                                imageObject.imagePath = imagePath;
                                                msg = new WXMediaMessage();
                                                msg.mediaObject = imageObject;
                                                Bitmap bitmap = ImageUtil.getBitmap(mContext, imagePath, 100, 100);
                                                // If the file cannot be decoded into a bitmap, the
                                                // thread returns and nothing is sent, without any
                                                // toast.
                                                if (bitmap == null) {
                                                    return;
                                                }
                                                // The thumbnail is scaled to exactly 100x100
                                                // whatever the aspect ratio. The decoded source is
                                                // recycled once the scaled copy exists, and the copy
                                                // is turned into bytes for thumbData.
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                                                bitmap.recycle();
                                                msg.thumbData = Util.getBitmapBytes(thumbBmp, true);
                                            } else {
                                                WXEmojiObject wxEmojiObject = new WXEmojiObject();
                                                wxEmojiObject.emojiPath = imagePath;
                                                msg = new WXMediaMessage();
                                                msg.mediaObject = wxEmojiObject;
                                                Bitmap bitmap = ImageUtil.getBitmap(mContext, imagePath, 100, 100);
                                                if (bitmap == null) {
                                                    return;
                                                }
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                                                bitmap.recycle();
                                                msg.thumbData = Util.getBitmapBytes(thumbBmp, true);
                                            }

                                            final SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            // The current time as a string tags the request, and
                                            // WXSceneSession sends it to a chat session.
                                            req.transaction = System.currentTimeMillis() + "";
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
                                            wxApi.sendReq(req);
                                        }
                                    }).start();
                                } catch (IOException e) {
                                    // Any read or write error shows a failure toast. A partly
                                    // written file is left on disk.
                                    e.printStackTrace();
                                    ToastUtil.showToast(mContext, "分享失败");
                                } finally {
                                    // Each stream is closed on its own and close errors are
                                    // ignored, so one failing close does not stop the other.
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
        } else {
            ((GfanBaseActivity) mContext).requestPermission(perms, "Lumo需要存储存储权限来保存图片");
        }
        // Runs right after subscribing or after requesting permissions, so the dialog closes while
        // the download is still in progress. The callbacks use mContext and the fields, not the
        // dialog's views.
        dismiss();
    }

    /**
     * Needs the same two permissions. When they are granted, ImageLoaderUtils downloads the URL
     * into lumoImage under external storage (lowercase, unlike the share folder LumoImage).
     */
    private void saveImage() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (((GfanBaseActivity) mContext).checkPermissions(perms)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lumoImage";
            ImageLoaderUtils.downLoadImage(imageUrl, path,mContext);
        } else {
            ((GfanBaseActivity) mContext).requestPermission(perms, "Lumo需要存储存储权限来保存图片");
        }
    }
}
