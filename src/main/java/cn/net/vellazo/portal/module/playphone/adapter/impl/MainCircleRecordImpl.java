/*
 * Binds one recent circle record to a row of the horizontal list that MainCircleTitleImpl builds,
 * loading its round image and filling the name and a joined-member count.
 */
package cn.net.vellazo.portal.module.playphone.adapter.impl;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 主页社团记录子项
 */
public class MainCircleRecordImpl extends AbsBaseViewItem<MainCircleRecordBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_recently;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, MainCircleRecordBean data, int position) {
        GlideUtils.loadImageRoundNoFrame(context, (ImageView) viewHolder.getView(R.id.mAvatarIV), data.getImageUrl());
        // The count goes through %s, so a count of 12 reads "12人已加入".
        viewHolder.setText(R.id.mCircleNameTV, data.getCircleName())
                .setText(R.id.mCircleMemberCountTV, String.format("%s人已加入", data.getMemberCount()));
    }
}
