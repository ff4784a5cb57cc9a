/*
 * Supplies cover-background choices to a TagFlowLayout. Each ListsBean becomes an inflated
 * circle_bgcolors_item whose image is loaded from the item's background URL. Selecting a tile
 * shows a white check icon on its centre image and remembers the item's id; unselecting it clears
 * the icon to transparent. Callers read the remembered id through getSelectId after the user
 * picks.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import java.util.List;

/**
 * 选取封面TAG.
 */
public class CCreateBgAdapter extends TagAdapter<CircleBackgroundBean.ListsBean> {
    private Context context;
    /**
     * Id of the most recently selected item; it stays 0 until onSelected runs, and unSelected does
     * not reset it.
     */
    private int backgroundid;

    public CCreateBgAdapter(Context context, List<CircleBackgroundBean.ListsBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBackgroundBean.ListsBean bean) {
        RelativeLayout layout = (RelativeLayout) View.inflate(parent.getContext(), R.layout.circle_bgcolors_item, null);
        ImageView img = layout.findViewById(R.id.imageView);
        GlideUtils.loadImageToOtherView(context, bean.getBgUrl(), img);
        return layout;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        ImageView checkIcon = view.findViewById(R.id.imageViewCenter);
        // position indexes the list given to the constructor, so the stored id belongs to the
        // tapped tile.
        backgroundid = getDatas().get(position).getId();
        checkIcon.setImageResource(R.drawable.ic_check_white_18dp);
    }

    /**
     * Boxes the int field, so it never returns null; it returns 0 if nothing has been selected
     * yet.
     */
    public Integer getSelectId() {
        return backgroundid;
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ((ImageView) view.findViewById(R.id.imageViewCenter)).setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
