/*
 * Builds a shareable poster screen for a circle, post, topic or person from the GfanShareBean in
 * the launching intent, then turns the laid-out poster into a bitmap and either saves it or sends
 * it to QQ, WeChat chat, WeChat Moments or Weibo. initViews picks one ViewStub to inflate by share
 * type. Each button calls checkPermissionAndShare with a target code, which captures rlRoot and
 * passes the bitmap to shareBitmap. shareBitmap writes a JPEG on an IO thread, records its path in
 * imagePath, and on completion, back on the main thread, dispatches to the chosen platform;
 * shareToWeibo reads that same path.
 */
package cn.net.vellazo.portal.share;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.GfanShareBean;
import cn.net.vellazo.portal.bean.NewCircleBean;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.bean.OtherPeopleBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.share.adapter.ShareImageAdapter;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.utils.AppUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnCompressListener;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/app/share_image")
public class ShareImageActivity extends GfanBaseActivity {
    /**
     * Scroll container for the whole poster, assigned by ShareImageActivity_ViewBinding, which is
     * why it is not private. It is both the view that gets drawn and the source of the child
     * heights in captureView.
     */
    NestedScrollView rlRoot;
    /**
     * Created in initViews and used only by the QQ branch of shareBitmap, so a QQ share depends on
     * initViews having run first.
     */
    private Tencent tencentApi;
    /**
     * Recreated and registered on every WeChat share in shareBitmap, then read later by the
     * background thread that sends the request.
     */
    private IWXAPI wxApi;
    /**
     * Path of the most recently saved JPEG. It is written on the IO thread in shareBitmap and read
     * on the main thread by the QQ branch and by shareToWeibo. It stays null until the first save
     * has started.
     */
    private String imagePath;

    /**
     * Wraps the image at the given path for Weibo. If the file cannot be decoded, the ImageObject
     * is returned without a bitmap rather than as null.
     */
    private ImageObject createImageObject(String url) {
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        if (bitmap != null) {
            imageObject.setImageObject(bitmap);
        }
        return imageObject;
    }

    private void shareToWeibo() {
        // Compresses the saved poster before handing it to Weibo. The share starts only from
        // onSuccess, so Weibo receives the file that Luban returns rather than imagePath itself.
        top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(GfanApplication.getInstance());
        builder.load(imagePath);
        // Sets the size threshold that Luban uses to decide whether a file is left uncompressed.
        builder.ignoreBy(2048);
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String imagePath) {
                // The predicate returns false for empty paths and for GIF files, which excludes
                // them from compression.
                return !TextUtils.isEmpty(imagePath) && !imagePath.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                // A new handler is created and registered for each share, bound to this activity.
                WbShareHandler shareAPI = new WbShareHandler(ShareImageActivity.this);
                shareAPI.registerApp();
                shareAPI.setProgressColor(0xff00b4b4);
                WeiboMultiMessage shareMessage = new WeiboMultiMessage();
                ImageObject imageObject = createImageObject(file.getAbsolutePath());
                shareMessage.imageObject = imageObject;
                shareAPI.shareMessage(shareMessage, false);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onStart() {
            }
        });
        builder.launch();
    }

    /**
     * Renders the view into a bitmap whose height is the sum of rlRoot's children heights, so the
     * full content height is used rather than only the visible viewport. Example: children of 1200
     * and 600 pixels give an 1800-pixel-tall bitmap at the view's width. RGB_565 uses 2 bytes per
     * pixel and has no alpha channel, so transparent areas do not stay transparent. A zero width
     * or total height makes createBitmap throw.
     */
    private Bitmap captureView(View view) {
        int totalHeight = 0;
        int count = rlRoot.getChildCount();
        for (int index = 0; index < count; index++) {
            totalHeight += rlRoot.getChildAt(index).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // type: 0 save to gallery, 1 QQ, 2 WeChat session, 3 WeChat timeline, 4 Weibo
    private void shareBitmap(final Bitmap bitmap, final int type) {

        // The client checks run first, so a missing QQ or WeChat app stops the flow before any
        // file is written. Each early return also closes the dialog that checkPermissionAndShare
        // opened.
        if (type == 1) {

            if (!AppUtils.checkAppInstalled(this, "com.tencent.mobileqq")) {
                dismissDialog();
                Toast.makeText(ShareImageActivity.this, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();

                return;
            }
        }

        if (type == 2 || type == 3) {

            // Registering before the isWXAppInstalled check lets the same instance both check for
            // the client and send the request later.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");

            if (!wxApi.isWXAppInstalled()) {
                dismissDialog();
                Toast.makeText(ShareImageActivity.this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        // The work is subscribed on the IO scheduler and observed on the main thread, so the
        // toasts and dialog calls in onError and onComplete run on the UI thread. The source emits
        // no items; it only completes or fails.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // The file name comes from the current time in milliseconds, so each save
                    // creates a new file instead of overwriting the previous one.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    String localFilePath = FileUtil.getRootFilePath() + fileName;
                    // Assigned here so that the main-thread callbacks and shareToWeibo can find
                    // the file after completion.
                    imagePath = localFilePath;
                    FileUtil.saveBitmap(localFilePath, bitmap);
                    // Only the save target publishes the file to the gallery. The sharing targets
                    // reach the file only through imagePath.
                    if (type == 0) {
                        try {
                            MediaStore.Images.Media.insertImage(getContentResolver(),
                                    localFilePath, fileName, null);
                        } catch (FileNotFoundException e) {
                            // A failed gallery insert is only logged. The save still completes and
                            // reports success, because the JPEG itself was already written.
                            e.printStackTrace();
                        }
                        // On KitKat and later the file is also scanned, and the content URI from
                        // the scan is broadcast so that gallery apps pick it up.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            MediaScannerConnection.scanFile(ShareImageActivity.this,
                                    new String[]{localFilePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            intent.setData(uri);
                                            ShareImageActivity.this.sendBroadcast(intent);
                                        }
                                    });
                        }
                    }
                    emitter.onComplete();
                } catch (IOException e) {
                    // An IOException from writing becomes an error signal, which shows the
                    // save_fail toast for every target, not just for saving.
                    emitter.onError(new Throwable());
                    e.printStackTrace();
                }


            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    // This is never called, because the source only completes or fails.
                    @Override
                    public void onNext(Bitmap bitmap) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ShareImageActivity.this, R.string.save_fail);
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Only the save branch closes the dialog here. For QQ, WeChat and Weibo it
                        // stays open until onResume runs when the user comes back from the other
                        // app.
                        if (type == 0) {
                            ToastUtil.showToast(ShareImageActivity.this, R.string.save_success);
                            dismissDialog();
                            return;
                        }

                        if (type == 1) {
                            // QQ is given the saved file path under imageLocalUrl, not the bitmap.
                            // The share is skipped if no path has been recorded. The listener
                            // callbacks do nothing.
                            if (!TextUtils.isEmpty(imagePath)) {
                                Bundle shareParams = new Bundle();
                                shareParams.putString("imageLocalUrl", imagePath);
                                shareParams.putInt("req_type", 5);
                                tencentApi.shareToQQ(ShareImageActivity.this, shareParams, new IUiListener() {
                                    @Override
                                    public void onComplete(Object response) {

                                    }

                                    @Override
                                    public void onError(UiError uiError) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                            return;
                        }

                        if (type == 2 || type == 3) {

                            // The thumbnail is built off the main thread. The captured bitmap is
                            // recycled right after scaling, so it cannot be drawn again. A second
                            // share therefore needs a fresh capture, which checkPermissionAndShare
                            // makes on each call.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    WXImageObject mediaObject = new WXImageObject();
                                    mediaObject.imagePath = imagePath;
                                    WXMediaMessage msg = new WXMediaMessage();
                                    msg.mediaObject = mediaObject;
                                    // The thumbnail is forced to 100 by 100 pixels whatever the
                                    // poster's aspect ratio. The full image travels by file path
                                    // in WXImageObject.
                                    Bitmap thumbnailBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                                    bitmap.recycle();
                                    msg.thumbData = Util.getBitmapBytes(thumbnailBitmap, true);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    // A millisecond timestamp serves as the transaction id that
                                    // identifies this request in WeChat's response.
                                    req.transaction = String.valueOf(System.currentTimeMillis());
                                    req.message = msg;
                                    // Code 2 sends to a chat; the only other code that reaches
                                    // this point, 3, sends to Moments.
                                    req.scene = type == 2 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                                    wxApi.sendReq(req);
                                }
                            }).start();
                            return;
                        }

                        if (type == 4) {
                            // Weibo compresses and sends the file at the imagePath set by the
                            // subscription above.
                            shareToWeibo();
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_image;
    }

    /**
     * Inflates the circle stub first, because its views exist only after inflation and the lookups
     * below would find nothing without it. Content is filled only when both the circle bean and
     * the ShareBean are present; otherwise the inflated layout keeps its defaults.
     */
    private void bindCircleView(GfanShareBean shareBean) {
        ((ViewStub) findViewById(R.id.vs_circle)).inflate();

        // 小馆视图
        ImageView ivCircleCover = findViewById(R.id.iv_circle_cover);
        ImageView ivCircleLogo = findViewById(R.id.iv_circle_logo);
        TextView tvCircleName = findViewById(R.id.tv_circle_name);
        TextView tvCircleAbstract = findViewById(R.id.tv_circle_abstract);
        ImageView ivLeaguer = findViewById(R.id.iv_leaguer);
        TextView tvLeaguerName = findViewById(R.id.tv_leaguer_name);
        ImageView ivCircleQrcode = findViewById(R.id.iv_circle_qrcode);
        TextView tvCircleHint = findViewById(R.id.tv_circle_hint);

        NewCircleBean circleBean = shareBean.getCircleBean();
        ShareBean shareEntity = shareBean.getShareBean();
        if (circleBean != null && shareEntity != null) {

            GlideImageLoader2.loadImageSimple(mContext, ivCircleCover, circleBean.getCoverUrl(), 3);
            GlideImageLoader2.loadImageSimple(mContext, ivCircleLogo, circleBean.getCircleLogo(), 3);
            tvCircleName.setText(circleBean.getCircleName());
            String circleAbstract = circleBean.getCircleAbstract();
            // An empty abstract hides its line instead of leaving blank space.
            if (TextUtils.isEmpty(circleAbstract)) {
                tvCircleAbstract.setVisibility(View.GONE);
            } else {
                tvCircleAbstract.setText(circleAbstract);
            }

            GlideImageLoader2.loadCircleImage(mContext, circleBean.getLeaguerNameUrl(), ivLeaguer, true);
            tvLeaguerName.setText(circleBean.getLeaguerName());

            String _xcx_qrcode_url = shareEntity.getXcx_qrcode_url();
            // A missing QR URL falls back to the icon_error_qrcode drawable. Every binder in this
            // class uses the same rule.
            if (TextUtils.isEmpty(_xcx_qrcode_url)) {
                GlideImageLoader2.loadResourceImageSimple(mContext, ivCircleQrcode, R.drawable.icon_error_qrcode);
            } else {
                GlideImageLoader2.loadImageSimple(mContext, ivCircleQrcode, _xcx_qrcode_url, 3);
            }
            // circle_hint is filled with the circle name and the value of getNumber converted to
            // text. For example, a name "Cats" with number 120 fills the placeholders with "Cats"
            // and "120".
            int number = circleBean.getNumber();
            tvCircleHint.setText(String.format(getResources().getString(R.string.circle_hint),
                    circleBean.getCircleName(), String.valueOf(number)));
        }

    }

    /**
     * Both storage permissions must be granted before capture. Otherwise the permissions are
     * requested with a rationale text, and this call does not go on to share. When they are
     * granted, the poster is captured first, then the progress dialog is shown, then shareBitmap
     * runs.
     */
    private void checkPermissionAndShare(final int type) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (checkPermissions(permissions)) {
            Bitmap bitmap = captureView(rlRoot);
            showDialog();
            shareBitmap(bitmap, type);
        } else {
            requestPermission(permissions, "示例需要存储存储权限来保存图片");

        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        com.gyf.barlibrary.ImmersionBar configurator = com.gyf.barlibrary.ImmersionBar.with(mContext);
        configurator.statusBarDarkFont(true);
        configurator.init();
        // The Tencent instance is created here so that the QQ branch of shareBitmap has an API
        // object to use.
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        // Share types outside 0 to 3, such as the live (4), generic (6) or video post (7) codes
        // from ShareDispatcher, inflate no stub. The poster area then stays empty, and a missing
        // extra leaves it empty as well.
        GfanShareBean shareBean = getIntent().getParcelableExtra("share_bean");
        if (shareBean != null) {
            int shareType = shareBean.getShareType();
            if (shareType == 1) {
                bindPostView(shareBean);
            } else if (shareType == 0) {
                bindCircleView(shareBean);
            } else if (shareType == 2) {
                bindTopicView(shareBean);
            } else if (shareType == 3) {
                bindPeopleView(shareBean);
            }
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    void clickCancel() {
        finish();
    }

    void saveImageToLocal() {
        checkPermissionAndShare(0);
    }

    /**
     * Moments uses code 3 and WeChat chat uses code 2. These codes select the matching branches in
     * shareBitmap.
     */
    void shareImageToCircle() {
        checkPermissionAndShare(3);
    }

    void shareImageToQQ() {
        checkPermissionAndShare(1);
    }

    void shareImageToSina() {
        checkPermissionAndShare(4);
    }

    void shareImageToWeChat() {
        checkPermissionAndShare(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissDialog();
    }

    /**
     * Inflates the post stub and fills it only when both the ShareBean and the PostBean exist.
     */
    private void bindPostView(GfanShareBean shareBean) {
        ((ViewStub) findViewById(R.id.vs_post)).inflate();

        ImageView ivPostCover = findViewById(R.id.iv_post_cover);
        TextView tvCircleName = findViewById(R.id.tv_post_circle_name);
        TextView tvCircleAbstract = findViewById(R.id.tv_post_circle_desc);
        ImageView ivUserPortrait = findViewById(R.id.iv_post_avatar);
        TextView tvUserNickname = findViewById(R.id.tv_user_nickname);
        TextView tvUserLabel = findViewById(R.id.tv_user_label);
        TextView tvPublishTime = findViewById(R.id.tv_time);
        TextView tvTitle = findViewById(R.id.tv_title);
        HtmlTextView tvContent = findViewById(R.id.tv_content);
        RecyclerView rvImages = findViewById(R.id.rv_images);
        ImageView ivQrcode = findViewById(R.id.iv_qrcode);
        // This local rlRoot is the circle header row inside the post layout, not the scrolling
        // field. It is hidden when the post has no circle name.
        RelativeLayout rlRoot = findViewById(R.id.rl_circle);
        ShareBean shareEntity = shareBean.getShareBean();
        PostBean newsBean = shareBean.getPostBean();
        if (shareEntity != null && newsBean != null) {

            String _xcx_qrcode_url = shareEntity.getXcx_qrcode_url();
            if (TextUtils.isEmpty(_xcx_qrcode_url)) {
                GlideImageLoader2.loadResourceImageSimple(mContext, ivQrcode, R.drawable.icon_error_qrcode);
            } else {
                GlideImageLoader2.loadImageSimple(mContext, ivQrcode, _xcx_qrcode_url, 3);
            }
            GlideImageLoader2.loadImageSimple(mContext, ivPostCover, newsBean.getCircle_logo(), 3);
            GlideImageLoader2.loadCircleImage(this, newsBean.getAvatar(), ivUserPortrait, true);
            String circleName = newsBean.getCircle_name();
            if (TextUtils.isEmpty(circleName)) {
                rlRoot.setVisibility(View.GONE);
            }
            tvCircleName.setText(circleName);
            tvCircleAbstract.setText(newsBean.getCircle_desc());
            tvUserNickname.setText(newsBean.getNickname());
            String userLabel = newsBean.getUser_label();
            if (TextUtils.isEmpty(userLabel)) {
                tvUserLabel.setVisibility(View.GONE);
            } else {
                tvUserLabel.setText(userLabel);
            }
            // Nested scrolling is turned off so that scrolling is handled by the outer
            // NestedScrollView rather than by the image list on its own.
            rvImages.setNestedScrollingEnabled(false);
            tvPublishTime.setText(newsBean.getPub_time());
            tvTitle.setText(newsBean.getTitle());
            String content = newsBean.getContent();
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setHtml(content, new HtmlHttpImageGetter(tvContent));
            }

            List<ShareImageBean.SimpleShareImageBean> imageList = new ArrayList<>();

            // When att_type is 1, every entry in image_list becomes a type 1 item, so that list
            // must be non-null or the loop throws. Any other value adds at most one type 2 item,
            // the video thumbnail, and adds none when video_info is null.
            if (newsBean.getAtt_type() == 1) {
                List<PostBean.ImageListBeanX> list = newsBean.getImage_list();
                for (PostBean.ImageListBeanX imageDetail : list) {
                    ShareImageBean.SimpleShareImageBean imageBean = new ShareImageBean.SimpleShareImageBean();
                    imageBean.setType(1);
                    imageBean.setImageUrl(imageDetail.getImage_url());
                    imageList.add(imageBean);
                }
            } else {
                PostBean.VideoInfoBean videoBean = newsBean.getVideo_info();
                if (videoBean != null) {
                    ShareImageBean.SimpleShareImageBean imageBean = new ShareImageBean.SimpleShareImageBean();
                    imageBean.setType(2);
                    imageBean.setImageUrl(videoBean.getThumb_url());
                    imageList.add(imageBean);
                }
            }

            // A vertical LinearLayoutManager stacks the entries one below another.
            rvImages.setLayoutManager(new LinearLayoutManager(this));
            ShareImageAdapter imageAdapter = new ShareImageAdapter(R.layout.item_share_imgdetail, imageList);
            rvImages.setAdapter(imageAdapter);
        }
    }

    /**
     * The recommendation line and the portrait come from the signed-in user, not from the topic:
     * the username from UserSession and the portrait URL stored under "portrait" in Cfsp. With no
     * user session, the recommendation text keeps its layout default.
     */
    private void bindTopicView(GfanShareBean shareBean) {
        ((ViewStub) findViewById(R.id.vs_topic)).inflate();

        ImageView ivTopicCover = findViewById(R.id.iv_topic_cover);
        TextView tvTopicName = findViewById(R.id.tv_topic_name);
        TextView tvTopicDesc = findViewById(R.id.tv_topic_desc);
        ImageView ivUserPortrait = findViewById(R.id.iv_topic_portrait);
        TextView tvUserRecommend = findViewById(R.id.tv_user_recommend);
        ImageView ivQrcode = findViewById(R.id.iv_topic_qrcode);

        NewTopicBean newsBean = shareBean.getTopicBean();
        ShareBean shareEntity = shareBean.getShareBean();
        if (newsBean != null && shareEntity != null) {
            String _xcx_qrcode_url = shareEntity.getXcx_qrcode_url();
            if (TextUtils.isEmpty(_xcx_qrcode_url)) {
                GlideImageLoader2.loadResourceImageSimple(mContext, ivQrcode, R.drawable.icon_error_qrcode);
            } else {
                GlideImageLoader2.loadImageSimple(mContext, ivQrcode, _xcx_qrcode_url, 3);
            }

            String topicName = newsBean.getTopic_name();
            GlideImageLoader2.loadImage(this, newsBean.getTopic_logo(), 0, 14, false, false, ivTopicCover,
                    R.drawable.topic_default);
            tvTopicName.setText(topicName);
            tvTopicDesc.setText(newsBean.getDescription());
            UserBean userBean = UserSession.getUser();
            if (userBean != null) {
                tvUserRecommend.setText(userBean.getUsername() + " 为你推荐");
            }

            String portrait = Cfsp.getInstance().getString("portrait");
            GlideImageLoader2.loadCircleImage(this, portrait, ivUserPortrait, false);
        }
    }

    private void bindPeopleView(GfanShareBean shareBean) {
        // The data is checked before inflating, so when a bean is missing the people stub stays
        // uninflated.
        if (shareBean == null) return;
        OtherPeopleBean peopleBean = shareBean.getPeopleBean();
        ShareBean shareEntity = shareBean.getShareBean();
        if (peopleBean == null || shareEntity == null) {
            return;
        }
        ((ViewStub) findViewById(R.id.vs_people)).inflate();

        ImageView ivUserPortrait = findViewById(R.id.iv_user_portrait);
        TextView tvUserName = findViewById(R.id.tv_user_name);
        TextView tvUserAttent = findViewById(R.id.tv_user_attent);
        TextView tvUserFans = findViewById(R.id.tv_user_fans);
        TextView tvUserDesc = findViewById(R.id.tv_user_desc);
        // The id tv_time also appears in the post layout. Only one stub is inflated per screen, so
        // this lookup finds the people view.
        TextView tvRegisterTime = findViewById(R.id.tv_time);
        ImageView ivQrcode = findViewById(R.id.iv_people_qrcode);
        TextView tvSearchHint = findViewById(R.id.tv_search_hint);

        GlideImageLoader2.loadTypedImage(this, ivUserPortrait, peopleBean.getPortrait(), 1);
        tvUserName.setText(peopleBean.getNickName());
        tvUserAttent.setText(String.valueOf(peopleBean.getFollowCount()));
        tvUserFans.setText(String.valueOf(peopleBean.getFansCount()));
        // The registration count below is in whole days: (now - getRegistTime()) / 86,400,000,
        // truncated. For example, 10 days and 5 hours shows "10天". The calculation treats
        // getRegistTime as milliseconds.
        tvUserDesc.setText(peopleBean.getAutograph());
        // days since registration
        tvRegisterTime.setText(String.valueOf((int) ((System.currentTimeMillis() - peopleBean.getRegistTime()) / (86400 * 1000))) + "天");
        String _xcx_qrcode_url = shareEntity.getXcx_qrcode_url();
        if (TextUtils.isEmpty(_xcx_qrcode_url)) {
            GlideImageLoader2.loadResourceImageSimple(mContext, ivQrcode, R.drawable.icon_error_qrcode);
        } else {
            GlideImageLoader2.loadImageSimple(mContext, ivQrcode, _xcx_qrcode_url, 3);
        }

        // The hint wraps the nickname in Chinese quotation marks.
        tvSearchHint.setText("下载示例APP,搜索“" + peopleBean.getNickName()+"”");
    }
}
