/*
 * Feeds a ViewPager one page per GenerateImageBean, each page an inflated layout whose image is
 * loaded from the bean's url through GlideUtils.
 */
package cn.net.vellazo.portal.share.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GenerateImageBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import java.util.List;

public class GenerateImageAdapter extends PagerAdapter {

  /**
   * The adapter keeps the caller's list, so after its size changes the pager needs
   * notifyDataSetChanged.
   */
  private List<GenerateImageBean> mImageList;
  private Context mContext;

  public GenerateImageAdapter(Context context, List<GenerateImageBean> imageList) {
    mContext = context;
    mImageList = imageList;
  }

  @Override
  public int getCount() {
    // A null list shows an empty pager.
    return mImageList == null ? 0 : mImageList.size();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.generate_image_pager_item, container, false);
    ImageView imageView = view.findViewById(R.id.generate_image_iv_item);
    GlideUtils.loadImage(mContext, mImageList.get(position).getUrl(), imageView);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // Identity comparison works because instantiateItem returns the page view itself as its key.
    return view == object;
  }
}
