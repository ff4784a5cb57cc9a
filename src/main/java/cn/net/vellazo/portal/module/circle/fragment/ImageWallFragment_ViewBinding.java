/*
 * Binds the image-wall fragment's views from an inflated layout and routes clicks on its three
 * sort tabs to the fragment's onViewClicked. The constructor looks up each view by id, failing on
 * a missing or wrongly typed view, and assigns it to the target's fields. It keeps the clickable
 * views so unbind can detach their listeners. unbind sets every field it filled back to null and
 * clears the listeners, and it can run only once.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class ImageWallFragment_ViewBinding implements Unbinder {
  private ImageWallFragment target;

  /**
   * Kept only so unbind can remove this tab's click listener.
   */
  private View viewSortNew;

  private View viewSortHot;

  private View viewSortReply;

  @UiThread
  public ImageWallFragment_ViewBinding(final ImageWallFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSortDesc = Utils.findRequiredViewAsType(source, R.id.tv_sort_desc, "field 'tvSortDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'tvSortNew' and method 'onViewClicked'");
    target.tvSortNew = Utils.castView(view, R.id.tv_sort_new, "field 'tvSortNew'", TextView.class);
    viewSortNew = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_hot, "field 'tvSortHot' and method 'onViewClicked'");
    target.tvSortHot = Utils.castView(view, R.id.tv_sort_hot, "field 'tvSortHot'", TextView.class);
    viewSortHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_reply, "field 'tvSortReply' and method 'onViewClicked'");
    target.tvSortReply = Utils.castView(view, R.id.tv_sort_reply, "field 'tvSortReply'", TextView.class);
    viewSortReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageWallFragment target = this.target;
    // target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvSortDesc = null;
    target.tvSortNew = null;
    target.tvSortHot = null;
    target.tvSortReply = null;
    target.llSort = null;

    // Clearing the listeners drops the anonymous listeners, which hold the fragment as target, so
    // the views no longer refer to it.
    viewSortNew.setOnClickListener(null);
    viewSortNew = null;
    viewSortHot.setOnClickListener(null);
    viewSortHot = null;
    viewSortReply.setOnClickListener(null);
    viewSortReply = null;
  }
}
