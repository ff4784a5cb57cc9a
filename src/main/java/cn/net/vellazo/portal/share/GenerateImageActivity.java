/*
 * Loads a list of generated share images for one piece of content and shows them in a
 * gallery-style pager. The user can save the selected image to storage or send it to a WeChat chat
 * or the WeChat timeline. The content id and type come from the launching intent and go to the
 * presenter as request params. The presenter answers through onSuccessGenerateImage or the failure
 * and error callbacks. The save and share buttons stay disabled until a non-empty list arrives,
 * and a pager listener keeps the selected image's URL and size in the fields that the save and
 * share path reads.
 */
package cn.net.vellazo.portal.share;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.GenerateImageBean;
import cn.net.vellazo.portal.share.adapter.GenerateImageAdapter;
import cn.net.vellazo.portal.share.mvp.GenerateImagePresenter;
import cn.net.vellazo.portal.share.mvp.IGenerateImage;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.gallery.GalleryTransformer;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/generate_image")
public class GenerateImageActivity extends GfanBaseActivity<IGenerateImage.IView, GenerateImagePresenter> implements IGenerateImage
        .IView {

    /**
     * Used both to create the WeChat API object and to register the app before each share.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Two loading views: mNetLoadView is shown for type 0 content, and mNetLoadViewPost for any
     * other type.
     */
    @BindView(R.id.loading_pager)
    NetLoadView mNetLoadView;
    @BindView(R.id.loading_pager_post)
    NetLoadView mNetLoadViewPost;

    @BindView(R.id.generate_image_vp)
    ViewPager mImageViewPager;

    @BindView(R.id.generate_image_tv_title)
    TextView mTitle;

    @BindView(R.id.generate_image_ll_save)
    LinearLayout mLlSaveImage;
    @BindView(R.id.generate_image_ll_circle)
    LinearLayout mLlShareCircle;
    @BindView(R.id.generate_image_ll_friend)
    LinearLayout mLlShareWeChat;

    /**
     * Content id and type read from the intent. Type 0 selects the circle layout and title, and
     * any other value selects the post layout and title.
     */
    private int mId;
    private int mType;

    /**
     * Holds the latest save or share subscription so that onDestroy can dispose it.
     */
    private Disposable mDisposable;
    private IWXAPI iwxapi;
    /**
     * URL and pixel size of the page currently selected in the pager. They are seeded from the
     * first item on load, updated on each page change, and then passed to ImageUtil.getBitmap.
     */
    private String mCurrentSelectImageUrl;

    private int mWidth;
    private int mHeight;

    @Override
    protected GenerateImagePresenter initPresenter() {
        return new GenerateImagePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        // Missing extras default to id 0 and type 1, so a launch without content_type is treated
        // as a post.
        mId = getIntent().getIntExtra("content_id", 0);
        mType = getIntent().getIntExtra("content_type", 1);
        if (mType == 0) {
            mNetLoadView.setVisibility(View.VISIBLE);
            mNetLoadViewPost.setVisibility(View.GONE);
            mTitle.setText("分享圈子图");
        } else {
            mNetLoadView.setVisibility(View.GONE);
            mNetLoadViewPost.setVisibility(View.VISIBLE);
            mTitle.setText("分享帖子图");
        }
        getData();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("content_type", mType);
        params.put("content_id", mId);
        mPresenter.getGenerateImage(params);
        // The buttons are disabled while the request is in flight, and only initContent re-enables
        // them, once images arrive.
        mLlSaveImage.setEnabled(false);
        mLlShareCircle.setEnabled(false);
        mLlShareWeChat.setEnabled(false);
    }

    @Override
    public void onSuccessGenerateImage(BaseResponse<List<GenerateImageBean>> data) {
        showCompleted();
        mNetLoadViewPost.showContent();
        List<GenerateImageBean> list = data.getResult();
        // An empty result shows the no-data message and leaves the save and share buttons
        // disabled.
        if (list.size() == 0) {
            showNoData("暂时没有图片~");
        } else {
            initContent(list);
        }
    }

    @Override
    public void onFailureGenerateImage(BaseResponse<List<GenerateImageBean>> data) {
        // Request failure and network error end the same way: the base error state plus the error
        // message on the post loading view.
        showError();
        mNetLoadViewPost.showErrorMessage(null);
    }

    @Override
    public void onError(String errorMsg, boolean netWork) {
        super.onError(errorMsg, netWork);
        showError();
        mNetLoadViewPost.showErrorMessage(null);
    }

    private void initContent(List<GenerateImageBean> list) {
        if (list != null && list.size() > 0) {
            mLlSaveImage.setEnabled(true);
            mLlShareCircle.setEnabled(true);
            mLlShareWeChat.setEnabled(true);
            GenerateImageAdapter adapter = new GenerateImageAdapter(this, list);
            mImageViewPager.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one built and attached.
            mImageViewPager.setOffscreenPageLimit(3);
            mImageViewPager.setPageTransformer(false, new GalleryTransformer());
            // Seeds the selection from the first page because ViewPager does not call
            // onPageSelected for the initial page.
            mCurrentSelectImageUrl = list.get(0).getUrl();
            mWidth = list.get(0).getWidth();
            mHeight = list.get(0).getHeight();
            mImageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int
                        positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    CrashTrail.getInstance().onPageSelectedEnter(position, GenerateImageActivity.class);
                    // position indexes the same list given to the adapter, so selecting page 2
                    // picks the URL, width and height of list.get(2).
                    mCurrentSelectImageUrl = list.get(position).getUrl();
                    mWidth = list.get(position).getWidth();
                    mHeight = list.get(position).getHeight();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.generate_image_ll_circle)
    void shareImageToCircle() {
        // The first flag false means share rather than save. The second flag true picks the WeChat
        // timeline scene, and false the chat session scene.
        shareImageToCircleOrFriend(false, true);
    }

    @OnClick(R.id.generate_image_ll_friend)
    void shareImageToFriend() {
        shareImageToCircleOrFriend(false, false);
    }

    @OnClick(R.id.generate_image_ll_save)
    void saveImage() {
        // Saving needs storage read and write permissions, while sharing to WeChat does not ask
        // for them.
        String[] permission = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (checkPermissions(permission)) {
            shareImageToCircleOrFriend(true, false);
        } else {
            // If either permission is missing, a permission request is made instead of saving.
            requestPermission(permission, "机锋需要存储存储权限来保存图片");
        }
    }

    private void shareImageToCircleOrFriend(boolean isSave, boolean isShareCircle) {
        // Nothing happens until initContent has set a selected URL, for example before data loads
        // or after an empty result.
        if (!TextUtils.isEmpty(mCurrentSelectImageUrl)) {
            if (!isSave) {
                // For shares, the WeChat API is created and registered on each tap, and the share
                // stops with a toast if the WeChat client is not installed.
                iwxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
                iwxapi.registerApp(WECHAT_APP_ID);
                if (!iwxapi.isWXAppInstalled()) {
                    Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The URL is emitted once, and the bitmap is decoded on an io thread at the stored
            // width and height. It is then delivered on the main thread to either the save path or
            // the send path.
            mDisposable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) {
                    e.onNext(mCurrentSelectImageUrl);
                }
            }).map(new Function<String, Bitmap>() {
                @Override
                public Bitmap apply(String s) throws Exception {
                    if (isSave) {
                        return ImageUtil.getBitmap(GenerateImageActivity.this, s, mWidth, mHeight);
                    } else {
                        return ImageUtil.getBitmap(GenerateImageActivity.this, s, mWidth, mHeight);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        if (isSave) {
                            saveImageLocal(bitmap);
                        } else {
                            WXImageObject wxImageObject = new WXImageObject(bitmap);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = wxImageObject;
                            // The thumbnail bytes come from the same bitmap through
                            // Util.getBitmapBytes.
                            msg.thumbData = Util.getBitmapBytes(bitmap, false);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds gives each request its own
                            // transaction string.
                            req.transaction = System.currentTimeMillis() + "";
                            req.message = msg;

                            // isShareCircle chooses the target: WXSceneTimeline posts to the
                            // timeline, and WXSceneSession sends to a chat.
                            req.scene = isShareCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req
                                    .WXSceneSession;
                            iwxapi.sendReq(req);
                        }
                    }, throwable -> {
                        // A decode failure is reported only for saves; a failed share ends without
                        // a message.
                        if (isSave) {
                            ToastUtil.showToast(GenerateImageActivity.this, R.string.generate_save_failure);
                        }
                    });
        }
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap
     */
    private void saveImageLocal(Bitmap bitmap) {
        // File writing, the gallery insert and the media scan run on an io thread, and the result
        // is shown by toast on the main thread. No onNext is ever emitted, so only onComplete and
        // onError have an effect.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // The file name is the current time in milliseconds plus .jpg, so each save
                    // gets a distinct name under FileUtil's root path.
                    String time = System.currentTimeMillis() + ".jpg";
                    String filePath = FileUtil.getRootFilePath() + time;
                    FileUtil.saveBitmap(filePath, bitmap);
                    try {
                        // The MediaStore insert is best effort: a FileNotFoundException is only
                        // logged, and the save still counts as complete.
                        MediaStore.Images.Media.insertImage(getContentResolver(), filePath, time, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // On KitKat and later the scanner is asked to index the file, and when it
                    // finishes it broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the resulting
                    // uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        MediaScannerConnection.scanFile(GenerateImageActivity.this, new String[]{filePath}, null, new
                                MediaScannerConnection
                                        .OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Intent mediaScanIntent = new Intent(Intent
                                        .ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(uri);
                                sendBroadcast(mediaScanIntent);
                            }
                        });
                    }
                    emitter.onComplete();
                } catch (IOException e) {
                    // An IOException is turned into an error here, and RxJava routes any other
                    // exception thrown inside subscribe to onError as well.
                    emitter.onError(new Throwable());
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(GenerateImageActivity.this, R.string.generate_save_failure);
                    }

                    @Override
                    public void onComplete() {
                        ToastUtil.showToast(GenerateImageActivity.this, R.string.generate_save_success);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending decode from reaching an activity that has been destroyed. The
        // save observable is not tracked by this field.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generate_image_update;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<BaseResponse<List<GenerateImageBean>>> data) {
    }

}
