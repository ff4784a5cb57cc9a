/*
 * Reuses ShopGoodsItem's layout and binding for a JD goods card, then replaces the origin price
 * label with a JD-prefixed one. It also makes a tap route straight to the jump url instead of
 * opening the H5 page with the bean.
 */
package cn.net.vellazo.portal.kepler.shop;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class JdShopGoodsItem extends ShopGoodsItem {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, ShopBean bean, int position) {
        // The parent binding must run first, because the next lines overwrite the label text and
        // click listener it sets.
        super.onBindViewHolder(holder, bean, position);
        holder.setText(R.id.origin_price, "京东价¥" + bean.getZk_final_price());
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                RouterUtils.getInstance().intentPage(bean.getJumpUrl());
            }
        });
    }
}
