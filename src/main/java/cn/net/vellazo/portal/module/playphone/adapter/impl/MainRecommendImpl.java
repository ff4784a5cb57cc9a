/*
 * Binds one recommendation entry to a list row in the same way MainCircleTitleImpl fills its two
 * fixed slots: an icon chosen by the img string, a title, a notice line and a red-dot marker.
 */
package cn.net.vellazo.portal.module.playphone.adapter.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 主页社团推荐
 */
public class MainRecommendImpl extends AbsBaseViewItem<MainCircleBean.ImgListBean.IconsBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_recommend;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, MainCircleBean.ImgListBean.IconsBean data, int position) {
        // The keywords "recommend" and "classify" map to bundled drawables; any other string, null
        // included, goes to GlideUtils as the image source.
        if (TextUtils.equals(data.getImg(), "recommend")) {
            GlideUtils.loadImage(context, R.drawable.icon_main_circle_recommend, (ImageView) viewHolder.getView(R.id.mIconIV));
        } else if (TextUtils.equals(data.getImg(), "classify")) {
            GlideUtils.loadImage(context, R.drawable.icon_main_circle_classify, (ImageView) viewHolder.getView(R.id.mIconIV));
        } else {
            GlideUtils.loadImage(context, data.getImg(), (ImageView) viewHolder.getView((R.id.mIconIV)));
        }
        // The red dot shows only when redNum is exactly 1; 0, 2 or any other value hides it.
        viewHolder.setText(R.id.mTitleTV, data.getTitle())
                .setText(R.id.mDescTV, data.getNotice())
                .setVisibility(R.id.mNewMsgView, data.getRedNum() == 1 ? View.VISIBLE : View.GONE);
    }
}
