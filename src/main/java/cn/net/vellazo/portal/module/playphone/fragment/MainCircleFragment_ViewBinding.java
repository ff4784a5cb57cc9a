/*
 * Connects a MainCircleFragment to its inflated layout. The constructor looks up the refresh
 * layout and the attention-circle list by id and stores them in the fragment's fields. It then
 * wires three text views so that a click calls the fragment's onViewClicked with the clicked view.
 * The three clicked views are kept in fields so that unbind can detach their listeners later, and
 * unbind may run only once after construction.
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

public class MainCircleFragment_ViewBinding implements Unbinder {
  private MainCircleFragment target;

  private View sensitiveWordsView;

  private View recommendCircleView;

  private View quickPostView;

  @UiThread
  public MainCircleFragment_ViewBinding(final MainCircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain both of these views.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mAttentionCircleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_attention_circle, "field 'mAttentionCircleRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sensitive_words, "method 'onViewClicked'");
    sensitiveWordsView = view;
    // All three views share one handler, so onViewClicked has to tell them apart by the view it
    // receives. The debouncing listener ignores a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_circle, "method 'onViewClicked'");
    recommendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_post, "method 'onViewClicked'");
    quickPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCircleFragment target = this.target;
    // Nulling target first means a second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the fragment no longer references views from a layout it has
    // released.
    target.mSmartRefreshLayout = null;
    target.mAttentionCircleRecyclerView = null;

    sensitiveWordsView.setOnClickListener(null);
    sensitiveWordsView = null;
    recommendCircleView.setOnClickListener(null);
    recommendCircleView = null;
    quickPostView.setOnClickListener(null);
    quickPostView = null;
  }
}
