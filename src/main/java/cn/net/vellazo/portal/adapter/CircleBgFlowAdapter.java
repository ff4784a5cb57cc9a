/*
 * Shows circle background items as rounded thumbnails in a flow layout, with a marker on the
 * chosen one. The selected item's id is kept for callers to read through getSelectedId, with no
 * preview or event as side effects.
 */
package cn.net.vellazo.portal.adapter;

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
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import java.util.List;

public class CircleBgFlowAdapter extends TagAdapter<CircleBackgroundBean.ListsBean> {
    private Context context;
    /**
     * Set only in onSelected and kept after unSelected, so it is the last selected id, or 0 if
     * nothing was picked yet.
     */
    private int selectedId;

    public CircleBgFlowAdapter(Context context, List<CircleBackgroundBean.ListsBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBackgroundBean.ListsBean item) {
        RelativeLayout view = (RelativeLayout) View.inflate(parent.getContext(), R.layout.flow_item_bg_color, null);
        ImageView selectBg = view.findViewById(R.id.bg_color_img);
        // Rounded corners with radius 2, where the background colour adapter draws a circle.
        GlideImageLoader2.loadRoundedImageDefault(context,selectBg,item.getBgUrl(),2);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        ImageView imageView = view.findViewById(R.id.tag_selected_img);
        // The id comes from the data list at the tapped position, before the marker is drawn.
        selectedId = getData().get(position).getId();
        imageView.setImageResource(R.mipmap.pic_xuanze);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ImageView imageView = view.findViewById(R.id.tag_selected_img);
        // A transparent drawable hides the marker image.
        imageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Returns the int field boxed, so it is never null.
     */
    public Integer getSelectedId() {
        return selectedId;
    }
}
