/*
 * Binds the VideoLiveActivity view fields to their layout views by id and clears them again on
 * unbind. The constructor assigns all twelve fields from source, and unbind nulls the same twelve
 * and drops the target, so a binding can be cleared once.
 */
package cn.net.vellazo.portal.module.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.live.widget.LiveVideoView;

import com.androidkun.xtablayout.XTabLayout;

public class VideoLiveActivity_ViewBinding implements Unbinder {
  private VideoLiveActivity target;

  @UiThread
  public VideoLiveActivity_ViewBinding(VideoLiveActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the quoted text names
    // the field in that error.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", LiveVideoView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_userIcon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mTabLive = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLive'", XTabLayout.class);
    target.mVpLive = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVpLive'", ViewPager.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'mIvThumb'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLiveActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code touching them must run before
    // unbind.
    target.mVideoPlayer = null;
    target.mRootView = null;
    target.mIvUserIcon = null;
    target.mTvAttention = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvSort = null;
    target.mTabLive = null;
    target.mVpLive = null;
    target.mTvNumber = null;
    target.mIvThumb = null;
    target.mIvShare = null;
  }
}
