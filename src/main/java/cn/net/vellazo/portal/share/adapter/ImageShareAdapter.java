/*
 * Binds each SimpleShareImageBean to a list row: it loads the item's image and shows a video badge
 * or a gif badge based on the item's type and url.
 */
package cn.net.vellazo.portal.share.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageShareAdapter extends BaseQuickAdapter<ShareImageBean.SimpleShareImageBean, BaseViewHolder> {

  public ImageShareAdapter(int layoutResId,
      @Nullable List<ShareImageBean.SimpleShareImageBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ShareImageBean.SimpleShareImageBean item) {
    ImageView imageView = helper.getView(R.id.iv_share_image_item);
    GlideUtils.loadImage(mContext,item.getImageUrl(),imageView);
    ImageView smallVideo = helper.getView(R.id.iv_small_video_icon);
    ImageView gifIcon = helper.getView(R.id.iv_small_gif_icon);
    //小视频
    if (item.getType() == 2) {
      smallVideo.setVisibility(View.VISIBLE);
    }else {
      smallVideo.setVisibility(View.GONE);
    }

    //gif动图
    if (item.getImageUrl().endsWith("gif")) {
      gifIcon.setVisibility(View.VISIBLE);
    }else {
      gifIcon.setVisibility(View.GONE);
    }

  }
}
