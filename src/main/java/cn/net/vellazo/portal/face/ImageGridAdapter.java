/*
 * Binds one cell of the three-column picked-image grid: a path gets a rounded thumbnail, a delete
 * button and gif or video tags chosen by file suffix, while the value "add_image" shows an add
 * icon without a delete button. Cell and image sizes are computed from the screen width on every
 * bind.
 */
package cn.net.vellazo.portal.face;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class ImageGridAdapter extends AbsBaseViewItem<String, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_group_image;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, String s, int position) {

        helper.setVisibility(R.id.image_layout_delete, "add_image".equals(s) ? View.GONE : View.VISIBLE);
        // The holder becomes the delete view's click listener; EmojiPanelHelper's item click
        // listener checks for this view's id to remove the item.
        helper.getView(R.id.image_layout_delete).setOnClickListener(helper);
        ImageView imageView = (ImageView) helper.getView(R.id.image);
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.image_layout).getLayoutParams();

        // Horizontal margins and spacing, 2×10 + 2×3 + 2×15 dp. At 3 px per dp on a 1080 px screen
        // that is 168 px, giving square cells of (1080 − 168) / 3 = 304 px.
        int margin = ScreenUtil.dip2px(10) * 2 + ScreenUtil.dip2px(3) * 2 + ScreenUtil.dip2px(15) * 2;

        // 设置item大小
        layoutParams.width = (GfanApplication.screenWidth - margin) / 3;
        layoutParams.height = layoutParams.width;
        helper.getView(R.id.image_layout).setLayoutParams(layoutParams);

        //设置 图片大小 imageview大小
        int marginImage = ScreenUtil.dip2px(15) * 4 + ScreenUtil.dip2px(14) * 2;

        // The image sits inside the cell with 4×15 + 2×14 = 88 dp taken off, 264 px at the same
        // density, so (1080 − 264) / 3 = 272 px.
        int imageViewWidth = (GfanApplication.screenWidth - marginImage) / 3;
        ConstraintLayout.LayoutParams layoutParamsImage = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParamsImage.width = imageViewWidth;
        layoutParamsImage.height = imageViewWidth;
        imageView.setLayoutParams(layoutParamsImage);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if ("add_image".equals(s))
            GlideImageLoader2.loadResourceImageSimple(context, imageView, R.drawable.list_add);
        else {
            GlideImageLoader2.loadRoundedImageDefault(context, imageView, s, 3);
        }

        // Suffix check only; a path ending in "gif" or "mp4" shows its tag, and "add_image"
        // matches neither.
        helper.setVisibility(R.id.tag_image_gif, s.endsWith("gif") ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.tag_play, s.endsWith("mp4") ? View.VISIBLE : View.GONE);
    }
}
