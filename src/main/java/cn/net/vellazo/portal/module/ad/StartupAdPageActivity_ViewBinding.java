/*
 * Wires StartupAdPageActivity to its layout. It finds the two ad image views and the skip label in
 * the decor view and stores them in the activity's fields. Clicks on either ad view go to openAd,
 * and clicks on the label go to openMainPage. The view references are kept so that unbind can
 * detach each listener and clear every field.
 */
package cn.net.vellazo.portal.module.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import pl.droidsonroids.gif.GifImageView;

public class StartupAdPageActivity_ViewBinding implements Unbinder {
  private StartupAdPageActivity target;

  /**
   * Held only so that unbind can remove the click listener. The same holds for the two fields
   * below.
   */
  private View ivAdView;

  private View ivAdGifView;

  private View tvSkipGoView;

  @UiThread
  public StartupAdPageActivity_ViewBinding(StartupAdPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartupAdPageActivity_ViewBinding(final StartupAdPageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, with a message naming both the field and its click
    // method.
    view = Utils.findRequiredView(source, R.id.ivAd, "field 'mIvAd' and method 'openAd'");
    target.mIvAd = Utils.castView(view, R.id.ivAd, "field 'mIvAd'", ImageView.class);
    ivAdView = view;
    // DebouncingOnClickListener ignores further debounced clicks until it re-enables itself on a
    // later main-thread pass. This comes on top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAd_gif, "field 'mIvAdGif' and method 'openAd'");
    target.mIvAdGif = Utils.castView(view, R.id.ivAd_gif, "field 'mIvAdGif'", GifImageView.class);
    ivAdGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skipGo, "field 'mTvSkipGo' and method 'openMainPage'");
    target.mTvSkipGo = Utils.castView(view, R.id.tv_skipGo, "field 'mTvSkipGo'", TextView.class);
    tvSkipGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMainPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartupAdPageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    target.mIvAdGif = null;
    target.mTvSkipGo = null;

    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivAdGifView.setOnClickListener(null);
    ivAdGifView = null;
    tvSkipGoView.setOnClickListener(null);
    tvSkipGoView = null;
  }
}
