/*
 * Shows a product's share image on a full-screen page reached through the route below. initViews
 * first injects the routed extras, then either binds the product (title with platform icon,
 * arrival price, struck-through original price and a QR code) or, when no product came in, hides
 * all of that and shows the picture alone at screen width. In both cases the image view is made
 * square at imageWidth and the picture is loaded into it. The shared-element transition name is
 * then set before the postponed enter transition is released. Tapping the root layout closes the
 * page through back navigation.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.module.kepler.mvp.OrderPresenter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.TextViewUtils;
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

import java.util.Hashtable;

@Route(path = "/app/GFAN_TAOBAOKE_SHARE_IMAGE")
public class ShopShareImageActivity extends GfanBaseActivity {
    /**
     * Null selects the image-only mode in initViews; all three injected fields are filled from
     * intent extras by ARouter.inject.
     */
    @Autowired
    ShopBean shopBean;
    @Autowired
    String imageUrl;
    @Autowired
    int imageWidth;

    TextView mShareImageTitleTv;
    TextView mShareImagePayCountTv;
    TextView mShareImageSourcePayTv;
    ImageView mShareImageImageIv;
    ImageView mShareImageScanCodeIv;
    ConstraintLayout mShareImageCl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_image;
    }

    /**
     * This screen loads nothing, so it has no presenter.
     */
    @Override
    protected OrderPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the shopBean check below; otherwise all three fields keep their defaults
        // and the page always falls back to image-only mode.
        ARouter.getInstance().inject(this);
        findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (shopBean != null) {
            bindShopData();
        } else {
            // In image-only mode the screen width replaces any "width" extra.
            imageWidth = GfanApplication.screenWidth;
            mShareImageTitleTv.setVisibility(View.GONE);
            mShareImagePayCountTv.setVisibility(View.GONE);
            mShareImageSourcePayTv.setVisibility(View.GONE);
            mShareImageScanCodeIv.setVisibility(View.GONE);
            findViewById(R.id.share_image_scan_code_tv).setVisibility(View.GONE);
            findViewById(R.id.share_image_hint_bottom_right_tv).setVisibility(View.GONE);
            findViewById(R.id.share_image_hint_bottom_left_tv).setVisibility(View.GONE);
            // Clearing the padding and using a white background lets the lone image fill the card
            // edge to edge.
            mShareImageCl.setPadding(0,0,0,0);
            mShareImageCl.setBackgroundColor(getResources().getColor(R.color.white));
        }
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mShareImageImageIv.getLayoutParams();
        // Width and height both come from imageWidth, so the image is square; with a product
        // present this value comes only from the "width" extra.
        layoutParams.width = layoutParams.height = imageWidth;
        if (shopBean == null) {
            // Without the title block above it, the image moves to the top edge.
            layoutParams.topMargin = 0;
        }
        mShareImageImageIv.setLayoutParams(layoutParams);
        GlideImageLoader2.loadImageSimple(this, mShareImageImageIv, imageUrl, 3);
        // Shared-element transitions exist only from Lollipop on; the transition name is set
        // before the postponed enter transition is started so the animation can target this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(mShareImageImageIv, "view");
            supportStartPostponedEnterTransition();
        }
    }

    private void bindShopData() {
        long startTime = System.currentTimeMillis();
        String hintText;
        int resId;
        // user_type is cast to int: 1 picks the Tmall price label and icon, 10 picks the JD ones,
        // and every other value falls back to Taobao.
        switch ((int) shopBean.getUser_type()) {
            case 1:
                hintText = "天猫价";
                resId = R.drawable.ic_share_tmall;
                break;
            case 10:
                hintText = "京东价";
                resId = R.drawable.ic_order_jd;
                break;
            default:
                hintText = "淘宝价";
                resId = R.drawable.ic_share_taobao;
                break;
        }
        TextViewUtils.setTextImageLeft(this, mShareImageTitleTv, resId, shopBean.getTitle());
        mShareImagePayCountTv.setText(shopBean.getArrivalPrice());
        // For example, the Tmall label and a final price of "99.00" give the Tmall label, then a
        // space, then "99.00".
        mShareImageSourcePayTv.setText(String.format("%s %s", hintText, shopBean.getZk_final_price()));
        // OR-ing the strike-through flag keeps the paint's existing flags, such as anti-aliasing.
        mShareImageSourcePayTv.getPaint().setFlags(mShareImageSourcePayTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        GlideImageLoader2.loadImageSimple(this, mShareImageImageIv, imageUrl, 3);
        String shareText = shopBean.getShareQRCodeUrl();
        // The QR size is the view's declared layout width, so the bitmap fits the view one to one
        // when the layout gives that view a fixed pixel width.
        mShareImageScanCodeIv.setImageBitmap(createQRCodeBitmap(shareText, mShareImageScanCodeIv.getLayoutParams().width));
        mShareImageCl.setVisibility(View.VISIBLE);

        // Logs under the tag "wsc" how long binding took, in milliseconds.
        Log.i("wsc", "time = " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Returns null when ZXing throws WriterException. Only bindShopData calls it, so shopBean is
     * non-null in the fallback below.
     */
    private Bitmap createQRCodeBitmap(String qrCodeContent, int qrCodeImageSize) {
        Bitmap bitmap = null;

        // Without a share link, encode the goods detail page instead
        if (TextUtils.isEmpty(qrCodeContent)) {
            qrCodeContent = "https://shop.example/JF_activity/jf_web_2019/shop_details.html?num_iid=" + shopBean.getNum_iid() + "&uid=" + UserSession.getUserId();
        }
        Hashtable<EncodeHintType, Object> hs = new Hashtable<>();
        // Level H error correction lets the code survive heavy damage, UTF-8 keeps Chinese text
        // intact, and a one-module margin keeps a thin quiet zone.
        hs.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hs.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hs.put(EncodeHintType.MARGIN, 1);
        try {
            // ZXing scales the matrix up to the requested size, so w and h equal qrCodeImageSize
            // unless that size is smaller than the code itself.
            BitMatrix matrix = new MultiFormatWriter().encode(qrCodeContent, BarcodeFormat.QR_CODE, qrCodeImageSize, qrCodeImageSize, hs);
            int w = matrix.getWidth();
            int h = matrix.getHeight();

            int[] data = new int[w * h];

            // The pixels are stored row by row at index y*w+x. For example, with w = 200 the pixel
            // at x = 3, y = 2 goes to index 403. Set modules become opaque black and the rest
            // opaque white.
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        data[y * w + x] = 0xff000000;
                    } else {
                        data[y * w + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // A stride of w matches the row-by-row layout of the data array.
            bitmap.setPixels(data, 0, w, 0, 0, w, h);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
