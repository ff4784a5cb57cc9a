/*
 * Connects a GenerateImageActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields and attaches click handlers that call the activity's save,
 * share and back methods. unbind later clears those fields and listeners. The four view fields
 * keep the clickable views so unbind can remove their listeners, and unbind may run only once per
 * binding.
 */
package cn.net.vellazo.portal.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

public class GenerateImageActivity_ViewBinding implements Unbinder {
  private GenerateImageActivity target;

  private View view2131296937;

  private View view2131296935;

  private View view2131296936;

  private View view2131296933;

  @UiThread
  public GenerateImageActivity_ViewBinding(GenerateImageActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerateImageActivity_ViewBinding(final GenerateImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mImageViewPager = Utils.findRequiredViewAsType(source, R.id.generate_image_vp, "field 'mImageViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.generate_image_ll_save, "field 'mLlSaveImage' and method 'saveImage'");
    target.mLlSaveImage = Utils.castView(view, R.id.generate_image_ll_save, "field 'mLlSaveImage'", LinearLayout.class);
    view2131296937 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap runs saveImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_image_ll_circle, "field 'mLlShareCircle' and method 'shareImageToCircle'");
    target.mLlShareCircle = Utils.castView(view, R.id.generate_image_ll_circle, "field 'mLlShareCircle'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImageToCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_image_ll_friend, "field 'mLlShareWeChat' and method 'shareImageToFriend'");
    target.mLlShareWeChat = Utils.castView(view, R.id.generate_image_ll_friend, "field 'mLlShareWeChat'", LinearLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImageToFriend();
      }
    });
    target.mNetLoadView = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'mNetLoadView'", NetLoadView.class);
    target.mNetLoadViewPost = Utils.findRequiredViewAsType(source, R.id.loading_pager_post, "field 'mNetLoadViewPost'", NetLoadView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.generate_image_tv_title, "field 'mTitle'", TextView.class);
    // This view has no field in the activity, only handlers, so it is looked up with
    // findRequiredView and kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.generate_image_iv_back, "method 'clickBack' and method 'back'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One click runs both handlers, clickBack first and then back.
        target.clickBack();
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerateImageActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewPager = null;
    target.mLlSaveImage = null;
    target.mLlShareCircle = null;
    target.mLlShareWeChat = null;
    target.mNetLoadView = null;
    target.mNetLoadViewPost = null;
    target.mTitle = null;

    // Clearing the listeners detaches the anonymous listeners, which hold the activity as target,
    // from the views.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
