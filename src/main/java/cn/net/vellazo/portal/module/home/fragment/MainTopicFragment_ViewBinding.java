/*
 * Connects a MainTopicFragment to the views of its inflated layout. The constructor looks up three
 * required views by id and stores them in the fragment's fields. It then attaches a debounced
 * click listener to a fourth view that calls the fragment's gotoTopicSquare. unbind undoes this
 * exactly once: it clears the fragment's view fields and detaches the listener, so the constructor
 * must have run first and a second unbind is an error.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainTopicFragment_ViewBinding implements Unbinder {
  private MainTopicFragment target;

  /**
   * Holds the clicked view so unbind can remove the listener from the same instance it was set on.
   */
  private View view7f0802ed;

  @UiThread
  public MainTopicFragment_ViewBinding(final MainTopicFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the
    // requested type, so a layout change surfaces here rather than as a later null.
    target.tvMyAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_topic_number, "field 'tvMyAttention'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_main_topic, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvTopicMain = Utils.findRequiredViewAsType(source, R.id.rv_topic_main, "field 'rvTopicMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_topic_square, "method 'gotoTopicSquare'");
    view7f0802ed = view;
    // The listener captures the final target parameter and not the field, so clearing this.target
    // in unbind does not disconnect it; only setOnClickListener(null) below does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTopicSquare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTopicFragment target = this.target;
    // target is nulled on the first call, so any repeated unbind fails fast instead of silently
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyAttention = null;
    target.smartRefreshLayout = null;
    target.rvTopicMain = null;

    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
  }
}
