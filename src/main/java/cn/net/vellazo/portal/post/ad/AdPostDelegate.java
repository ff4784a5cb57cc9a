/*
 * Renders an image-style ad row with name, description and tag text, plus either one cover image
 * or a grid of covers, and without the advertiser icon. Any tap on the row, the single cover or a
 * grid cell is reported via recordClick before the ad opens. The ad opens either as an in-app page
 * for its URL or as a LoadAppDialog. In the feed adapter it sits beside code 99, the type
 * resolveType gives ads with style 2.
 */
package cn.net.vellazo.portal.post.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.PostBean.AdInfo;
import cn.net.vellazo.portal.module.home.dialog.LoadAppDialog;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.nine.NineGridAdapter;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class AdPostDelegate extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, PostBean bean, int position) {
        TextView name = viewHolder.getView(R.id.name);
        TextView description = viewHolder.getView(R.id.description);

        NineGridImageView<String> container = viewHolder.getView(R.id.nine_grid);

        TextView tag = viewHolder.getView(R.id.tag);

        // If ad_info is null, nothing below is bound, so the views keep their previous contents
        // and listeners.
        final AdInfo adInfo = bean.getAd_info();

        ImageView singleCover = viewHolder.getView(R.id.icon_cover);
        if (adInfo != null) {
            // Routing rule: type 0 navigates to the URL through RouterUtils, and every other type
            // opens LoadAppDialog.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordClick(adInfo.getId());
                    if (adInfo.getType() == 0) {
                        RouterUtils.getInstance().intentPage(adInfo.getUrl());
                    } else {
                        new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                    }
                }
            });
            // The single cover repeats the row's handler, so a tap on it records the click and
            // routes in the same way.
            singleCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordClick(adInfo.getId());
                    if (adInfo.getType() == 0) {
                        RouterUtils.getInstance().intentPage(adInfo.getUrl());
                    } else {
                        new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                    }
                }
            });
            List<String> covers = adInfo.getCovers();
            // The standalone cover is shown only for a list of exactly one; null, empty or
            // multi-cover lists use the grid.
            if (covers != null && covers.size() == 1) {
                singleCover.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                GlideImageLoader2.loadRoundedImageDefault(context, singleCover, covers.get(0), 3);
            } else {
                singleCover.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                bindCovers(container, adInfo);
            }

            name.setText(adInfo.getName());

            description.setText(adInfo.getDesc());
            tag.setText(adInfo.getTag_name());
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_item_ad_image_post;
    }

    /**
     * The adapter's loadImage stays empty; this method loads each child from covers itself after
     * setImagesData has built the cells, skipping empty URLs.
     */
    private void bindCovers(final NineGridImageView<String> container, final AdInfo adInfo) {
        List<String> thumbs = adInfo.getCovers();
        NineGridAdapter<String> adapter = new NineGridAdapter<String>() {
            @Override
            protected void loadImage(Context context, ImageView imageView, String path) {

            }

            @Override
            protected void onItemClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemClick(context, imageView, index, list);
                recordClick(adInfo.getId());
                // In grid cells only type 1 opens the dialog; type 0 and any other value open the
                // URL.
                if (adInfo.getType() == 1) {
                    new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(), adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                } else {
                    RouterUtils.getInstance().intentPage(adInfo.getUrl());
                }
            }
        };
        container.setAdapter(adapter);
        container.setImagesData(thumbs);
        int count = container.getChildCount();
        for (int index = 0; index < count; index++) {
            // Each child is cast to WithTextImageView and paired with the cover at the same index.
            WithTextImageView imageView = (WithTextImageView) container.getChildAt(index);
            String url = thumbs.get(index);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            GlideImageLoader2.loadRoundedImageDefault(context, imageView, thumbs.get(index), 3);
        }
    }


    /**
     * Reports the ad id through LikeManager.clickAdPost; it is called first on every tap path.
     */
    private void recordClick(int adId) {
        LikeManager.getInstance().clickAdPost(adId);
    }
}
