/*
 * Connects GeneralFragment's view fields to the views in its layout by id and routes clicks on the
 * three sort tabs to onViewClicked. unbind reverses this so the fragment holds no views after it
 * runs.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for one fragment instance: the constructor binds, and unbind may be called only once.
 */
public class GeneralFragment_ViewBinding implements Unbinder {
  private GeneralFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View viewSortNew;

  private View viewSortHot;

  private View viewSortReply;

  @UiThread
  public GeneralFragment_ViewBinding(final GeneralFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // missing view fails at bind time instead of as a later null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSortDesc = Utils.findRequiredViewAsType(source, R.id.tvSortDesc, "field 'tvSortDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSortNew, "field 'tvSortNew' and method 'onViewClicked'");
    target.tvSortNew = Utils.castView(view, R.id.tvSortNew, "field 'tvSortNew'", TextView.class);
    viewSortNew = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap triggers at
    // most one sort change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortHot, "field 'tvSortHot' and method 'onViewClicked'");
    target.tvSortHot = Utils.castView(view, R.id.tvSortHot, "field 'tvSortHot'", TextView.class);
    viewSortHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortReply, "field 'tvSortReply' and method 'onViewClicked'");
    target.tvSortReply = Utils.castView(view, R.id.tvSortReply, "field 'tvSortReply'", TextView.class);
    viewSortReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.llSort, "field 'llSort'", LinearLayout.class);
    target.mRflGeneral = Utils.findRequiredViewAsType(source, R.id.mRflGeneral, "field 'mRflGeneral'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFragment target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvSortDesc = null;
    target.tvSortNew = null;
    target.tvSortHot = null;
    target.tvSortReply = null;
    target.llSort = null;
    target.mRflGeneral = null;

    // Removing the listeners ends the click routing into the fragment once the bindings are
    // cleared.
    viewSortNew.setOnClickListener(null);
    viewSortNew = null;
    viewSortHot.setOnClickListener(null);
    viewSortHot = null;
    viewSortReply.setOnClickListener(null);
    viewSortReply = null;
  }
}
