/*
 * Binds uploaded images and videos into a three-column grid of square, rounded thumbnails. Each
 * cell is sized from the screen width, marked with a GIF badge or play button as its data
 * requires, and opens a player or an image viewer on tap. Tapping an image gathers every
 * image-type entry from the adapter's data so the viewer can page through them, starting at the
 * tapped one.
 */
package cn.net.vellazo.portal.face;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 上传的图片/视频列表适配器
 */
public class UploadImageAdapter extends AbsBaseViewItem<UploadFileBean, BaseViewHolder> {

    /**
     * Extra horizontal space taken by the surrounding layout, subtracted before the width is
     * divided into three columns.
     */
    private int reservedWidth;

    public UploadImageAdapter(int reservedWidth) {
        this.reservedWidth = reservedWidth;
    }

    @Override
    public int getViewHolderLayoutId()
    {
        return R.layout.item_detail_photo;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, UploadFileBean data, int position) {

        holder.setVisibility(R.id.tv_top_hint, View.GONE);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        View imageParent = holder.getView(R.id.item_image_parent);
        ViewGroup.LayoutParams parentParams = imageParent.getLayoutParams();
        int paddingHorizontal = ScreenUtil.dip2px(3);
        // Screen width minus two 3dp paddings, 75dp and reservedWidth, split in three: at 1080px,
        // 3px per dp and reservedWidth 0, (1080-18-225)/3 = 279px.
        parentParams.width = (GfanApplication.screenWidth - (2 * paddingHorizontal + ScreenUtil.dip2px(75) + reservedWidth)) / 3;
        parentParams.height = parentParams.width;

        imageParent.setLayoutParams(parentParams);

        // Same value as the parent width, so the photo fills its square parent exactly.
        int statusHeight = (GfanApplication.screenWidth - (2 * paddingHorizontal + ScreenUtil.dip2px(75) + reservedWidth)) / 3;

        ConstraintLayout.LayoutParams ivPhotoParams = (ConstraintLayout.LayoutParams) ivPhoto.getLayoutParams();

        ivPhotoParams.width = statusHeight;
        ivPhotoParams.height = statusHeight;

        ivPhoto.setLayoutParams(ivPhotoParams);

        ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String imageUrl = data.getImage_url();
        GlideImageLoader2.loadRoundedImage(context, ivPhoto, imageUrl, 1, 3);


        // The GIF badge shows only when the URL ends with gif, and file_type 2 marks a video and
        // shows the play button.
        holder.setVisibility(R.id.iv_gif, imageUrl.endsWith("gif") ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.item_image_play_btn, data.getFile_type() == 2 ? View.VISIBLE : View.GONE);
        ivPhoto.setOnClickListener(v -> {
            if (data.getFile_type() == 2)
            {
               RouterUtils.getInstance().launchVideoPlay((Activity) context,data.getVideo_url(),false);
            }
            else
            {
                ImagesBean imagesBean = new ImagesBean();
                List<String> pictures = new ArrayList<>();
                int index = 0;
                // Only file_type 1 entries are counted, so index is the tapped image's position
                // among images alone: for [image A, video, image B], tapping B gives photos [A, B]
                // and index 1. If the URL matches several entries, the last match sets the index.
                for (int i = 0; i < getData().size(); i++)
                {
                    UploadFileBean fileBean = getData().get(i);
                    if (fileBean.getFile_type() == 1)
                    {
                        if (TextUtils.equals(imageUrl, fileBean.getImage_url()))
                        {
                            imagesBean.setIndex(index);
                        }
                        pictures.add(fileBean.getImage_url());
                        index++;
                    }
                }
                imagesBean.setPhotos(pictures);
                DownLoadImgActivity.start(context, imagesBean);
            }

        });
    }


}
