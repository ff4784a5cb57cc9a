/*
 * Binds the video detail activity's views by id, gives `fullrelayout`, `mRecyclerView` and
 * `userGuideVideo` to the activity's fields, and wires debounced clicks. Taps on the root layout
 * or the guide image call `toHideGuide`; the back view calls `clickBack`. `unbind` reverses all of
 * this and may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private VideoDetailActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View fullrelayoutView;

  private View userGuideVideoView;

  private View backView;

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string becomes part of that
    // error.
    view = Utils.findRequiredView(source, R.id.fullrelayout, "field 'fullrelayout' and method 'toHideGuide'");
    target.fullrelayout = Utils.castView(view, R.id.fullrelayout, "field 'fullrelayout'", RelativeLayout.class);
    fullrelayoutView = view;
    // A DebouncingOnClickListener drops repeated clicks that come in before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHideGuide();
      }
    });
    // The list is only assigned and gets no click handler.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.user_guide_video, "field 'userGuideVideo' and method 'toHideGuide'");
    target.userGuideVideo = Utils.castView(view, R.id.user_guide_video, "field 'userGuideVideo'", ImageView.class);
    userGuideVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHideGuide();
      }
    });
    // The back view has no target field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Guards against a double unbind; the target is cleared before the views are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullrelayout = null;
    target.mRecyclerView = null;
    target.userGuideVideo = null;

    // Clearing the listeners drops their references to the activity.
    fullrelayoutView.setOnClickListener(null);
    fullrelayoutView = null;
    userGuideVideoView.setOnClickListener(null);
    userGuideVideoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
