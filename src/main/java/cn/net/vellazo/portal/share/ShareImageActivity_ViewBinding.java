/*
 * Connects ShareImageActivity to its layout. The constructor assigns the rlRoot field and attaches
 * a debounced click listener to each of six buttons (WeChat, Moments, Weibo, QQ, save, cancel),
 * each calling the matching activity method, and keeps every button in a field. unbind reverses
 * this by removing each listener and dropping the references, and it may be called only once.
 */
package cn.net.vellazo.portal.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ShareImageActivity_ViewBinding implements Unbinder {
  private ShareImageActivity target;

  private View view2131299117;

  private View view2131299103;

  private View view2131299110;

  private View view2131299108;

  private View view2131299109;

  private View view2131299102;

  @UiThread
  public ShareImageActivity_ViewBinding(final ShareImageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field or method if the id is missing
    // from the layout. A renamed view therefore breaks at bind time rather than on click.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.wecaht_layout, "method 'shareImageToWeChat'");
    view2131299117 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not start
    // two captures and shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImageToWeChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_layout, "method 'shareImageToCircle'");
    view2131299103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImageToCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_layout, "method 'shareImageToSina'");
    view2131299110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImageToSina();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_layout, "method 'shareImageToQQ'");
    view2131299108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImageToQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_layout, "method 'saveImageToLocal'");
    view2131299109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImageToLocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    view2131299102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImageActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    view2131299117.setOnClickListener(null);
    view2131299117 = null;
    view2131299103.setOnClickListener(null);
    view2131299103 = null;
    view2131299110.setOnClickListener(null);
    view2131299110 = null;
    view2131299108.setOnClickListener(null);
    view2131299108 = null;
    view2131299109.setOnClickListener(null);
    view2131299109 = null;
    view2131299102.setOnClickListener(null);
    view2131299102 = null;
  }
}
