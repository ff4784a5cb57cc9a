/*
 * Binds one post to the attention-feed row, as a delegate that a multi-type RecyclerView adapter
 * calls for each item of its type. The bean's flags choose which header, divider, title variant
 * and footer show, and its image list drives a single rounded thumbnail. Tapping the footer opens
 * the followed-users screen. Tapping the post either posts an event asking the home screen to
 * switch to the circle tab or routes to the post's URL.
 */
package cn.net.vellazo.portal.home.attention.post;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class AttentionPostDelegate extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_attention_post;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final PostBean bean, int position) {
        // Tags and publish time exclude each other: a non-empty tag_list shows tag_layout and
        // hides pub_time, and an empty one does the reverse. getTag_list() must be non-null
        // because size() is called on it directly. division_2 shows only when the footer is
        // hidden.
        holder.setVisibility(R.id.division, bean.isShowTitle() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.pub_time, bean.getTag_list().size() > 0 ? View.GONE : View.VISIBLE)
                .setText(R.id.title_tv, bean.isShowOtherTitle() ? bean.getAttentionTitle() : bean.getRecommendTitle())
                .setVisibility(R.id.tag_layout, bean.getTag_list().size() > 0 ? View.VISIBLE : View.GONE)
                .setText(R.id.post_title, bean.getTitle())
                .setText(R.id.pub_time, bean.getPub_time())
                .setVisibility(R.id.innovate_tv, bean.getAtt_type() == 2 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.layout_more, bean.isShowBottom() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.division_2, bean.isShowBottom() ? View.GONE : View.VISIBLE)
                .setText(R.id.more_concern_tv, "更多关注 >");
        holder.getView(R.id.layout_more).setOnClickListener(v -> RouterUtils.getInstance().launchMyConcerned());

        // Only the first image is used. With no images, content_iv is hidden.
        ImageView mImageIv = (ImageView) holder.getView(R.id.content_iv);
        if (Utils.checkListNotNull(bean.getImage_list())) {
            mImageIv.setVisibility(View.VISIBLE);
            GlideImageLoader2.loadRoundedImageDefault(context, mImageIv, bean.getImage_list().get(0).getImage_url(), 3);
        } else {
            mImageIv.setVisibility(View.GONE);
        }

        holder.getView(R.id.post_iv).setOnClickListener(v -> {
            // Only the exact ext value "link_to_circle" switches tabs. TextUtils.equals accepts a
            // null ext, which falls through to the URL route.
            if (TextUtils.equals(bean.getExt(), "link_to_circle")) {
                EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
            } else {
                RouterUtils.getInstance().intentPage(bean.getUrl());
            }
        });
    }
}
