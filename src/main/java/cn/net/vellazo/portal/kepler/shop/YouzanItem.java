/*
 * BaseQuickAdapter for Youzan product cards. Each card shows the image, title, an optional jewel
 * reward and the price, converted from fen to yuan by Utils.changeF2Y. The struck-through original
 * price and the coupon tag appear only when the origin differs in value from that price. A tap
 * opens the item's detail url through the router.
 */
package cn.net.vellazo.portal.kepler.shop;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class YouzanItem extends BaseQuickAdapter<YouzanListBean.ProductListBean.ItemsBean, BaseViewHolder> {

    public YouzanItem() {
        // Every item uses the single youzan_item layout.
        super(R.layout.youzan_item);
    }

    // An origin that is not a number never matches.
    private static boolean isSamePrice(String origin, int fen) {
        try {
            // compareTo ignores scale, unlike equals, so "219" and "219.00" are equal. trim drops
            // surrounding spaces. The caller checks for an empty origin first, so origin is never
            // null here.
            return new BigDecimal(origin.trim()).compareTo(new BigDecimal(Utils.changeF2Y(fen))) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, YouzanListBean.ProductListBean.ItemsBean item) {
        ImageView image_url = holder.getView(R.id.iv_youzan_image);

        GlideImageLoader2.loadCornerImageDefault(mContext, image_url, item.getImage(), RoundedCornersTransform.CornerType.TOP);
        holder.setText(R.id.tv_youzan_title, item.getTitle());
        //返金钻
        if (item.getJewel() > 0) {
            holder.setVisible(R.id.tv_youzan_golden_diamond, true);
            holder.setText(R.id.tv_youzan_golden_diamond, "返" + item.getJewel() + "金钻");
        } else {
            holder.setVisible(R.id.tv_youzan_golden_diamond, false);
        }

        // The price is in fen and is shown in yuan through changeF2Y, the same value isSamePrice
        // compares against.
        holder.setText(R.id.golden_diamond_price, Utils.changeF2Y(item.getPrice()));
        //优惠券
        //没有优惠券时origin_price和type_origin_price都隐藏。
        TextView typeOriginPriceTextViw = holder.getView(R.id.type_origin_price);
        TextView originPriceTextViw = holder.getView(R.id.origin_price);
        // The comparison is by value against the price in yuan, the value shown through changeF2Y,
        // so an origin of "219.00" and a price of 21900 count as "no discount".
        if (TextUtils.isEmpty(item.getOrigin()) || isSamePrice(item.getOrigin(), item.getPrice())) {
            typeOriginPriceTextViw.setVisibility(View.GONE);
            originPriceTextViw.setVisibility(View.GONE);
            // The coupon tag is hidden along with both original-price views, so a recycled card
            // shows no stale discount.
            holder.setVisible(R.id.youzan_coupon_tag, false);
        } else {
            //有优惠券时,origin_price和type_origin_price都显示。
            holder.setVisible(R.id.youzan_coupon_tag, true);
            typeOriginPriceTextViw.setVisibility(View.VISIBLE);
            originPriceTextViw.setVisibility(View.VISIBLE);
            //price 是原价 -优惠券。 origin_price是原价。
            originPriceTextViw.getPaint().setFlags(originPriceTextViw.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            // The type label is struck through together with the price so the two read as one
            // crossed-out unit.
            typeOriginPriceTextViw.getPaint().setFlags(typeOriginPriceTextViw.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The origin is shown as the raw string, so its formatting is exactly what the item
            // carries.
            originPriceTextViw.setText(item.getOrigin());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card routes through gotoYouzan with its own detail url.
                RouterUtils.getInstance().gotoYouzan(item.getDetail_url());
            }
        });
    }
}
