/*
 * Binds a post card made of a title and one top image. The title hides when it is empty, and
 * tapping the card opens the thread detail for the post's tid using its link mode.
 */
package cn.net.vellazo.portal.feed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class SingleImagePostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean postBean, int position) {
        TextView textImageTitle = holder.getView(R.id.text_image_title);
        ImageView textImage = holder.getView(R.id.text_image);

        TextViewUtils.setTextViewGoneWhenTextEmpty(textImageTitle, postBean.getTitle());
        holder.itemView.setOnClickListener(v -> ThreadDetailUtils.gotoThreadDetail(postBean.getLink_mode(), postBean.getTid(),
                false, false));

        List<PostBean.ImageListBeanX> imageListBeanXS = postBean.getImage_list();
        // Only the first image's thumbnail is used. With no images the view is cleared.
        if (imageListBeanXS != null && imageListBeanXS.size() > 0) {
            String url = imageListBeanXS.get(0).getThumb_url();

            // Only the top corners are rounded by RoundedCornersTransform, and the thumbnail URL
            // is used rather than the full image URL.
            GlideImageLoader2.loadImageWithCorners(context, url, 0, 4, false, false, RoundedCornersTransform.CornerType.TOP, textImage);
        } else {
            // Clearing matters because holders are reused. Without it, a post with no images would
            // show the previous post's picture.
            textImage.setImageDrawable(null);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_post_text_image;
    }

}
