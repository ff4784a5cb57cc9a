/*
 * Binds one candidate share image. It loads the image from its path and shows either a checked or
 * an unselected icon, plus the "choose order" label, from the bean's selected flag. This binding
 * never changes the flag itself: the select button's click is passed to the holder as its
 * listener, so the toggle happens wherever the holder routes clicks.
 */
package cn.net.vellazo.portal.kepler.shop;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TaoBaoKeShareImageBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class TaoBaoKeShareImageItem extends AbsBaseViewItem<TaoBaoKeShareImageBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.taobaoke_share_out_link_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, TaoBaoKeShareImageBean bean, final int position) {
        GlideImageLoader2.loadImage(context, bean.getPath(), 0, 0, false, false, (ImageView) holder.getView(R.id.img_cover), 0);


        holder.setImageResource(R.id.btn_img_select_state, bean.isSelected() ? R.drawable.ic_checked : R.drawable.ic_circle_unselect);
        holder.setVisibility(R.id.tv_choose_order, bean.isSelected() ? View.VISIBLE : View.GONE);
        // The icon updates only after the bean's selected flag is changed elsewhere and this row
        // is bound again.
        holder.getView(R.id.btn_img_select_state).setOnClickListener(holder);
    }
}
