/*
 * Fills one product row of a list through BaseQuickAdapter's convert callback, which runs each
 * time a recycled row is bound to a ShopBean. It loads the picture, title, coupon, diamond count,
 * two prices and the sales volume, then sets a click listener that passes the whole bean to
 * RouterUtils. Rows are reused, so each optional view gets its visibility set in both branches of
 * its check.
 */
package cn.net.vellazo.portal.home.adapter;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public ShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopBean item) {
        ImageView image = baseViewHolder.getView(R.id.image);
        TextView title = baseViewHolder.getView(R.id.tv_title);
        TextView tvCoupon = baseViewHolder.getView(R.id.tv_coupon);
        TextView tv_diamond_count = baseViewHolder.getView(R.id.tv_diamond_count);
        TextView price = baseViewHolder.getView(R.id.tv_price);
        TextView coupon_price = baseViewHolder.getView(R.id.tv_coupon_price);
        TextView tvSalesCount = baseViewHolder.getView(R.id.tv_sales_count);
        ImageView ivCoupon = baseViewHolder.getView(R.id.iv_coupon);
        GlideImageLoader2.loadRoundedImageDefault(mContext, image, item.getPict_url(), 0);
        title.setText(item.getTitle());
        String couponPrice = item.getCoupon_info();
        // A null or empty coupon hides both the coupon text and its icon. Both branches set
        // visibility, because a recycled row may still show the previous item's state.
        if (TextUtils.isEmpty(couponPrice)) {
            tvCoupon.setVisibility(View.GONE);
            ivCoupon.setVisibility(View.GONE);
        }else {
            tvCoupon.setVisibility(View.VISIBLE);
            ivCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(couponPrice);
        }
        String goldenDiamond = item.getGoldenDiamond();
        // The diamond count is shown only when the string is non-empty. Appending "" leaves a
        // String unchanged.
        if (!TextUtils.isEmpty(goldenDiamond)){
            tv_diamond_count.setText(goldenDiamond + "");
            tv_diamond_count.setVisibility(View.VISIBLE);
        }else {
            tv_diamond_count.setVisibility(View.GONE);
        }
        price.setText(item.getArrivalPrice());
        coupon_price.setText(item.getZk_final_price() + "");
        // The strike-through flag is ORed into the paint's existing flags, so other flags stay
        // set. Repeating this on each bind changes nothing.
        coupon_price.getPaint().setFlags(coupon_price.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
        // If the volume is a floating value, the int cast truncates it, so 12.9 shows as "12".
        // Appending "" keeps the number from reaching setText(int), which would read it as a
        // string resource id.
        tvSalesCount.setText((int) item.getVolume() + "");
        // The listener is replaced on each bind and captures this row's item. The bean goes into
        // the Bundle under the key "shopBean", which requires ShopBean to be Parcelable.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                bundle.putParcelable("shopBean",item);
                RouterUtils.getInstance().intentPage(
                        item.getH5JumpUrl()
                ,bundle,false);

            }
        });
    }
}
