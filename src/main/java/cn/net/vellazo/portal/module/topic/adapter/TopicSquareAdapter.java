package cn.net.vellazo.portal.module.topic.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicSquareItemBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

/**
 * Binds topic square rows: the topic name, description and rounded logo, a follow button whose
 * label and background reflect the follow state, and an icon shown only for trending topics. Taps
 * on the follow button are registered with the base adapter, so the code that owns this adapter
 * handles them through its child-click listener.
 */
public class TopicSquareAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TopicSquareItemBean, com.chad.library.adapter.base.BaseViewHolder> {

    public TopicSquareAdapter(Context context) {
        super(R.layout.item_topic_square);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicSquareItemBean item) {

        helper.setText(R.id.tv_topic_name, item.getTopic_name());
        helper.setText(R.id.tv_topic_desc, item.getTopic_desc());

        TextView followTextView = helper.getView(R.id.tv_follow);


        // Only the value 1 counts as followed; any other value, such as 0, shows the unfollowed
        // label and the outlined background.
        if (item.getFollowed()==1) {
            followTextView.setText("已关注");

            followTextView.setBackgroundResource(R.drawable.shape_circle_angle_32_blue2);

        } else {
            followTextView.setText("关注");
            followTextView.setBackgroundResource(R.drawable.shape_circle_angle_32_blue2_stroke);

        }
        if (item.getTrend() == 1) {
            // The icon id is resolved from the banner library's R class, not the app's own R.
            helper.setVisible(com.youth.banner.R.id.icon, true);
        } else {
            helper.setVisible(com.youth.banner.R.id.icon, false);
        }
        GlideImageLoader2.loadRoundedImageDefault(mContext,helper.getView(R.id.ic_icon),item.getTopic_logo(),2);
        // This registers the button with the base adapter's child-click handling instead of
        // setting a listener here.
        helper.addOnClickListener(R.id.tv_follow);
    }
}
