/*
 * Binds the channel section. Its grid is built from getChannels with a five-column layout of
 * CategoryIconItem cells. Up to three optional banner images follow, and each is shown only when
 * its bean field is present and routes to its own url on tap. The RecyclerView's tag holds the
 * decoration added by the last bind, so each rebind swaps that decoration instead of stacking a
 * new one.
 */
package cn.net.vellazo.portal.kepler.shop;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.recyclerview.decoration.GridSpacingDecoration;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class ChannelItem extends AbsBaseViewItem<MainShopTaobaoKeTabBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_channel;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainShopTaobaoKeTabBean bean, int position) {
        final RecyclerView recyclerView =  holder.getView(R.id.recycler_view);
        // A fresh layout manager and adapter are created on every bind, so the grid always
        // reflects the current bean's channel list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter<>(context, bean.getChannels(), new CategoryIconItem());
        recyclerView.setAdapter(adapter);
        GridSpacingDecoration decoration;
        // Without removing the previous decoration, every rebind of a recycled row would add
        // another spacing pass. The tag must therefore hold only an ItemDecoration, or the cast
        // fails.
        if (recyclerView.getTag() != null) {
            recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag());
        }
        // The first argument must stay equal to the GridLayoutManager's span count of 5 so that
        // spacing is applied per column correctly.
        decoration = new GridSpacingDecoration(5, ScreenUtil.dip2px(15), 1, true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setTag(decoration);
        // The image and click listener are set only when a banner exists. A recycled row can keep
        // a stale listener, but the visibility lines below hide that view.
        if (bean.getTop_banner() != null) {
            GlideImageLoader2.loadImage(context,bean.getTop_banner().getCover(),0, 0, true, false, (ImageView) holder.getView(R.id.iv_top_banner), 3);
            holder.getView(R.id.iv_top_banner).setOnClickListener(v -> RouterUtils.getInstance().intentPage(bean.getTop_banner().getUrl()));
        }
        if (bean.getFixed_banner() != null) {
            GlideImageLoader2.loadImage(context,bean.getFixed_banner().getCover(),0, 0, true, false, (ImageView) holder.getView(R.id.iv_activity_banner), 3);
            holder.getView(R.id.iv_activity_banner).setOnClickListener(v -> RouterUtils.getInstance().intentPage(bean.getFixed_banner().getUrl()));
        }
        if (bean.getFixed_banner2() != null) {
            GlideImageLoader2.loadImage(context, bean.getFixed_banner2().getCover(), 0, 0, true, false, (ImageView) holder.getView(R.id.iv_activity_banner2), 3);
            holder.getView(R.id.iv_activity_banner2).setOnClickListener(v -> RouterUtils.getInstance().intentPage(bean.getFixed_banner2().getUrl()));
        }
        // Visibility is set for all three banners on every bind, so a recycled row hides any
        // banner this bean lacks.
        holder.setVisibility(R.id.iv_top_banner, bean.getTop_banner() != null ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.iv_activity_banner, bean.getFixed_banner() != null ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.iv_activity_banner2, bean.getFixed_banner2() != null ? View.VISIBLE : View.GONE);
    }
}
