/*
 * Shows each background item as a circular thumbnail in a flow layout and tracks which one the
 * user picks. Selecting an item records its id and shows a marker image on it. It also posts the
 * item's large image URL on the default EventBus and loads that same URL into the preview view
 * passed to the constructor. Unselecting only hides the marker, and getSelectedId reports the id
 * from the most recent selection.
 */
package cn.net.vellazo.portal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.eventbus.BgSelectColorEB;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BgColorFlowAdapter extends TagAdapter<CEBaseinfoBean.ListBean> {
    private Context context;
    private ImageView previewView;
    /**
     * Written only in onSelected and never reset by unSelected, so it holds the last selected id,
     * or 0 before any selection.
     */
    private int selectedId;

    public BgColorFlowAdapter(Context context, List<CEBaseinfoBean.ListBean> datas, ImageView previewView) {
        super(datas);
        this.context = context;
        this.previewView = previewView;
    }

    @Override
    public View getView(FlowLayout parent, int position, CEBaseinfoBean.ListBean item) {
        RelativeLayout view = (RelativeLayout) View.inflate(parent.getContext(), R.layout.flow_item_bg_color, null);
        ImageView selectBg = view.findViewById(R.id.bg_color_img);
        // The small bgUrl is used for the thumbnail; onSelected uses the separate bgMaxImg field.
        GlideImageLoader2.loadCircleImage(context, item.getBgUrl(), selectBg, false);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        ImageView imageView = view.findViewById(R.id.tag_selected_img);
        // Reads the item at the selected position from the adapter's data list.
        selectedId = getData().get(position).getId();
        imageView.setImageResource(R.mipmap.pic_xuanze);
        String bgMaxImg = getData().get(position).getBgMaxImg();
        // The event and the preview both use this one bgMaxImg value, so subscribers and the
        // preview show the same image.
        EventBus.getDefault().post(new BgSelectColorEB(bgMaxImg));
        GlideImageLoader2.loadRoundedImageDefault(context, previewView, bgMaxImg, 2);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ImageView imageView = view.findViewById(R.id.tag_selected_img);
        // A transparent drawable replaces the marker, so the item looks unselected while its
        // layout is unchanged.
        imageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Boxed from the int field, so it is never null and is 0 until something is selected.
     */
    public Integer getSelectedId() {
        return selectedId;
    }
}
