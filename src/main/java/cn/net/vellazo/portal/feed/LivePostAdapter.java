/*
 * Binds a feed row for a live-broadcast post. The counts and publish time come from the post
 * itself, while the title, cover and row click come from its live info. A row click opens the live
 * page by the live info's id.
 */
package cn.net.vellazo.portal.feed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class LivePostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean item, int position) {

        TextView post_title = (holder.getView(R.id.thread_title));
        ImageView post_imageview = (holder.getView(R.id.video_post_imageView));
        ImageView post_playView = (holder.getView(R.id.video_post_playView));
        TextView post_timeView = (holder.getView(R.id.drawer_post_pubTime));
        //底部
        TextView replyCount = holder.getView(R.id.drawer_post_replyCount);
        TextView admireCount = holder.getView(R.id.drawer_post_admireCount);
        //底部赋值
        replyCount.setText(String.valueOf(item.getReply_count()));
        admireCount.setText(String.valueOf(item.getAdmire_count()));
        post_timeView.setText(item.getPub_time());

        PostBean.LiveInfoBean liveInfo = item.getLive_telecast_info();
        // The title, cover and row click are set from the live info when present and cleared
        // otherwise. The counts and time are set in every case.
        if (liveInfo != null) {
            post_title.setText(liveInfo.getLive_name());
            GlideImageLoader2.loadRoundedImageDefault(context, post_imageview, liveInfo.getLive_cover(), 3);
            // The listener captures liveInfo, so it opens the live page of the post bound at that
            // time.
            holder.itemView.setOnClickListener(view -> {
                RouterUtils.getInstance().gotoVideoLivePage(liveInfo.getId());
            });

        } else {
            // Rows are recycled, so without this clearing a post with no live info would show the
            // previous row's title and cover, and would open its live page.
            post_title.setText("");
            post_imageview.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getViewHolderLayoutId() {
        // This layout must contain every view ID used in onBindViewHolder.
        return R.layout.layout_post_feed_video;
    }
}
