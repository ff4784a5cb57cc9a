/*
 * Fills the shared item_new_topic row layout for hot-recommend entries. convert first hides the
 * controls this list does not use. It then writes the title and rounded cover, and shows a play
 * icon for att_type 2. Last come the avatar, author name and publish time, each cleared when empty
 * so a recycled row keeps none of an earlier entry's data.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HotRecommendBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 组件：热度推荐列表
 */
public class HotRecommendAdapter extends BaseQuickAdapter<HotRecommendBean, BaseViewHolder> {

    /**
     * Used only for the circular avatar load; the cover load uses the base adapter's mContext
     * instead.
     */
    private Context context;

    public HotRecommendAdapter(Context context) {
        super(R.layout.item_new_topic);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotRecommendBean item) {
        // 隐藏共用布局中本列表不用的控件
        helper.setGone(R.id.image_nagtive, false);
        helper.setGone(R.id.bottom, false);
        helper.setGone(R.id.line_bottom_list, false);
        helper.setVisible(R.id.img_one, false);
        helper.setVisible(R.id.layout_favorite, false);
        helper.setGone(R.id.img_delete, false);


        helper.setText(R.id.tv_title_post, item.getTitle());
        ImageView ivCover = helper.getView(R.id.img_content);
        GlideImageLoader2.loadRoundedImageDefault(mContext, ivCover, item.getCover(), 2);
        // Both branches set the play icon explicitly, because a recycled row may still show it
        // from an earlier entry.
        if (item.getAtt_type() == 2) {
            helper.setVisible(R.id.iv_play, true);
        } else {
            helper.setVisible(R.id.iv_play, false);
        }

        // Avatar, author name and time are written only when non-empty. An empty value clears that
        // view.
        ImageView circleImageView = helper.getView(R.id.riv_author_icon);
        if (!TextUtils.isEmpty(item.getAvatar())) {
            GlideImageLoader2.loadCircleImage(context, item.getAvatar(), circleImageView, true);
        } else {
            circleImageView.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(item.getUsername())) {
            helper.setText(R.id.tv_author_name, item.getUsername());
        } else {
            helper.setText(R.id.tv_author_name, "");
        }

        if (!TextUtils.isEmpty(item.getPub_time())) {
            // The publish time is shown as given with 更新 appended, so a time of 10:30 becomes
            // 10:30更新.
            helper.setText(R.id.tv_post_time, item.getPub_time() + "更新");
        } else {
            helper.setText(R.id.tv_post_time, "");
        }

    }


}
