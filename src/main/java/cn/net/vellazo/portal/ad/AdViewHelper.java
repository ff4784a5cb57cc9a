/*
 * Inflates an ad card from a post's ad info and appends it to a given layout. The style id picks
 * the layout, and unknown styles add nothing. A single cover is shown as one image, and any other
 * cover list goes to a nine-grid. Clicks on the card, the single cover or a grid cell either open
 * an in-app page through RouterUtils or show a LoadAppDialog, depending on the ad's type.
 */
package cn.net.vellazo.portal.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.module.home.dialog.LoadAppDialog;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.nine.NineGridAdapter;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;

import java.util.List;

public class AdViewHelper {
    /**
     * Returns without touching adLayout when adInfo is null or its style is neither 1 nor 2.
     * Otherwise it adds exactly one new view per call, so calling it twice on the same layout
     * stacks two cards.
     */
    public static void fillAdView(Context context, PostBean.AdInfo adInfo, RelativeLayout adLayout) {
        if (adInfo == null) {
            return;
        }
        int styleId = adInfo.getStyle_id();
        View adView = null;
        // Style 1 and style 2 differ only in their layout files. Both are expected to contain the
        // cover, name, description and grid views looked up below, while only style 1 also needs
        // the icon view.
        switch (styleId) {
            case 1:
                adView = View.inflate(context, R.layout.item_ad_style1, null);
                break;
            case 2:
                adView = View.inflate(context, R.layout.item_ad_style2, null);
                break;
            default:
                break;
        }

        if (adView == null) {
            return;
        }
        // The icon is loaded only for style 1. In style 2, iv_ad_icon is never looked up.
        if (styleId == 1) {
            ImageView ivIcon = adView.findViewById(R.id.iv_ad_icon);
            GlideImageLoader2.loadTypedImage(context, ivIcon, adInfo.getIcon(), 3);
        }
        ImageView ivCover = adView.findViewById(R.id.iv_ad_cover_single);
        TextView tvName = adView.findViewById(R.id.tv_ad_name);
        TextView tvDesc = adView.findViewById(R.id.tv_ad_desc);
        NineGridImageView<String> mNineGridImageView = adView.findViewById(R.id.gv_cover_grid);
        // The whole card and the single cover share the same rule: type 0 routes to the ad URL as
        // an in-app page, and every other type shows the app dialog.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adInfo.getType() == 0) {
                    //如果是内部网页
                    RouterUtils.getInstance().intentPage(adInfo.getUrl());
                } else {
                    //如果是外链应用
                    new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(),
                            adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                }
            }
        });
        // The cover gets its own listener, since it would otherwise take the tap itself instead of
        // passing it to the card's listener.
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adInfo.getType() == 0) {
                    //如果是内部网页
                    RouterUtils.getInstance().intentPage(adInfo.getUrl());
                } else {
                    //如果是外链应用
                    new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(),
                            adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                }
            }
        });
        List<String> covers = adInfo.getCovers();
        // Exactly one cover shows the single image. Null, empty, or two or more covers all fall to
        // the grid. For example, three covers hide ivCover and fill three grid cells.
        if (covers != null && covers.size() == 1) {
            ivCover.setVisibility(View.VISIBLE);
            mNineGridImageView.setVisibility(View.GONE);
            GlideImageLoader2.loadTypedImage(context, ivCover, covers.get(0), 3);
        } else {
            ivCover.setVisibility(View.GONE);
            mNineGridImageView.setVisibility(View.VISIBLE);
            fillCoverGrid(context, mNineGridImageView, adInfo);
        }
        // Name and description are set for every style after the covers, and the card is attached
        // to adLayout only at the very end.
        tvName.setText(adInfo.getName());
        tvDesc.setText(adInfo.getDesc());
        adLayout.addView(adView);
    }

    /**
     * Fills the grid's cells and gives each cell a click handler. Images are not loaded through
     * the adapter callback. They are loaded in the loop that follows setImagesData.
     */
    private static void fillCoverGrid(Context context, NineGridImageView<String> mNineGridImageView, PostBean.AdInfo adInfo) {
        List<String> covers = adInfo.getCovers();
        mNineGridImageView.setAdapter(new NineGridAdapter<String>() {
            @Override
            protected void loadImage(Context context, ImageView imageView, String url) {

            }

            @Override
            protected void onItemClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemClick(context, imageView, index, list);
                // Here type 1 shows the app dialog and every other type routes to the page. For
                // type 0 or 1 this matches the card's rule, but for any other type a grid cell
                // opens the page while the card opens the dialog.
                if (adInfo.getType() == 1) {
                    //如果是外链应用
                    new LoadAppDialog(context, adInfo.getIcon(), adInfo.getName(),
                            adInfo.getDesc(), adInfo.getUrl(), adInfo.getName()).show();
                } else {
                    //如果是内部网页
                    RouterUtils.getInstance().intentPage(adInfo.getUrl());
                }
            }
        });
        mNineGridImageView.setImagesData(covers);
        // The child count is read after setImagesData, so it reflects the cells the grid built for
        // these covers, and index i is used for both the cell and its URL.
        int count = mNineGridImageView.getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast assumes that every child the grid creates is a WithTextImageView.
            WithTextImageView nineImg = (WithTextImageView) mNineGridImageView.getChildAt(i);
            // A cell whose URL is empty keeps no loaded image and is skipped instead of being
            // passed to the loader.
            if (TextUtils.isEmpty(covers.get(i))) {
                continue;
            }
            GlideImageLoader2.loadTypedImage(context, nineImg, covers.get(i), 3);
        }
    }
}
