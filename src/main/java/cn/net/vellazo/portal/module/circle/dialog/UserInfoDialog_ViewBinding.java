/*
 * Looks up the dialog's views in an inflated source view, stores them in its package-private
 * fields, and attaches debounced click listeners. The rows, the add entry and the complete button
 * call onViewClicked; the close icon calls toCancelJoin. The clickable views are also kept here so
 * unbind can remove their listeners. unbind clears everything and throws on a second call, so each
 * binding is built once per layout and unbound at most once.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class UserInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a null target the sign that bindings were cleared.
   */
  private UserInfoDialog target;

  /**
   * Kept only so unbind can detach each listener; the dialog's own fields are nulled separately.
   */
  private View viewRl2;

  private View viewRl1;

  private View viewCancelJoin;

  private View viewAdd;

  private View viewComplete;

  @UiThread
  public UserInfoDialog_ViewBinding(UserInfoDialog target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // when the id is missing or the view has another type.
    target.ivSelectOne = Utils.findRequiredViewAsType(source, R.id.iv_select_one, "field 'ivSelectOne'", ImageView.class);
    target.ivSelectSelect = Utils.findRequiredViewAsType(source, R.id.iv_select_select, "field 'ivSelectSelect'", ImageView.class);
    target.tvSelectOne = Utils.findRequiredViewAsType(source, R.id.tv_select_one, "field 'tvSelectOne'", TextView.class);
    target.ivSelectTwo = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'ivSelectTwo'", ImageView.class);
    target.ivSelectSelectTwo = Utils.findRequiredViewAsType(source, R.id.iv_select_select_two, "field 'ivSelectSelectTwo'", ImageView.class);
    target.tvSelectTwo = Utils.findRequiredViewAsType(source, R.id.tv_select_two, "field 'tvSelectTwo'", TextView.class);
    // Clickable views are found first and then cast, so the same View reference gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
    // handles its posted re-enable, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the others, the close icon goes to toCancelJoin instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_cancel_join, "field 'ivCancelJoin' and method 'toCancelJoin'");
    target.ivCancelJoin = Utils.castView(view, R.id.iv_cancel_join, "field 'ivCancelJoin'", ImageView.class);
    viewCancelJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCancelJoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewComplete = view;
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
    UserInfoDialog target = this.target;
    // The second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.ivSelectOne = null;
    target.ivSelectSelect = null;
    target.tvSelectOne = null;
    target.ivSelectTwo = null;
    target.ivSelectSelectTwo = null;
    target.tvSelectTwo = null;
    target.rl2 = null;
    target.rl1 = null;
    target.ivCancelJoin = null;
    target.llAdd = null;
    target.tvComplete = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the dialog reachable.
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewCancelJoin.setOnClickListener(null);
    viewCancelJoin = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
