/*
 * Binds topic entries into rows that show a logo, the topic name, a follower count, and either a
 * description or a circle label. Taps on the row open the topic page. Taps on the circle label
 * open that circle's page, and each click is first reported to CrashTrail.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicDetailBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MainTopicAdapter extends BaseQuickAdapter<TopicDetailBean, BaseViewHolder> {
    public MainTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TopicDetailBean item) {
        ImageView iv_item_main_topic_logo = helper.getView(R.id.iv_item_main_topic_logo);
        TextView tv_item_main_topic_circle = helper.getView(R.id.tv_item_main_topic_circle);
        TextView tv_item_main_topic_name = helper.getView(R.id.tv_item_main_topic_name);
        TextView tv_item_main_topic_attention_number = helper.getView(R.id.tv_item_main_topic_attention_number);
        TextView tv_item_main_topic_desc = helper.getView(R.id.tv_item_main_topic_desc);

        GlideUtils.loadImageRound(mContext, iv_item_main_topic_logo, item.getTopic_logo());
        String topic_name = item.getTopic_name();
        // Names not starting with '#' are wrapped in '#' on both sides, so "abc" shows as "#abc#".
        // Only the first character is checked, so "#abc" is shown unchanged. A null or empty name
        // shows the fixed placeholder text.
        if (!TextUtils.isEmpty(topic_name)) {
            if (topic_name.startsWith("#")) {
                tv_item_main_topic_name.setText(topic_name);
            } else {
                tv_item_main_topic_name.setText("#" + topic_name + "#");
            }
        } else {
            tv_item_main_topic_name.setText("暂无标题");
        }
        // A count of zero or less hides the label with INVISIBLE, which keeps its space in the
        // layout.
        if (item.getFollowes() <= 0) {
            tv_item_main_topic_attention_number.setVisibility(View.INVISIBLE);
        } else {
            tv_item_main_topic_attention_number.setVisibility(View.VISIBLE);
            // The count goes into the is_attening format string as text.
            tv_item_main_topic_attention_number.setText(String.format(mContext.getResources().getString(R.string.is_attening), String.valueOf(item.getFollowes())));
        }
        ImageView iv_small_icon = helper.getView(R.id.iv_small_icon);
        int circle_id = item.getCircle_id();
        // A circle id of 0 means the topic has no circle, so its description is shown instead.
        // Otherwise the circle label and small icon are shown and the description is hidden. The
        // label's text is not set in this method.
        if (circle_id==0){
            tv_item_main_topic_circle.setVisibility(View.GONE);
            tv_item_main_topic_desc.setVisibility(View.VISIBLE);
            tv_item_main_topic_desc.setText(item.getTopic_desc());
            iv_small_icon.setVisibility(View.GONE);
        }else {
            tv_item_main_topic_circle.setVisibility(View.VISIBLE);
            tv_item_main_topic_desc.setVisibility(View.GONE);
            iv_small_icon.setVisibility(View.VISIBLE);
        }

        // New listeners are made on each bind. They capture this bind's item and circle_id, so a
        // reused row always opens the entry it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, MainTopicAdapter.class);
                RouterUtils.getInstance().gotoTopicMainPage(item.getId());
            }
        });
        tv_item_main_topic_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, MainTopicAdapter.class);
                RouterUtils.getInstance().circleMain(circle_id);
            }
        });
    }
}
