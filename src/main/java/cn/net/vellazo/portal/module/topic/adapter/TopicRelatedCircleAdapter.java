/*
 * Binds related-circle rows into item_hot_circle. Each row shows the circle's name, description
 * and update info as text, and the circle logo as a rounded image through GlideImageLoader2.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicRelatedCircleBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

public class TopicRelatedCircleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TopicRelatedCircleBean, com.chad.library.adapter.base.BaseViewHolder> {


    public TopicRelatedCircleAdapter(Context context) {
        super(R.layout.item_hot_circle);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicRelatedCircleBean item) {

        helper.setText(R.id.tv_circle_name,item.getCircle_name());
        helper.setText(R.id.tv_circle_desc,item.getCircle_desc());

        ImageView ivHead = helper.getView(R.id.iv_head);

        // mContext is the base adapter's own context, not the constructor's argument.
        GlideImageLoader2.loadRoundedImageDefault(mContext,ivHead,item.getCircle_logo(),2);

        helper.setText(R.id.tv_update,item.getUpdate_info());

    }
}
