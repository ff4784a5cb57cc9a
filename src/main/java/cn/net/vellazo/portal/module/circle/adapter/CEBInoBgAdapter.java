/*
 * Works as a cover picker for a TagFlowLayout and turns each ListBean into a circle_bgcolors_item
 * tile that shows its background image. Selecting a tile adds a check icon, stores the item's id
 * and posts a BgSelectColorEB with the large background URL on the default EventBus. It also loads
 * that same URL into the header ImageView given to the constructor. Unselecting only clears the
 * check icon, and getSelectId returns the last stored id.
 */
package cn.net.vellazo.portal.module.circle.adapter;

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
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 封面TAG
 */
public class CEBInoBgAdapter extends TagAdapter<CEBaseinfoBean.ListBean> {
    /**
     * Header image owned by the caller; each selection replaces its picture with the chosen item's
     * large background.
     */
    private ImageView topImage;
    private Context context;
    private int backgroundid;

    public CEBInoBgAdapter(Context context, List<CEBaseinfoBean.ListBean> datas, ImageView topImage) {
        super(datas);
        this.context = context;
        this.topImage = topImage;
    }

    @Override
    public View getView(FlowLayout parent, int position, CEBaseinfoBean.ListBean bean) {
        RelativeLayout layout = (RelativeLayout) View.inflate(parent.getContext(), R.layout.circle_bgcolors_item, null);
        ImageView img = layout.findViewById(R.id.imageView);
        GlideUtils.loadImageToOtherView(context, bean.getBgUrl(), img);
        return layout;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        ImageView checkIcon = view.findViewById(R.id.imageViewCenter);
        backgroundid = getDatas().get(position).getId();
        checkIcon.setImageResource(R.drawable.ic_check_white_18dp);

        String bgMaxImg = getDatas().get(position).getBgMaxImg();
        // Any subscriber registered on the default bus receives the same URL that is loaded into
        // the header image below.
        EventBus.getDefault().post(new BgSelectColorEB(bgMaxImg));

        GlideUtils.loadImage(context, bgMaxImg, topImage);
    }

    /**
     * Returns 0 until a tile has been selected; unselecting does not clear the value.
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
