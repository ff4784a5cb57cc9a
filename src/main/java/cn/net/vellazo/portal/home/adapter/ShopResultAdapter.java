/*
 * Binds one product per row in shop search results. Each row shows an image, the title, optional
 * coupon text with a tag, an optional gold value, the arrival price, a struck-through final price
 * and the sales volume. Tapping a row routes to the product's H5 jump URL through RouterUtils.
 */
package cn.net.vellazo.portal.home.adapter;

import android.graphics.Paint;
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

public class ShopResultAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public ShopResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopBean item) {
        ImageView icon = holder.getView(R.id.iv_icon);
        TextView title = holder.getView(R.id.tv_title);
        TextView ticket = holder.getView(R.id.ticket);
        TextView gold = holder.getView(R.id.tv_gold);
        TextView arrivalPrice = holder.getView(R.id.tv_arrival_price);
        TextView finalPrice = holder.getView(R.id.tv_final_price);
        TextView saleNum = holder.getView(R.id.tv_sale_num);
        ImageView tag1 = holder.getView(R.id.iv_tag_1);
        GlideImageLoader2.loadRoundedCornersImage(mContext, icon, item.getPict_url(), new boolean[]{});
        title.setText(item.getTitle());
        String couponStr = item.getCoupon_info();
        // The coupon text drives two views: with no text, both the coupon label and the first tag
        // are hidden, otherwise both are shown. Both branches set visibility because rows are
        // recycled.
        if (TextUtils.isEmpty(couponStr)) {
            ticket.setVisibility(View.GONE);
            tag1.setVisibility(View.GONE);
        } else {
            ticket.setVisibility(View.VISIBLE);
            tag1.setVisibility(View.VISIBLE);
            ticket.setText(couponStr);
        }
        String goldStr = item.getGoldenDiamond();
        // The gold value is shown only when non-empty, and is hidden again otherwise so a recycled
        // row does not keep an old value.
        if (!TextUtils.isEmpty(goldStr)){
            gold.setText(""+goldStr+"");
            gold.setVisibility(View.VISIBLE);
        }else {
            gold.setVisibility(View.GONE);
        }
        arrivalPrice.setText(item.getArrivalPrice());
        finalPrice.setText("" + item.getZk_final_price());
        // The strike-through flag is OR-ed into the existing paint flags, which keeps the other
        // flags intact.
        finalPrice.getPaint().setFlags(finalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The volume is cast to int before being turned into text, so a fractional value such as
        // 12.7 would print as "12".
        saleNum.setText((int) item.getVolume() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().intentPage(item.getH5JumpUrl());
            }
        });
    }
}
