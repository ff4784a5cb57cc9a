/*
 * Binds the activity's three view fields and its header button to the layout, with clicks on the
 * button calling toAdd, and unbind releases them. The constructor needs a hierarchy that already
 * holds every id, and unbind may run only once.
 */
package cn.net.vellazo.portal.reserved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class Reserved6Activity_ViewBinding implements Unbinder {
  private Reserved6Activity target;

  private View selectFinishTVView;

  @UiThread
  public Reserved6Activity_ViewBinding(Reserved6Activity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reserved6Activity_ViewBinding(final Reserved6Activity target, View source) {
    this.target = target;

    View view;
    target.replyListRV = Utils.findRequiredViewAsType(source, R.id.replyListRV, "field 'replyListRV'", RecyclerView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", LinearLayout.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodataView, "field 'nodataView'", RelativeLayout.class);
    // findRequiredView throws when the id is absent; the description string names the member in
    // that error.
    view = Utils.findRequiredView(source, R.id.selectFinishTV, "method 'toAdd'");
    selectFinishTVView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into one toAdd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Reserved6Activity target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyListRV = null;
    target.dataView = null;
    target.nodataView = null;

    // The listener is removed through the kept view because the activity's own fields no longer
    // reach it.
    selectFinishTVView.setOnClickListener(null);
    selectFinishTVView = null;
  }
}
