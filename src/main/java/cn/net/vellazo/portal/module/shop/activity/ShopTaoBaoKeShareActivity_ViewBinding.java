/*
 * Binds the share activity's view fields to layout views by id and routes clicks on four views to
 * its onViewClicked. The constructor does all binding and unbind reverses it; unbind may run only
 * once.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

/**
 * Holds the target and the four clickable views so unbind can clear both the fields and the
 * listeners.
 */
public class ShopTaoBaoKeShareActivity_ViewBinding implements Unbinder {
  private ShopTaoBaoKeShareActivity target;

  private View viewTklCopy;

  private View viewTips;

  private View viewFriends;

  private View viewMoments;

  /**
   * A required lookup that finds no view for an id throws at bind time, with the field or method
   * name in the message, so the layout must contain every id used here.
   */
  @UiThread
  public ShopTaoBaoKeShareActivity_ViewBinding(final ShopTaoBaoKeShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_share_title_tv, "field 'mShareTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_share_img_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mShareTklTv = Utils.findRequiredViewAsType(source, R.id.shop_share_tkl_tv, "field 'mShareTklTv'", TextView.class);
    // The copy and tips views are both bound fields and click targets; the friends and moments
    // views are only click targets.
    view = Utils.findRequiredView(source, R.id.shop_share_tkl_copy_tv, "field 'mShareTklCopyTv' and method 'onViewClicked'");
    target.mShareTklCopyTv = Utils.castView(view, R.id.shop_share_tkl_copy_tv, "field 'mShareTklCopyTv'", TextView.class);
    viewTklCopy = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap cannot start two shares at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mShareImageCl = Utils.findRequiredViewAsType(source, R.id.shop_share_image_cl, "field 'mShareImageCl'", ConstraintLayout.class);
    target.mShareImageTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_share_image_title_tv, "field 'mShareImageTitleTv'", TextView.class);
    target.mShareImagePayCountTv = Utils.findRequiredViewAsType(source, R.id.shop_share_image_pay_count_tv, "field 'mShareImagePayCountTv'", TextView.class);
    target.mShareImageSourcePayTv = Utils.findRequiredViewAsType(source, R.id.shop_share_image_source_pay_tv, "field 'mShareImageSourcePayTv'", TextView.class);
    target.mShareImageImageIv = Utils.findRequiredViewAsType(source, R.id.shop_share_image_image_iv, "field 'mShareImageImageIv'", ImageView.class);
    target.mShareImageScanCodeIv = Utils.findRequiredViewAsType(source, R.id.shop_share_image_scan_code_iv, "field 'mShareImageScanCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_share_tips_tv, "field 'mShareTipsTv' and method 'onViewClicked'");
    target.mShareTipsTv = Utils.castView(view, R.id.shop_share_tips_tv, "field 'mShareTipsTv'", TextView.class);
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept only in viewFriends so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.shop_share_friends_tv, "method 'onViewClicked'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_share_moments_tv, "method 'onViewClicked'");
    viewMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTaoBaoKeShareActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mShareTitleTv = null;
    target.mRecyclerView = null;
    target.mShareTklTv = null;
    target.mShareTklCopyTv = null;
    target.mShareImageCl = null;
    target.mShareImageTitleTv = null;
    target.mShareImagePayCountTv = null;
    target.mShareImageSourcePayTv = null;
    target.mShareImageImageIv = null;
    target.mShareImageScanCodeIv = null;
    target.mShareTipsTv = null;

    // Detaching each listener drops the listener's reference to the activity before the view
    // fields are cleared.
    viewTklCopy.setOnClickListener(null);
    viewTklCopy = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewMoments.setOnClickListener(null);
    viewMoments = null;
  }
}
