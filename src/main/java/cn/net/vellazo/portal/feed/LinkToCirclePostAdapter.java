/*
 * Binds a compact post card: a title greyed once the post has been read, reply and like counts, a
 * tag marker, and an optional thumbnail chosen by attachment type. The post's ext value decides
 * what a tap on the card does. For "link_to_circle" it posts an OnHomeChangeToCircleTabEvent on
 * the default EventBus. For anything else it records the tid as read in the shared LookedPostStore
 * and routes to the post's URL.
 */
package cn.net.vellazo.portal.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.manager.LookedPostStore;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LinkToCirclePostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean postBean, int position) {
        RelativeLayout imgLayout = holder.getView(R.id.rl_item_social_topic_rec_top_img);
        ImageView img = holder.getView(R.id.rl_item_social_topic_rec_top_img_img);
        ImageView imgPlay = holder.getView(R.id.rl_item_social_topic_rec_top_img_play);
        TextView tv_title = holder.getView(R.id.social_item_topic_rec_top_title);
        TextView tv_time = holder.getView(R.id.social_item_topic_rec_top_time);
        TextView tv_tag = holder.getView(R.id.social_item_topic_rec_top_title_from);
        TextView tv_reply = holder.getView(R.id.tv_post_reply_count);
        TextView tv_like = holder.getView(R.id.tv_post_like_count);

        tv_reply.setText(String.valueOf(postBean.getReply_count()));
        tv_like.setText(String.valueOf(postBean.getAdmire_count()));

        LookedPostStore lookedPostStore = LookedPostStore.getInstance();
        boolean hasLook = lookedPostStore.hasLookedPost(postBean.getTid());
        // Read posts get the lighter color_bdbdbd and unread posts get color_757575. The click
        // handler below applies the same lighter color, so the title changes at once without
        // waiting for a rebind.
        int colorStatusByPostRead = hasLook ? context.getResources().getColor(R.color.color_bdbdbd) : context.getResources().getColor(R.color.color_757575);
        tv_title.setTextColor(colorStatusByPostRead);
        // The tag view only marks that tags exist; its text is not set here. A null or empty list
        // hides it.
        if (postBean.getTag_list() != null && postBean.getTag_list().size() > 0) {
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        int att_type = postBean.getAtt_type(); //附件类型(1:图片 2:视频)
        // For images, the first entry's thumbnail fills the image slot and the play overlay is
        // hidden.
        if (att_type == 1) {
            imgPlay.setVisibility(View.GONE);
            List<PostBean.ImageListBeanX> imageListBeanXS = postBean.getImage_list();
            if (imageListBeanXS != null && imageListBeanXS.size() > 0) {
                imgLayout.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadImageSimple(context, img, postBean.getImage_list().get(0).getThumb_url(), 3);
            } else {
                imgLayout.setVisibility(View.GONE);
            }
        } else if (att_type == 2) {
            // For videos, the slot needs both video info and a non-empty thumbnail URL, and only
            // then is the play overlay shown over the cover.
            PostBean.VideoInfoBean videoInfoBean = postBean.getVideo_info();
            if (videoInfoBean != null) {
                String url = videoInfoBean.getThumb_url();
                if (!TextUtils.isEmpty(url)) {
                    imgLayout.setVisibility(View.VISIBLE);
                    imgPlay.setVisibility(View.VISIBLE);
                    GlideImageLoader2.loadImageSimple(context, img, url, 3);
                } else {
                    imgLayout.setVisibility(View.GONE);
                }
            } else {
                imgLayout.setVisibility(View.GONE);
            }

        } else {
            // Any other attachment type leaves no image slot.
            imgLayout.setVisibility(View.GONE);
        }
        if (tv_time != null) {
            tv_time.setText(postBean.getPub_time());
        }
        tv_title.setText(postBean.getTitle());
        // Declared final so the click lambda can capture it. It is fixed per bind, so a recycled
        // holder gets a fresh listener carrying the new value.
        final boolean isLinkToCircle;
        if (TextUtils.equals(postBean.getExt(), "link_to_circle")) {
            isLinkToCircle = true;
            tv_time.setTextColor(context.getResources().getColor(R.color.title_color));
        } else {
            isLinkToCircle = false;
            tv_time.setTextColor(context.getResources().getColor(R.color.TextGrey));
        }

        RelativeLayout rl_hold = holder.getView(R.id.rl_hold);

        // Circle links neither mark the post as read nor recolor the title. Only the routed branch
        // does both before navigating.
        rl_hold.setOnClickListener(v -> {
            if (isLinkToCircle) {
                EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
            } else {
                lookedPostStore.addLookedPost(postBean.getTid());
                tv_title.setTextColor(context.getResources().getColor(R.color.color_bdbdbd));
                RouterUtils.getInstance().intentPage(postBean.getUrl());
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_post_link_to_circle;
    }
}
