/*
 * Binds a goods row that works in two modes. In normal mode, a tap opens the H5 detail page with
 * the bean parcelled under "shopBean". In selectable mode, a tap toggles the item's num_iid in a
 * set, redraws its check icon and reports the new count. Selection lives in this item instance
 * rather than in the beans, so it survives rebinding. setSelectable clears the selection on every
 * call. A separate button always opens the share screen, whatever the mode.
 */
package cn.net.vellazo.portal.kepler.shop;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.module.shop.activity.TaobaoJumpUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

public class SelectableShopItem extends AbsBaseViewItem<ShopBean, BaseViewHolder> {

    private boolean selectable = false;
    /**
     * Keyed by num_iid, so rows that share an id are selected and deselected together.
     */
    private Set<Long> selectedIds = new HashSet<>();
    /**
     * May be null; a click reports the count only when a listener is set.
     */
    private OnSelectionChangedListener listener;


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.selectable_shop_row_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ShopBean bean, int position) {


        GlideImageLoader2.loadRoundedImageDefault(context, (ImageView) holder.getView(R.id.iv_tao_bao_ke_icon), bean.getPict_url(),3);
        TextViewUtils.setTextImageLeft(context, (TextView) holder.getView(R.id.tv_tao_bao_ke_title),
                TaobaoJumpUtils.getIconRes((int) bean.getUser_type()), bean.getTitle());
        holder.setText(R.id.tv_tao_bao_ke_coupon, bean.getCoupon_info())
                .setVisibility(R.id.tv_tao_bao_ke_coupon,TextUtils.isEmpty(bean.getCoupon_info()) ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_tao_bao_ke_volume, String.format("销量:%s", bean.getVolume()))
                .setVisibility(R.id.tv_tao_bao_ke_volume, (bean.getVolume()>0)?View.VISIBLE:View.INVISIBLE)
                .setText(R.id.tv_tao_bao_ke_origin_price, bean.getZk_final_price())
                .setText(R.id.tv_goldenDiamond, "返" + bean.getGoldenDiamond() + "金钻")
                .setVisibility(R.id.tv_goldenDiamond, TextUtils.isEmpty(bean.getGoldenDiamond()) ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_tao_bao_ke_price, bean.getArrivalPrice());

        ImageView checkView = holder.getView(R.id.iv_check);
        checkView.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // The icon is recomputed from the set on every bind, so a recycled row shows the state of
        // its current bean.
        checkView.setImageResource(selectedIds.contains(bean.getNum_iid()) ? R.drawable.ic_select 
                : R.drawable.ic_unselect);
        TextView origin_price = holder.getView(R.id.tv_tao_bao_ke_origin_price);
        // OR-ing the flag keeps the paint's other flags, and repeating it on each bind has no
        // extra effect.
        origin_price.getPaint().setFlags(origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线

        holder.itemView.setOnClickListener(v -> {
            if (selectable) {
                // A second tap on a selected row removes it, so the count passed to the listener
                // can go up or down by one.
                if (selectedIds.contains(bean.getNum_iid())) {
                    selectedIds.remove(bean.getNum_iid());
                } else {
                    selectedIds.add(bean.getNum_iid());
                }
                if (listener != null) {
                    listener.onSelectedCountChanged(selectedIds.size());
                }
                // Updates the captured check view directly instead of notifying the adapter, so
                // only this row is redrawn.
                checkView.setImageResource(selectedIds.contains(bean.getNum_iid())
                        ? R.drawable.ic_select : R.drawable.ic_unselect);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("shopBean", bean);
                RouterUtils.getInstance().intentPage(bean.getH5JumpUrl(), bundle, false);
            }
        });

        holder.getView(R.id.tv_jump_to_detail).setOnClickListener(v -> {
            RouterUtils.getInstance().gotoTaoBaoKeShareUI(bean);
        });

    }

    /**
     * Clears the selection even when the mode is unchanged. It does not rebind any rows, so check
     * icons appear or hide only when rows are next bound.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        selectedIds.clear();
    }

    /**
     * Returns the live set rather than a copy, so changes made by the caller show up in the rows
     * and in later counts.
     */
    public Set<Long> getSelectedIds() {
        return selectedIds;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectionChangedListener {
        void onSelectedCountChanged(int count);
    }
}
