/*
 * Connects SplashActivity's view fields to the layout and wires its clicks. Both ad image views
 * call openAd, and the skip label calls openMainPage. Each uses a debouncing listener that ignores
 * rapid repeat clicks. Missing required views make the lookup throw, while ivSplash and ivAdBottom
 * may stay null. unbind clears the fields and listeners so the views no longer reference the
 * activity.
 */
package cn.net.vellazo.portal.module.start;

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

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can detach the click listener after the target field is cleared.
   */
  private View rivAdImageView;

  private View givAdImageView;

  private View tvTimeView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.riv_ad_image, "field 'rivAdImage' and method 'openAd'");
    target.rivAdImage = Utils.castView(view, R.id.riv_ad_image, "field 'rivAdImage'", ImageView.class);
    rivAdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_ad_image, "field 'givAdImage' and method 'openAd'");
    target.givAdImage = Utils.castView(view, R.id.giv_ad_image, "field 'givAdImage'", GifImageView.class);
    givAdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_skip, "field 'tvTime' and method 'openMainPage'");
    target.tvTime = Utils.castView(view, R.id.ad_skip, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMainPage();
      }
    });
    // Optional lookups return null instead of throwing, which is why SplashActivity must tolerate
    // these two fields being absent.
    target.ivSplash = Utils.findOptionalViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    target.ivAdBottom = Utils.findOptionalViewAsType(source, R.id.iv_ad_bottom, "field 'ivAdBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call fails, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivAdImage = null;
    target.givAdImage = null;
    target.tvTime = null;
    target.ivSplash = null;
    target.ivAdBottom = null;

    rivAdImageView.setOnClickListener(null);
    rivAdImageView = null;
    givAdImageView.setOnClickListener(null);
    givAdImageView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
