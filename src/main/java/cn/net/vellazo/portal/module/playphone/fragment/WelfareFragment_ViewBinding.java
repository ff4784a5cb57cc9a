/*
 * Binds WelfareFragment's recycler and refresh layout fields from the layout. It also routes
 * clicks on the rule and join-record views to goToRule and goToRecord through debouncing
 * listeners. unbind clears the fields, detaches both listeners and drops the stored views. The
 * nulls it writes are why the fragment checks mRefreshLayout before using it.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View welfareRuleView;
  private View joinRecordView;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    // The local is reused for both click targets, and each is saved to its own field before it is
    // overwritten.
    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.welfare_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // A required lookup, so a layout without this id makes the constructor throw with the quoted
    // method name.
    view = Utils.findRequiredView(source, R.id.welfare_rule, "method 'goToRule'");
    welfareRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_record, "method 'goToRecord'");
    joinRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops both views from keeping a reference to the fragment once
    // unbinding is done.
    welfareRuleView.setOnClickListener(null);
    welfareRuleView = null;
    joinRecordView.setOnClickListener(null);
    joinRecordView = null;
  }
}
