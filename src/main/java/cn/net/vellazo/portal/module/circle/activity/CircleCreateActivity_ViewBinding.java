/*
 * Connects CircleCreateActivity's views and click handlers to the inflated layout, and undoes it
 * in unbind. The constructor looks up each required view, stores those that have fields, and
 * attaches debounced click listeners that call the activity's handler methods. The clicked views
 * are kept so that unbind can detach their listeners and clear the activity's fields.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class CircleCreateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CircleCreateActivity target;

  /**
   * The clicked views are held here only so unbind can remove their listeners.
   */
  private View commitBtnView;

  private View logoView;

  private View closeView;

  private View readView;

  private View readStatusView;

  @UiThread
  public CircleCreateActivity_ViewBinding(final CircleCreateActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once if a layout id is missing or has the wrong type.
    target.bgTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.bgTagFlowLayout, "field 'bgTagFlowLayout'", TagFlowLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.circleNameET = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circleNameET'", EditText.class);
    // The same view supplies the commitBtn field and the toSubmit click; the debounced listener
    // ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'toSubmit'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoIV4, "field 'logoIV4' and method 'openAlum'");
    target.logoIV4 = Utils.castView(view, R.id.logoIV4, "field 'logoIV4'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAlum();
      }
    });
    // The close view gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'toClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.clickRead, "method 'toRead'");
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'toChangeReadStatus'");
    readStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeReadStatus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCreateActivity target = this.target;
    // A second unbind call throws here instead of clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgTagFlowLayout = null;
    target.checkBox = null;
    target.circleNameET = null;
    target.commitBtn = null;
    target.logoIV4 = null;

    // Listeners are detached so the views no longer hold references to the activity after
    // unbinding.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    readView.setOnClickListener(null);
    readView = null;
    readStatusView.setOnClickListener(null);
    readStatusView = null;
  }
}
