/*
 * Binds one product row from a YouzanListBean item: image, title, an optional struck-through
 * original price, a diamond count and the price. A tap opens the item's detail URL through
 * RouterUtils.gotoYouzan. As rows are recycled, each toggled view gets its visibility set in both
 * branches.
 */
package cn.net.vellazo.portal.home.adapter;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YouzanAdapter extends BaseQuickAdapter<YouzanListBean.ProductListBean.ItemsBean, BaseViewHolder> {

    public YouzanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YouzanListBean.ProductListBean.ItemsBean item) {
        ImageView image = baseViewHolder.getView(R.id.image);
        TextView title = baseViewHolder.getView(R.id.tv_title);
        // The variable names cross the view ids: coupon_price holds tv_coupon, and origin_price
        // holds tv_coupon_price.
        TextView coupon_price = baseViewHolder.getView(R.id.tv_coupon);
        TextView diamondCount = baseViewHolder.getView(R.id.tv_diamond_count);
        TextView price = baseViewHolder.getView(R.id.tv_price);
        TextView origin_price = baseViewHolder.getView(R.id.tv_coupon_price);

        GlideImageLoader2.loadRoundedImageDefault(mContext, image, item.getImage(), 0);
        title.setText(item.getTitle());
        String couponPrice = item.getOrigin();
        // The origin value controls two views together. When it is empty, the original-price text
        // and the tv_coupon view are both hidden. Only the origin text gets its content set here.
        if (TextUtils.isEmpty(couponPrice)) {
            origin_price.setVisibility(View.GONE);
            coupon_price.setVisibility(View.GONE);
        }else {
            origin_price.setVisibility(View.VISIBLE);
            origin_price.setText(couponPrice);
            origin_price.getPaint().setFlags(origin_price.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            coupon_price.setVisibility(View.VISIBLE);
        }
        int goldenDiamond = item.getJewel();
        // A jewel value of zero or below hides the count. Only positive values are shown.
        if (goldenDiamond > 0){
            diamondCount.setVisibility(View.VISIBLE);
            diamondCount.setText(goldenDiamond + "");
        }else {
            diamondCount.setVisibility(View.GONE);
        }
        // The raw price is not shown directly. It goes through Utils.changeF2Y, and the result is
        // converted to text.
        price.setText(Utils.changeF2Y(item.getPrice()) + "");

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoYouzan(item.getDetail_url());
            }
        });
    }


}
