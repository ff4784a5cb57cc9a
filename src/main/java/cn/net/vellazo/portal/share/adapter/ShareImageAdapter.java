/*
 * Fills each cell of a share preview grid with a rounded thumbnail and two badges, one for video
 * items and one for GIF images. Both badges are recomputed on every bind, so a recycled cell never
 * keeps the previous item's badges.
 */
package cn.net.vellazo.portal.share.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareImageAdapter extends BaseQuickAdapter<ShareImageBean.SimpleShareImageBean, BaseViewHolder> {

    public ShareImageAdapter(int layoutResId, @Nullable List<ShareImageBean.SimpleShareImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareImageBean.SimpleShareImageBean item) {
        ImageView postImage = helper.getView(R.id.objectImage);
        GlideImageLoader2.loadRoundedImageDefault(mContext, postImage, item.getImageUrl(), 2);
        ImageView mLabelvideo = helper.getView(R.id.label_video_icon);
        ImageView mLabelGif = helper.getView(R.id.label_gif_icon);
        // Type 2 marks a video entry. Both branches set visibility explicitly because a recycled
        // cell still holds whatever its last item set.
        if (item.getType() == 2) {
            //is video
            mLabelvideo.setVisibility(View.VISIBLE);
        } else {
            mLabelvideo.setVisibility(View.GONE);
        }

        // GIF detection looks only at the URL suffix and is case-sensitive: "a.gif" shows the
        // badge, while "a.GIF" and "a.gif?w=200" do not.
        if (item.getImageUrl().endsWith("gif")) {
            //is gif
            mLabelGif.setVisibility(View.VISIBLE);
        } else {
            mLabelGif.setVisibility(View.GONE);
        }
    }
}
