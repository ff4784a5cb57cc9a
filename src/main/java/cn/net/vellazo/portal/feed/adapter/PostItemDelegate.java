/*
 * Binds a post as a text row: title, time, reply and admire counts, a tag label and an optional
 * media thumbnail. att_type picks the thumbnail source, 1 taking the first image and 2 the video
 * cover with a play icon; any other value, or missing media, hides the whole rl_root block. A tap
 * anywhere on the row either posts an OnHomeChangeToCircleTabEvent or routes the post URL.
 */
package cn.net.vellazo.portal.feed.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostItemDelegate extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder helper, PostBean item, int position) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        ImageView photo_img = helper.getView(R.id.photo_img);
        ImageView play_img = helper.getView(R.id.play_img);
        TextView news_title_tv = helper.getView(R.id.news_title_tv);
        TextView news_time_tv = helper.getView(R.id.news_time_tv);

        TextView tv_label = helper.getView(R.id.tv_label);
        TextView news_reply_tv = helper.getView(R.id.news_reply_tv);
        TextView news_support_tv = helper.getView(R.id.news_support_tv);

        news_reply_tv.setText(String.valueOf(item.getReply_count()));
        news_support_tv.setText(String.valueOf(item.getAdmire_count()));
        // Only the label's visibility depends on the tag list; its text isn't set here, and a null
        // or empty list hides it.
        if (item.getTag_list() != null && item.getTag_list().size() > 0) {
            tv_label.setVisibility(View.VISIBLE);
        } else {
            tv_label.setVisibility(View.GONE);
        }

        // 1: image post, 2: video post
        int attType = item.getAtt_type();
        if (attType == 1) {
            play_img.setVisibility(View.GONE);
            List<PostBean.ImageListBeanX> imageListBeanXES = item.getImage_list();
            // An image post with a null or empty list hides rl_root, so get(0) below is only
            // reached when at least one image exists.
            if (imageListBeanXES != null && imageListBeanXES.size() > 0) {
                rl_root.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadRoundedImageDefault(context, photo_img, item.getImage_list().get(0).getThumb_url(), 3);
            } else {
                rl_root.setVisibility(View.GONE);
            }
        } else if (attType == 2) {
            PostBean.VideoInfoBean video_info = item.getVideo_info();
            if (video_info != null) {
                String thumb_url = video_info.getThumb_url();
                // A video post needs both video_info and a non-empty thumbnail URL to show the
                // block, and only that case makes play_img visible.
                if (!TextUtils.isEmpty(thumb_url)) {
                    rl_root.setVisibility(View.VISIBLE);
                    play_img.setVisibility(View.VISIBLE);
                    GlideImageLoader2.loadRoundedImageDefault(context, photo_img, thumb_url, 3);
                } else {
                    rl_root.setVisibility(View.GONE);
                }
            } else {
                rl_root.setVisibility(View.GONE);
            }
        } else {
            rl_root.setVisibility(View.GONE);
        }
        news_time_tv.setText(item.getPub_time());
        news_title_tv.setText(item.getTitle());
        ((RelativeLayout) helper.getView(R.id.rl_news_item)).setOnClickListener(v -> {
            if (TextUtils.equals(item.getExt(), "link_to_circle")) {
                EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
            } else {
                RouterUtils.getInstance().intentPage(item.getUrl());
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.home_news_item_layout;
    }
}
