/*
 * Binds an image post as a row of up to three thumbnails plus a "+n" counter for the images beyond
 * three. Thumbnail visibility is decided from the list size first, and the load loop then fills
 * only visible thumbnails, which ties thumbnail i to image i. The title, the time and each loaded
 * thumbnail open the picture page at index 0.
 */
package cn.net.vellazo.portal.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImagePostDelegate extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder helper, PostBean item, int position) {
        TextView title_tv = helper.getView(R.id.picture_title_tv);
        title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().gotoNewPicturePage(item, 0);
            }
        });
        // The time text opens the same picture page as the title.
        TextView timeTv = helper.getView(R.id.time_tv);
        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().gotoNewPicturePage(item, 0);
            }
        });
        TextView sumTv = helper.getView(R.id.sum_tv);
        ImageView post_img1 = helper.getView(R.id.post_img1);
        ImageView post_img2 = helper.getView(R.id.post_img2);
        ImageView post_img3 = helper.getView(R.id.post_img3);
        // The list lets the loop below address the three thumbnails by the same index as
        // image_list.
        List<ImageView> imageViewList = new ArrayList<>();
        imageViewList.add(post_img1);
        imageViewList.add(post_img2);
        imageViewList.add(post_img3);
        title_tv.setText(item.getTitle());
        timeTv.setText(item.getPub_time());
        List<PostBean.ImageListBeanX> image_list = item.getImage_list();
        // A null or empty list sets no images and hides the thumbnails and the count.
        if (image_list != null && image_list.size() > 0) {
            int imgCount = image_list.size();
            // More than three images shows the extra count, for example 5 images gives "+2". All
            // three thumbnails are shown in this branch.
            if (imgCount > 3) {
                sumTv.setText("+" + (imgCount - 3));
                sumTv.setVisibility(View.VISIBLE);
                post_img1.setVisibility(View.VISIBLE);
                post_img2.setVisibility(View.VISIBLE);
                post_img3.setVisibility(View.VISIBLE);
            } else {
                // With three or fewer images the counter is INVISIBLE rather than GONE, so it
                // keeps its layout space.
                sumTv.setVisibility(View.INVISIBLE);
                // Each thumbnail's visibility is written on every bind so nothing from an earlier
                // post carries over; for example two images show img1 and img2 and hide img3.
                switch (imgCount) {
                    case 0:
                        break;
                    case 1:
                        post_img1.setVisibility(View.VISIBLE);
                        post_img2.setVisibility(View.INVISIBLE);
                        post_img3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        post_img1.setVisibility(View.VISIBLE);
                        post_img2.setVisibility(View.VISIBLE);
                        post_img3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        post_img1.setVisibility(View.VISIBLE);
                        post_img2.setVisibility(View.VISIBLE);
                        post_img3.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
            // get(i) stays in range: for one to three images exactly the first imgCount thumbnails
            // are visible, and above three the list holds at least four entries.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = imageViewList.get(i);
                if (imageView.getVisibility() == View.VISIBLE) {
                    GlideImageLoader2.loadRoundedImageDefault(context, imageView, image_list.get(i).getThumb_url(), 3);
                    // Every loaded thumbnail opens the picture page at index 0, not at its own
                    // position i.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RouterUtils.getInstance().gotoNewPicturePage(item, 0);
                        }
                    });
                }
            }
        } else {
            // Hides all three thumbnails and the counter; no image loads or listeners are set in
            // this case.
            sumTv.setVisibility(View.INVISIBLE);
            post_img1.setVisibility(View.INVISIBLE);
            post_img2.setVisibility(View.INVISIBLE);
            post_img3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_picasso;
    }
}
