/*
 * Binds one topic row: logo, name, description, view count and reply count. The logo is loaded
 * with rounded corners only when StringUtils.isBlank does not report the URL as blank; otherwise
 * the logo view is hidden.
 */
package cn.net.vellazo.portal.adapter2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicAdapter extends BaseQuickAdapter<MineIssueTopicBean, BaseViewHolder> {
    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MineIssueTopicBean item) {
        ImageView logo = helper.getView(R.id.iv_topic_logo_yj);
        TextView explore = helper.getView(R.id.tv_explore_yj);
        TextView top = helper.getView(R.id.tv_top_yj);
        TextView access = helper.getView(R.id.tv_access_yj);
        TextView static_ = helper.getView(R.id.tv_static_yj);

        //如果图片不存在，则隐藏图片，否则加载。
        String topicLogoUrl = item.getTopic_logo();
        int visible = View.VISIBLE;
        // Visibility is set on every bind. A recycled row that had a logo is hidden when the new
        // topic has none, and shown again when it has one.
        if (StringUtils.isBlank(topicLogoUrl)) {
            visible = View.GONE;
        } else {
            GlideImageLoader2.loadRoundedImageDefault(mContext, logo, topicLogoUrl, 2);
        }
        logo.setVisibility(visible);
        explore.setText(item.getTopic_name());
        top.setText(item.getTopic_desc());
        // Appending "" turns the count into a String, so setText takes the text overload rather
        // than one that takes a number.
        access.setText(item.getViews() + "");
        static_.setText(item.getReplies() + "");
    }
}
