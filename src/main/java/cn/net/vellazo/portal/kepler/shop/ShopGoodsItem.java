/*
 * Binds a two-column goods card. It shows a square image half the usable screen width, the title,
 * the coupon, the golden diamond reward and the arrival price. The original price is struck
 * through and labelled Tmall or Taobao by user_type, followed by a sales count. A tap opens the H5
 * detail page with the bean parcelled under "shopBean". JdShopGoodsItem extends this binding and
 * overrides the price label and the click.
 */
package cn.net.vellazo.portal.kepler.shop;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class ShopGoodsItem extends AbsBaseViewItem<ShopBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_taobaoke_pic_goods;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final ShopBean bean, int position) {
        ImageView image_url = holder.getView(R.id.image_url);
        TextView title = holder.getView(R.id.title);
        TextView coupon_price = holder.getView(R.id.coupon_price);
        TextView tv_goldenDiamond = holder.getView(R.id.tv_goldenDiamond);
        TextView golden_diamond_price = holder.getView(R.id.golden_diamond_price);
        TextView origin_price = holder.getView(R.id.origin_price);
        TextView volume = holder.getView(R.id.volume);
        ImageView couponBg =  holder.getView(R.id.img_coupon_bg);

        // The cast requires the image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image_url.getLayoutParams();
        // Reserves 40 dp and halves the rest; width and height use the same formula, so the image
        // is square. For example, a 1080 px screen at density 3 gives (1080 - 120) / 2 = 480 px.
        layoutParams.width = (GfanApplication.screenWidth - ScreenTools.dip2px(context, 40)) / 2;
        layoutParams.height = (GfanApplication.screenWidth - ScreenTools.dip2px(context, 40)) / 2;
        image_url.setLayoutParams(layoutParams);
        GlideImageLoader2.loadCornerImageDefault(context, image_url, bean.getPict_url(), RoundedCornersTransform.CornerType.TOP);
        title.setText(bean.getTitle());
        String coupon_info = bean.getCoupon_info();

        // The coupon text and its background are hidden or shown together, and both branches set
        // visibility so that recycled cards reset.
        if (TextUtils.isEmpty(coupon_info)) {
            coupon_price.setVisibility(View.GONE);
            couponBg.setVisibility(View.GONE);
        } else {
            coupon_price.setVisibility(View.VISIBLE);
            couponBg.setVisibility(View.VISIBLE);
            coupon_price.setText(coupon_info);
        }

        // Only user_type 1 gets the Tmall label; every other value falls through to the Taobao
        // label.
        boolean isTM = bean.getUser_type() == 1;
        String goldenDiamond = bean.getGoldenDiamond();
        // A null or empty reward hides the label rather than showing "返金钻".
        if(!TextUtils.isEmpty(goldenDiamond)){
            tv_goldenDiamond.setText("返" + goldenDiamond + "金钻");
            tv_goldenDiamond.setVisibility(View.VISIBLE);
        }else {
            tv_goldenDiamond.setVisibility(View.GONE);
        }




        golden_diamond_price.setText(bean.getArrivalPrice());

        String zk_final_price = bean.getZk_final_price();
        if (isTM) {
            origin_price.setText("天猫价¥" + zk_final_price);
        } else {
            origin_price.setText("淘宝价¥" + zk_final_price);
        }
        // OR-ing the flag keeps the paint's other flags, and repeating it on each bind has no
        // extra effect.
        origin_price.getPaint().setFlags(origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        // The cast to int drops any fractional part before the count is shown.
        volume.setText((int) (bean.getVolume()) + "人购买");
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                Bundle bundle = new Bundle();
                bundle.putParcelable("shopBean", bean);
                RouterUtils.getInstance().intentPage(bean.getH5JumpUrl(),bundle,false);
            }
        });
    }
}
