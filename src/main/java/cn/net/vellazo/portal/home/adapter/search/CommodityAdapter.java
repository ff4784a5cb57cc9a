/*
 * Binds one commodity row of the search results: image, title, price, optional coupon and diamond
 * count. The type field picks an icon beside the title and the click target. Types 0 and 1 open
 * the H5 jump URL, type 2 opens the jump URL through gotoYouzan, and any other type does nothing.
 * Each optional view has its visibility set in both branches because rows are recycled.
 */
package cn.net.vellazo.portal.home.adapter.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 商品搜索适配器
 */
public class CommodityAdapter extends BaseQuickAdapter<NewSearchResultBean.Commodity.CommodityListBean, BaseViewHolder> {


    public CommodityAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewSearchResultBean.Commodity.CommodityListBean item) {
        ImageView image = baseViewHolder.getView(R.id.image);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        ImageView ivCoupon = baseViewHolder.getView(R.id.iv_coupon);
        TextView tvCoupon = baseViewHolder.getView(R.id.tv_coupon);
        TextView tvDiamondCount = baseViewHolder.getView(R.id.tv_diamond_count);
        GlideImageLoader2.loadRoundedImageDefault(mContext, image, item.getImageUrl(), 3);
        tvTitle.setText(item.getTitle());
        tvPrice.setText(item.getPrice());
        String coupon = item.getCoupon();
        // A null or empty coupon hides both the icon and the text.
        if (TextUtils.isEmpty(coupon)){
            ivCoupon.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.GONE);
        }else {
            ivCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(coupon);
        }
        int diamondCount = item.getReturnDiamonds();
        // Only exactly zero hides the count, so any nonzero value, including a negative one, is
        // shown.
        if (diamondCount == 0){
            tvDiamondCount.setVisibility(View.GONE);
        }else {
            tvDiamondCount.setVisibility(View.VISIBLE);
            tvDiamondCount.setText(diamondCount + "");
        }
        // This overwrites the title set above. Type 0 puts the gold-diamond drawable before the
        // title, type 1 puts the taobao drawable there, and any other type shows plain text.
        int type = item.getType();
        String title = item.getTitle();
        switch (type) {
            case 0:
                TextViewUtils.setTextImageLeft(mContext, tvTitle, R.drawable.ic_gold_diamond, title);
                break;
            case 1:
                TextViewUtils.setTextImageLeft(mContext, tvTitle, R.drawable.ic_taobao, title);
                break;
            default:
                tvTitle.setText(title);
                break;
        }
        // The captured type decides the click target. Types 0 and 1 share one path through case
        // fall-through.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                    case 1:
                        try {
                            Long.parseLong(item.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Types 0 and 1 both navigate by the H5 jump URL, not by getJumpUrl.
                        RouterUtils.getInstance().intentPage(item.getH5JumpUrl());
                        return;
                    case 2:
                        // Type 2 uses getJumpUrl through gotoYouzan. Any other type makes a tap do
                        // nothing.
                        RouterUtils.getInstance().gotoYouzan(item.getJumpUrl());
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
