/*
 * Binds HotDiscussionFragment to its inflated layout: it finds the refresh layout, list, icon and
 * reply text field by id and stores them in the fragment's fields. Clicks on the send view go to
 * clickSend through a debounced listener. unbind reverses each step, clearing the fragment's
 * fields and the listener, and may be called only once.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotDiscussionFragment_ViewBinding implements Unbinder {
  private HotDiscussionFragment target;

  private View sendView;

  @UiThread
  public HotDiscussionFragment_ViewBinding(final HotDiscussionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // its message names the field given here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecycleView'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.edit_panel_reply_et, "field 'editPanelReplyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'clickSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDiscussionFragment target = this.target;
    // The first unbind nulls target, so a repeated call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.ivIcon = null;
    target.editPanelReplyEt = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
