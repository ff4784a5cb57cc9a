/*
 * Wires the views of SettingAdviseActivity's layout into its fields and sends taps on the pick
 * image and the commit button to setPick and goCommit. The constructor looks up each view by ID in
 * the source view and fails if one is missing or has the wrong type. unbind reverses this by
 * nulling those fields and detaching both click listeners, and it may run only once per binding.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class SettingAdviseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null means the bindings were already
   * cleared.
   */
  private SettingAdviseActivity target;

  /**
   * Kept so unbind can remove the pick image's click listener; commitView does the same for the
   * commit button.
   */
  private View pickView;

  private View commitView;

  @UiThread
  public SettingAdviseActivity_ViewBinding(final SettingAdviseActivity target, View source) {
    this.target = target;

    View view;
    target.mCrash = Utils.findRequiredViewAsType(source, R.id.cb_crash, "field 'mCrash'", CheckBox.class);
    target.mBrowse = Utils.findRequiredViewAsType(source, R.id.cb_browse, "field 'mBrowse'", CheckBox.class);
    target.mIssue = Utils.findRequiredViewAsType(source, R.id.cb_issue, "field 'mIssue'", CheckBox.class);
    target.mNoticePush = Utils.findRequiredViewAsType(source, R.id.cb_notice_push, "field 'mNoticePush'", CheckBox.class);
    target.mSuggest = Utils.findRequiredViewAsType(source, R.id.cb_suggest, "field 'mSuggest'", CheckBox.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mIntroduce'", EditText.class);
    // The pick image is both a field and a click target, so the view is looked up once, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_pick, "field 'mIvPick' and method 'setPick'");
    target.mIvPick = Utils.castView(view, R.id.iv_pick, "field 'mIvPick'", ImageView.class);
    pickView = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the main thread
    // re-enables clicks, so a fast double tap calls setPick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The commit button has no field, only a handler, so its view is kept only in commitView.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'goCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdviseActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCrash = null;
    target.mBrowse = null;
    target.mIssue = null;
    target.mNoticePush = null;
    target.mSuggest = null;
    target.mIntroduce = null;
    target.mIvPick = null;
    target.mRecyclerView = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    pickView.setOnClickListener(null);
    pickView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
