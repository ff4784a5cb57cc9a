/*
 * Binds the profile activity's views and clicks. The constructor looks up each required id in
 * source, assigns the seven view fields of the activity, and attaches debounced listeners that
 * call its handlers. Value view, row and label ids share one handler, so tapping any of the three
 * does the same thing. unbind reverses all of this and may run only once.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

/**
 * Built with the activity's root view; ending the binding needs an unbind call.
 */
public class MineUserMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineUserMessageActivity target;

  /**
   * Views are kept only so unbind can remove their click listeners.
   */
  private View userIconView;

  private View userNameView;

  private View gfIdView;

  private View sexView;

  private View birthdayView;

  private View locationView;

  private View userNameRowView;

  private View userNameLabelView;

  private View avatarRowView;

  private View avatarLabelView;

  private View signRowView;

  private View signLabelView;

  private View birthdayRowView;

  private View birthdayLabelView;

  private View sexRowView;

  private View sexLabelView;

  private View locationRowView;

  private View locationLabelView;

  @UiThread
  public MineUserMessageActivity_ViewBinding(final MineUserMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'mUserIcon' and method 'goUpdateHeadPortrait'");
    // castView checks that the found view is of the given type before it is assigned.
    target.mUserIcon = Utils.castView(view, R.id.user_icon, "field 'mUserIcon'", ImageView.class);
    userIconView = view;
    // The debouncing listener ignores further clicks until the main thread's next loop pass, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUpdateHeadPortrait();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'mUserName' and method 'goUpdateUserName'");
    target.mUserName = Utils.castView(view, R.id.user_name, "field 'mUserName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUpdateUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.gf_id, "field 'mGfId' and method 'copyGfId'");
    target.mGfId = Utils.castView(view, R.id.gf_id, "", TextView.class);
    gfIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyGfId();
      }
    });
    // The registration-time view has no click handler, so no View reference is kept for it.
    target.mReTime = Utils.findRequiredViewAsType(source, R.id.re_time, "field 'mReTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex, "field 'mSex' and method 'changeSexGo'");
    target.mSex = Utils.castView(view, R.id.sex, "", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeSexGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'mBirthday' and method 'changeBirthDayGo'");
    target.mBirthday = Utils.castView(view, R.id.birthday, "field 'mBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeBirthDayGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'goLocation'");
    target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLocation();
      }
    });
    // Rows and labels bind only a click handler, not an activity field.
    view = Utils.findRequiredView(source, R.id.user_name_row, "method 'goUpdateUserName'");
    userNameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUpdateUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_label, "method 'goUpdateUserName'");
    userNameLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUpdateUserName();
      }
    });
    // Avatar row and label open the picture selector like the icon itself.
    view = Utils.findRequiredView(source, R.id.avatar_row, "method 'goUpdateHeadPortrait'");
    avatarRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUpdateHeadPortrait();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_label, "method 'goUpdateHeadPortrait'");
    avatarLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUpdateHeadPortrait();
      }
    });
    // Signature row and label have no matching value view; both call goSign.
    view = Utils.findRequiredView(source, R.id.sign_row, "method 'goSign'");
    signRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_label, "method 'goSign'");
    signLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_row, "method 'changeBirthDayGo'");
    birthdayRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeBirthDayGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_label, "method 'changeBirthDayGo'");
    birthdayLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeBirthDayGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_row, "method 'changeSexGo'");
    sexRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeSexGo();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_label, "method 'changeSexGo'");
    sexLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeSexGo();
      }
    });
    // Location row and label call the same picker as the location text.
    view = Utils.findRequiredView(source, R.id.location_row, "method 'goLocation'");
    locationRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_label, "method 'goLocation'");
    locationLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLocation();
      }
    });
  }

  /**
   * Clears the activity's view fields first, then removes every listener. It must come after the
   * activity stops using the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineUserMessageActivity target = this.target;
    // A second call throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mUserName = null;
    target.mGfId = null;
    target.mReTime = null;
    target.mSex = null;
    target.mBirthday = null;
    target.mLocation = null;

    // Removing the listeners drops their references to the activity held by the views.
    userIconView.setOnClickListener(null);
    userIconView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    gfIdView.setOnClickListener(null);
    gfIdView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    userNameRowView.setOnClickListener(null);
    userNameRowView = null;
    userNameLabelView.setOnClickListener(null);
    userNameLabelView = null;
    avatarRowView.setOnClickListener(null);
    avatarRowView = null;
    avatarLabelView.setOnClickListener(null);
    avatarLabelView = null;
    signRowView.setOnClickListener(null);
    signRowView = null;
    signLabelView.setOnClickListener(null);
    signLabelView = null;
    birthdayRowView.setOnClickListener(null);
    birthdayRowView = null;
    birthdayLabelView.setOnClickListener(null);
    birthdayLabelView = null;
    sexRowView.setOnClickListener(null);
    sexRowView = null;
    sexLabelView.setOnClickListener(null);
    sexLabelView = null;
    locationRowView.setOnClickListener(null);
    locationRowView = null;
    locationLabelView.setOnClickListener(null);
    locationLabelView = null;
  }
}
