/*
 * Binds a feed row for a post with pictures. It fills in the reply and admire counts, the title
 * and the publish time, and shows up to three thumbnails. The title turns grey when the post's tid
 * is already in the LookedPostStore. Tapping the title, the time or any shown thumbnail records
 * the post as looked and greys the title at once, without waiting for a rebind. It then opens the
 * picture page at index 0. The visibility of each thumbnail view is decided first, and the loading
 * loop reads that visibility afterwards, so those two steps must stay in this order.
 */
package cn.net.vellazo.portal.feed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.manager.LookedPostStore;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImagePostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean item, int position) {

        TextView title = (holder.getView(R.id.drawer_post_title));
        TextView pubTime = holder.getView(R.id.drawer_post_pubTime);
        TextView imageCount = holder.getView(R.id.drawer_post_imageCount);
        ImageView imageView0 = holder.getView(R.id.imageView0);
        ImageView imageView1 = holder.getView(R.id.imageView1);
        ImageView imageView2 = holder.getView(R.id.imageView2);
        TextView replyCount = holder.getView(R.id.drawer_post_replyCount);
        TextView admireCount = holder.getView(R.id.drawer_post_admireCount);

        //帖子交互
        replyCount.setText(String.valueOf(item.getReply_count()));
        admireCount.setText(String.valueOf(item.getAdmire_count()));

        // The list holds the three views in the same order as the image indexes, so view i in the
        // loop below shows image i.
        List<ImageView> imagePosts = new ArrayList<>();
        imagePosts.add(imageView0);
        imagePosts.add(imageView1);
        imagePosts.add(imageView2);
        final LookedPostStore store = LookedPostStore.getInstance();
        boolean hasLooked = store.hasLookedPost(item.getTid());
        final Resources resources = context.getResources();
        // The colour is set on every bind, not only when the post has been looked at. Rows are
        // recycled, so a row reused from a looked post would otherwise stay grey.
        title.setTextColor(resources.getColor(hasLooked ? R.color.gray_999999 : R.color.black_222222));
        title.setOnClickListener(view -> {
            store.addLookedPost(item.getTid());
            title.setTextColor(resources.getColor(R.color.gray_999999));
            RouterUtils.getInstance().gotoNewPicturePage(item, 0);
        });
        pubTime.setOnClickListener(view -> {
            store.addLookedPost(item.getTid());
            title.setTextColor(resources.getColor(R.color.gray_999999));
            RouterUtils.getInstance().gotoNewPicturePage(item, 0);
        });

        title.setText(item.getTitle());
        pubTime.setText(item.getPub_time());

        List<PostBean.ImageListBeanX> images = item.getImage_list();

        // 处理图片
        if (images != null && images.size() > 0) {
            int imageSize = images.size();
            // Only three thumbnails fit, so the label counts the images beyond them. For example,
            // 5 images gives "2图" with all three views visible.
            if (imageSize > 3) {
                imageCount.setText((imageSize - 3) + "图");
                imageCount.setVisibility(View.VISIBLE);
                imageView0.setVisibility(View.VISIBLE);
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);

            } else {
                imageCount.setVisibility(View.INVISIBLE);
                // Only sizes 1 to 3 can reach this switch, because the empty case and the over-3
                // case are handled elsewhere, so no default branch is needed.
                switch (imageSize) {
                    case 1:
                        imageView0.setVisibility(View.VISIBLE);
                        imageView1.setVisibility(View.INVISIBLE);
                        imageView2.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        imageView0.setVisibility(View.VISIBLE);
                        imageView1.setVisibility(View.VISIBLE);
                        imageView2.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        imageView0.setVisibility(View.VISIBLE);
                        imageView1.setVisibility(View.VISIBLE);
                        imageView2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Only views left VISIBLE get an image and a click handler. With 2 images, view 2 is
            // INVISIBLE, so images.get(2) is never called and the index stays in range.
            for (int i = 0; i < 3; i++) {
                ImageView imageV = imagePosts.get(i);
                if (imageV.getVisibility() == View.VISIBLE) {
                    GlideImageLoader2.loadRoundedImageDefault(context, imageV, images.get(i).getThumb_url(), 3);
                    imageV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            store.addLookedPost(item.getTid());
                            title.setTextColor(resources.getColor(R.color.gray_999999));
                            RouterUtils.getInstance().gotoNewPicturePage(item, 0);
                        }
                    });
                }
            }
        } else {
            // With no images, the views are hidden with INVISIBLE rather than GONE, so the row
            // keeps the space they take up.
            imageCount.setVisibility(View.INVISIBLE);
            imageView0.setVisibility(View.INVISIBLE);
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getViewHolderLayoutId() {
        // This layout must contain every view ID that onBindViewHolder looks up.
        return R.layout.layout_post_feed_image;
    }

}
