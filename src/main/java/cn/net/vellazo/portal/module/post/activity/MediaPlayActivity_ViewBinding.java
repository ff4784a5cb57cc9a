/*
 * Finds the video player and the replay text in the given root view and stores them in
 * MediaPlayActivity. A click on the replay text then calls record, and a click on the sure button
 * calls sure. The two clicked views are held so that unbind can remove their listeners, null the
 * activity's fields and refuse a second call.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MediaPlayActivity_ViewBinding implements Unbinder {
  private MediaPlayActivity target;

  private View replayView;

  private View sureView;

  @UiThread
  public MediaPlayActivity_ViewBinding(final MediaPlayActivity target, View source) {
    this.target = target;

    View view;
    // Throws when media_play is missing or is not a StandardGSYVideoPlayer, so the activity's
    // layout must provide it.
    target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.media_play, "field 'mIjkVideoView'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.media_replay_tv, "field 'mediaReplayTv' and method 'record'");
    target.mediaReplayTv = Utils.castView(view, R.id.media_replay_tv, "field 'mediaReplayTv'", TextView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, the activity's null checks in onPause and onDestroy skip the
    // GSYVideoManager calls.
    target.mIjkVideoView = null;
    target.mediaReplayTv = null;

    replayView.setOnClickListener(null);
    replayView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
