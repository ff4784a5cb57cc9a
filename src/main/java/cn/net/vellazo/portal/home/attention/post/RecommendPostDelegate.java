/*
 * Binds a post to the recommended-feed row, which has a cover image and a title that hides when
 * blank, but no tag row or badge. The adapter asks for the layout id per type and calls
 * onBindViewHolder per position, and the bean's flags pick header and footer visibility. Tapping
 * the footer opens the followed-users list. Tapping the post either posts an event that switches
 * the home screen to the circle tab or routes to the post URL.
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

public class RecommendPostDelegate extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_recommend_post;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final PostBean bean, int position) {
        holder.setVisibility(R.id.division, bean.isShowTitle() ? View.VISIBLE : View.GONE)
                .setText(R.id.post_title, bean.getTitle())
                .setVisibility(R.id.post_title, TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE)
                .setText(R.id.title_tv, bean.getRecommendTitle())
                .setText(R.id.pub_time, bean.getPub_time())
                .setVisibility(R.id.layout_more, bean.isShowBottom() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.division_2, bean.isShowBottom() ? View.GONE : View.VISIBLE)
                .setText(R.id.more_concern_tv, "更多关注 >");
        holder.getView(R.id.layout_more).setOnClickListener(v -> RouterUtils.getInstance().launchMyConcerned());

        holder.getView(R.id.post_iv).setOnClickListener(v -> {
            if (TextUtils.equals(bean.getExt(), "link_to_circle")) {
                EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
            } else {
                RouterUtils.getInstance().intentPage(bean.getUrl());
            }
        });

        ImageView mImageIv = (ImageView) holder.getView(R.id.cover_iv);
        // Only the first image becomes the cover. With no images, cover_iv is cleared.
        if (Utils.checkListNotNull(bean.getImage_list())) {
            GlideImageLoader2.loadRoundedImageDefault(context, mImageIv, bean.getImage_list().get(0).getImage_url(), 4);
        } else {
            // cover_iv stays visible either way, and rows are recycled. Clearing the drawable
            // keeps a reused holder from showing the previous post's cover.
            mImageIv.setImageDrawable(null);
        }
    }
}
