/*
 * Shows a copied shopping command text. When the text matched an item, it also shows the item's
 * image, coupon, reward, price and struck-through original price. The constructor fixes itemId,
 * text and image url; setShop and setUseJd must come before initContent fills the views. An itemId
 * of 0 switches to a search-only layout that never reads shop. Button taps go through
 * onViewClicked to DiscountsListener, and the dialog's own buttons close it only through
 * clickClose.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseAlphaDialog;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

/**
 * 淘口令
 */
public class TaoBaoKeDiscountsDialog extends BaseAlphaDialog {

    ImageView mImageIv;
    TextView mTitleTv;
    TextView mTklContentTv;
    TextView mTklSearchTv;
    TextView mTklDiscountsTv;

    TextView tvOriginPrice;
    TextView tvPrice;
    TextView tvDiamond;
    TextView tvQuan;

    /**
     * 0 means no matched item; any other value selects the full product layout and requires shop
     * to be set.
     */
    private long itemId;
    private String tklText;
    private String imageUrl;
    /**
     * Chooses the JD or Taobao label icon and price prefix; it is read only in initContent, so
     * later changes do not redraw.
     */
    private boolean useJd = false;
    private ShopBean shop;

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    DiscountsListener listener;

    public TaoBaoKeDiscountsDialog(@NonNull Context context, long itemId, String tklText, String imageUrl) {
        super(context);
        this.itemId = itemId;
        this.tklText = tklText;
        this.imageUrl = imageUrl;
    }

    public void setListener(DiscountsListener listener) {
        this.listener = listener;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_taobao_keyouhui;
    }

    @Override
    protected void initContent() {
        GlideImageLoader2.loadImage(mContext, imageUrl, 0, 5, false, false, mImageIv, 0);
        mTklContentTv.setText(tklText);
        // The label drawable is chosen by useJd and passed along with the same text.
        TextViewUtils.setTextImageLeft(mContext, mTklContentTv, useJd ? R.drawable.ic_label_jd : R.drawable.ic_label_tb_gray, tklText);
        // Search-only case: hides the image, the discount button and every price view, allows two
        // lines of text and restyles the search button as the main action.
        if (itemId == 0) {
            mTitleTv.setText("猜你想找");
            mTklContentTv.setMaxLines(2);
            mImageIv.setVisibility(View.GONE);
            mTklDiscountsTv.setVisibility(View.GONE);
            mTklSearchTv.setBackgroundResource(R.drawable.ic_btn_0379ff);
            mTklSearchTv.setTextColor(mContext.getResources().getColor(R.color.white));
            tvDiamond.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvOriginPrice.setVisibility(View.GONE);
            tvQuan.setVisibility(View.GONE);
        } else {
            mTklContentTv.setMaxLines(3);

            // Example: a coupon price of "5" shows as "5元".
            if (!TextUtils.isEmpty(shop.getCouponPrice())) {
                tvQuan.setText(String.format("%s元", shop.getCouponPrice()));
                tvQuan.setVisibility(View.VISIBLE);
            } else {
                tvQuan.setVisibility(View.GONE);
                // With no coupon shown, the reward view's left margin is removed so it takes the
                // coupon's place at the start of the row.
                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) tvDiamond.getLayoutParams();
                p.leftMargin = 0;
                tvDiamond.setLayoutParams(p);
            }

            String goldenDiamond = shop.getGoldenDiamond();
            if (!TextUtils.isEmpty(goldenDiamond)) {
                // Example: a reward of "12" shows as "返12金钻".
                tvDiamond.setText(String.format("返%s金钻", goldenDiamond));
                tvDiamond.setVisibility(View.VISIBLE);
            } else {
                tvDiamond.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(shop.getArrivalPrice())) {
                tvPrice.setText(String.format("¥%s", shop.getArrivalPrice()));
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(shop.getZk_final_price())) {
                // Example: "24.9" with useJd false shows as "淘宝价¥24.9"; OR-ing the flag adds the
                // strikethrough and keeps the paint's existing flags.
                tvOriginPrice.setText(String.format("%s%s", useJd ? "京东价¥" : "淘宝价¥", shop.getZk_final_price()));
                tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginPrice.setVisibility(View.VISIBLE);
            } else {
                tvOriginPrice.setVisibility(View.GONE);
            }
        }
        // Back presses and outside taps will not close the dialog.
        setCancelable(false);
    }

    public void setUseJd(boolean useJd) {
        this.useJd = useJd;
    }

    /**
     * Called from the binding's debounced listeners with the tapped view. Neither branch dismisses
     * the dialog, and other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tkl_discounts_tv:
                if (listener != null)
                    listener.onItemIdClicked(itemId);
                break;
            case R.id.tkl_search_tv:
                if (listener != null)
                    listener.onTklCopied(tklText);
                break;
        }
    }

    public void clickClose() {
        dismiss();
    }

    public interface DiscountsListener {
        void onItemIdClicked(long id);

        void onTklCopied(String tklCode);
    }

}
