/*
 * Shows a share screen for one product passed in through routing. The screen has a horizontal
 * strip of the product's images, a share card and a share text. The card holds the title with a
 * market icon, the arrival price, the struck-through original price, the selected image and a QR
 * code. initViews injects the extras, builds the image list, asks the presenter for a fresh token
 * and renders the card through refreshShareContent, which runs again whenever the selection
 * changes. Clicks open a help page, copy and cache the share text, or capture the card as a
 * bitmap, save it on an IO thread and send it to WeChat. showActionResult takes the presenter's
 * token, rewrites the text and copies it.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.bean.TaoBaoKeShareImageBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.kepler.shop.TaoBaoKeShareImageItem;
import cn.net.vellazo.portal.module.kepler.mvp.OrderView;
import cn.net.vellazo.portal.module.kepler.mvp.OrderPresenter;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.NetUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The route path is how callers open this screen; shopBean and tkl arrive as extras and are filled
 * by the inject call in initViews.
 */
@Route(path = "/app/GFAN_TAOBAOKE_SHARE")
public class ShopTaoBaoKeShareActivity extends GfanBaseActivity<OrderView, OrderPresenter> implements OrderView {

    @BindView(R.id.shop_share_title_tv)
    TextView mShareTitleTv;
    @BindView(R.id.shop_share_img_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_share_tkl_tv)
    TextView mShareTklTv;
    @BindView(R.id.shop_share_tkl_copy_tv)
    TextView mShareTklCopyTv;
    @BindView(R.id.shop_share_image_cl)
    ConstraintLayout mShareImageCl;
    @BindView(R.id.shop_share_image_title_tv)
    TextView mShareImageTitleTv;
    @BindView(R.id.shop_share_image_pay_count_tv)
    TextView mShareImagePayCountTv;
    @BindView(R.id.shop_share_image_source_pay_tv)
    TextView mShareImageSourcePayTv;
    @BindView(R.id.shop_share_image_image_iv)
    ImageView mShareImageImageIv;
    @BindView(R.id.shop_share_image_scan_code_iv)
    ImageView mShareImageScanCodeIv;
    @BindView(R.id.shop_share_tips_tv)
    TextView mShareTipsTv;
    /**
     * Dereferenced throughout without a null check, so every launch of this route must supply it.
     */
    @Autowired
    ShopBean shopBean;
    /**
     * Formatted into the share text on start; showActionResult later replaces the displayed text
     * with a newer token.
     */
    @Autowired
    String tkl;
    /**
     * The adapter's data list also carries the selection state; refreshShareContent reads the
     * selected item's path from it.
     */
    JacenRecyclerViewAdapter<TaoBaoKeShareImageBean> shareImageAdapter;
    /**
     * Assigned only inside saveAndShare for share types 2 and 3; onViewClicked reads it only after
     * saveAndShare has run for those types.
     */
    private IWXAPI wxApi;
    /**
     * Written on the IO thread while saving and read by the share thread started in onComplete, so
     * it names the most recently saved card image.
     */
    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_share_layout;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the first use of shopBean below; otherwise shopBean and tkl are still
        // null.
        ARouter.getInstance().inject(this);
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        initTopMenu(findViewById(R.id.top_menu));
        enableSliding = true;

        List<TaoBaoKeShareImageBean> imgList = new ArrayList<>();
        // Each small image becomes a strip item; only a null list falls back to the single main
        // picture. An empty list yields no items, so nothing is selected and the card loads an
        // empty path.
        if (shopBean.getSmallImagesList() != null) {
            for (String s : shopBean.getSmallImagesList()) {
                TaoBaoKeShareImageBean info = new TaoBaoKeShareImageBean();
                info.setPath(s);
                imgList.add(info);
            }
        } else {
            TaoBaoKeShareImageBean taoBaoKeShareImageBean = new TaoBaoKeShareImageBean();
            taoBaoKeShareImageBean.setPath(shopBean.getPict_url());
            imgList.add(taoBaoKeShareImageBean);
        }
        // Preselecting the first item gives refreshShareContent a path on the first render.
        if (!imgList.isEmpty()) {
            imgList.get(0).setSelected(true);
        }

        String url;
        if (shopBean.getCoupon_remain_count() > 0 && !TextUtils.isEmpty(shopBean.getCoupon_click_url())) {
            url = shopBean.getCoupon_click_url();
        } else if (!TextUtils.isEmpty(shopBean.getClick_url())) {
            url = shopBean.getClick_url();
        }
        // Requests the token from the presenter; the answer arrives in showActionResult, which
        // rewrites the share text and copies it to the clipboard.
        mPresenter.submitUserAction(shopBean.getNum_iid(), (int) shopBean.getUser_type());

        //加载图片
        shareImageAdapter = new JacenRecyclerViewAdapter<>(this, imgList, new TaoBaoKeShareImageItem());

        shareImageAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the thumbnail itself selects it. Any other click view in the row opens
                // the full-image screen with that item's path and the card image's current width,
                // and passes shopBean only when the tapped item is already the selected one.
                if (view.getId() == R.id.shop_share_image_iv) {
                    // Leaves exactly the tapped position selected; e.g. tapping position 2 of 4
                    // clears items 0, 1 and 3 and sets item 2.
                    for (int i = 0; i < shareImageAdapter.getItemCount(); i++) {
                        shareImageAdapter.getData().get(i).setSelected(i == position);
                    }
                    shareImageAdapter.updateList(shareImageAdapter.getData());
                    refreshShareContent();
                } else {
                    TaoBaoKeShareImageBean info = shareImageAdapter.getData().get(position);
                    RouterUtils.getInstance().gotoTaoBaoKeShareImageUI(ShopTaoBaoKeShareActivity.this,
                            info.isSelected() ? shopBean : null, info.getPath(), mShareImageImageIv.getWidth(), view, "view");
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a 10dp right gap after every item except the last; with 3 items, positions 0 and 1
        // get the gap and position 2 gets none.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                if (position != shareImageAdapter.getItemCount() - 1) {
                    outRect.right = ScreenTools.dip2px(ShopTaoBaoKeShareActivity.this, 10);
                }
            }
        });
        mRecyclerView.setAdapter(shareImageAdapter);
        refreshShareContent();
        // User type 10 picks the jd_share_tkl resource, other types share_tkl; the format
        // arguments are title, final price, arrival price and token, in that order.
        mShareTklTv.setText(getResources().getString(shopBean.getUser_type() == 10 ? R.string.jd_share_tkl : R.string.share_tkl,
                shopBean.getTitle(), shopBean.getZk_final_price(), shopBean.getArrivalPrice(), tkl));
        // User type 10 gets different copy-button wording and has its tips link hidden; all other
        // types show the tips.
        mShareTklCopyTv.setText(shopBean.getUser_type() == 10 ? "复制这条信息" : "复制这条【淘口令】");
        mShareTipsTv.setVisibility(shopBean.getUser_type() == 10 ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新分享页内容
     */
    private void refreshShareContent() {
        // Start time for the duration written to the log at the end of this method.
        long time = System.currentTimeMillis();
        String type;
        int iconId;
        // The default label shares case 0, so any user type other than 1 or 10 gets the same label
        // and icon as 0.
        switch ((int) shopBean.getUser_type()) {
            default:
            case 0:
                type = "淘宝价";
                iconId = R.drawable.icon_market_tb;
                break;
            case 1:
                type = "天猫价";
                iconId = R.drawable.icon_market_tm;
                break;
            case 10:
                type = "京东价";
                iconId = R.drawable.icon_market_jd;
                break;
        }
        TextViewUtils.setTextImageLeft(this, mShareTitleTv, iconId, shopBean.getTitle());
        TextViewUtils.setTextImageLeft(this, mShareImageTitleTv, iconId, shopBean.getTitle());
        mShareImagePayCountTv.setText(shopBean.getArrivalPrice());
        mShareImageSourcePayTv.setText(String.format("%s %s", type, shopBean.getZk_final_price()));
        // Strike-through is added to the paint's own flags.
        mShareImageSourcePayTv.getPaint().setFlags(mShareImageSourcePayTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Stays empty when no item is selected; if several were selected, the last one in list
        // order would win.
        String path = "";
        for (int i = 0; i < shareImageAdapter.getItemCount(); i++) {
            if (shareImageAdapter.getData(i).isSelected())
                path = shareImageAdapter.getData(i).getPath();
        }
        // Makes the card image a square whose side is the screen width minus 30dp; e.g. a 1080px
        // screen at density 3 gives 1080 - 90 = 990px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mShareImageImageIv.getLayoutParams();
        layoutParams.height = GfanApplication.screenWidth - ScreenTools.dip2px(this, 30);
        layoutParams.width = layoutParams.height;
        mShareImageImageIv.setLayoutParams(layoutParams);
        GlideImageLoader2.loadImageSimple(this, mShareImageImageIv, path, 3);
        final String url = shopBean.getShareQRCodeUrl();
        // A null bitmap from a failed encode leaves the code view empty. Encoded once the view is laid out.
        mShareImageScanCodeIv.post(new Runnable() {
            @Override
            public void run() {
                // Reads the QR view's width here because only a laid-out view reports a real size.
                mShareImageScanCodeIv.setImageBitmap(createQrBitmap(url, mShareImageScanCodeIv.getWidth()));
            }
        });
        Log.i("wsc", "time = " + (System.currentTimeMillis() - time));
    }

    /**
     * Builds a bitmap as wide as the group and as tall as the sum of its children's heights, then
     * draws the whole group into it. For example, children 120, 990 and 200px high give a 1310px
     * image. RGB_565 stores no alpha and uses two bytes per pixel. Both sizes must be positive, so
     * the group must already be laid out when this is called.
     */
    private Bitmap captureView(ViewGroup viewGroup) {
        int imageHeight = 0;
        for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            imageHeight += view.getHeight();
        }

        Bitmap imageRet = Bitmap.createBitmap(viewGroup.getWidth(), imageHeight, Bitmap.Config.RGB_565);//图片对象
        Canvas canvas = new Canvas(imageRet);
        viewGroup.draw(canvas);
        return imageRet;
    }

    private Bitmap createQrBitmap(String url, int size) {
        // 没有分享二维码地址时使用商品详情页地址
        url = TextUtils.isEmpty(url) ? "https://share.example/JF_activity/jf_web_2019/shop_details.html?num_iid=" + shopBean.getNum_iid() + "&uid=" + UserSession.getUserId() : url;
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // Level H is the highest QR error-correction level, so a code can still be read with part
        // of it damaged or covered.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //字符转码格式设置
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //空白边距设置
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            // The pixel buffer follows the matrix's own dimensions rather than the size argument.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];

            // 二维矩阵转为一维像素数组（一直横着排）

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major layout: for a 300-wide matrix, module (x 5, y 2) goes to index
                        // 2 * 300 + 5 = 605. Set modules are opaque black and the rest opaque
                        // white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // 通过像素数组生成bitmap
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding threw; the caller then sets a null bitmap.
        return null;
    }

    @OnClick({R.id.shop_share_tips_tv, R.id.shop_share_tkl_copy_tv, R.id.shop_share_moments_tv, R.id.shop_share_friends_tv})
    public void onViewClicked(View view) {
        // Share type 2 sends to a WeChat chat and 3 to the timeline, as chosen in saveAndShare.
        int type = 0;
        Bitmap bitmap = null;
        switch (view.getId()) {
            case R.id.shop_share_tips_tv:
                RouterUtils.getInstance().launchWebView("分享三部曲",
                        "https://share.example/JF_activity/jf_web_2019_agreement/share_commodity_desc.html");
                return;
            case R.id.shop_share_tkl_copy_tv:
                // With text present, it copies it, confirms and caches it under SP_TKL_CACHE. With
                // no text, it requests a token again, and showActionResult then copies and caches
                // it itself.
                if (!TextUtils.isEmpty(mShareTklTv.getText().toString())) {
                    TaobaoJumpUtils.copyToClipboard(ShopTaoBaoKeShareActivity.this, mShareTklTv.getText());
                    ToastUtil.showToast(this, "复制成功");
                    Cfsp.getInstance().putString("SP_TKL_CACHE", mShareTklTv.getText().toString());
                    return;
                } else {
                    mPresenter.submitUserAction(shopBean.getNum_iid(), (int) shopBean.getUser_type());
                    return;
                }

            case R.id.shop_share_moments_tv:
                //朋友圈
                if (!NetUtils.isNetworkConnected(this)) {
                    ToastUtil.showToast(this, "请检查网络连接");
                    return;
                }
                bitmap = captureView(mShareImageCl);
                type = 3;
                break;
            case R.id.shop_share_friends_tv:
                //朋友
                if (!NetUtils.isNetworkConnected(this)) {
                    ToastUtil.showToast(this, "请检查网络连接");
                    return;
                }
                bitmap = captureView(mShareImageCl);
                type = 2;
                break;
            default:
                return;
        }
        // For types 2 and 3, saveAndShare creates wxApi before returning, so the call below has an
        // instance. When WeChat is missing, saveAndShare has already warned and this hint is
        // skipped.
        saveAndShare(bitmap, type);
        if (wxApi.isWXAppInstalled()) {
            String tips = "已复制分享文案，点击粘贴分享";
            ToastUtil.showToast(this, tips);
        }
    }

    private void saveAndShare(final Bitmap bitmap, final int type) {
        // The API instance is created and registered again on every share of type 2 or 3.
        if (type == 2 || type == 3) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");
            if (!wxApi.isWXAppInstalled()) {
                dismissDialog();
                ToastUtil.showToast(this, "请先安装微信客户端");
                return;
            }
        }
        // Emits no items, only completion or an error. subscribeOn runs the save on the IO
        // scheduler, and observeOn delivers onError and onComplete on the main thread.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // The name is the current epoch milliseconds plus .jpg, so each save writes a
                    // new file under FileUtil's root path.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    String filePath = FileUtil.getRootFilePath() + fileName;
                    imagePath = filePath;
                    FileUtil.saveBitmap(filePath, bitmap);
                    // Type 0 also inserts the file into the media store and scans it so it shows
                    // in the gallery.
                    if (type == 0) {
                        //保存到相册刷新相册
                        try {
                            MediaStore.Images.Media.insertImage(getContentResolver(), filePath, fileName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            MediaScannerConnection.scanFile(ShopTaoBaoKeShareActivity.this, new String[]{filePath}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            mediaScanIntent.setData(uri);
                                            sendBroadcast(mediaScanIntent);
                                        }
                                    });
                        }
                    }
                    emitter.onComplete();
                } catch (IOException e) {
                    // Only the failure itself reaches the observer; onError shows a fixed
                    // save-failure toast whatever the cause was.
                    emitter.onError(new Throwable());
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Bitmap>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Bitmap value) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtil.showToast(ShopTaoBaoKeShareActivity.this, R.string.save_photo_fail);
            }

            @Override
            public void onComplete() {
                // Sharing runs on its own thread. The message points at the saved file through
                // imagePath and carries a 100x100 thumbnail scaled from the capture.
                if (type == 2 || type == 3) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            WXImageObject imgObj = new WXImageObject();
                            imgObj.imagePath = imagePath;
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            // The capture is recycled after scaling and must not be drawn again;
                            // the full image now goes out only through the saved file.
                            bitmap.recycle();
                            msg.thumbData = Util.getBitmapBytes(thumbBmp, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current milliseconds give each request its own transaction
                            // string.
                            req.transaction = "" + System.currentTimeMillis();
                            req.message = msg;
                            req.scene = type == 2 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);
                        }
                    }).start();
                }
            }
        });
    }

    @Override
    public void showActionResult(String result) {
        mShareTklTv.setText(getResources().getString((shopBean.getUser_type() == 10) ? R.string.jd_share_tkl : R.string.share_tkl,
                shopBean.getTitle(), shopBean.getZk_final_price(), shopBean.getArrivalPrice(), result));
        TaobaoJumpUtils.copyToClipboard(ShopTaoBaoKeShareActivity.this, mShareTklTv.getText());
        Cfsp.getInstance().putString("SP_TKL_CACHE", mShareTklTv.getText().toString());
    }
}
