/*
 * Binds a CEBInfoActivity's layout views into its fields and sends clicks on seven of them to the
 * activity's handler methods, then undoes all of that on unbind. The two-argument constructor
 * looks up each view by resource id under a source view and casts it into the matching target
 * field. For clickable views it also keeps the view in a private field so the listener can be
 * removed later. The one-argument constructor uses the activity's window decor view as that
 * source. unbind works once per construction; a second call throws.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class CEBInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, whose null check on this field tells whether the bindings were already
   * cleared.
   */
  private CEBInfoActivity target;

  /**
   * unbind nulls the target's fields before it removes listeners, so these private references are
   * what it uses to reach the clickable views.
   */
  private View logoIvView;
  private View leftBackIV1View;
  private View rightDownIvView;
  private View circleNameETView;
  private View circleNameIVView;
  private View mainBgLayoutView;
  private View submitBtnView;

  @UiThread
  public CEBInfoActivity_ViewBinding(CEBInfoActivity target) {
    // The content view must already be set, because every required view is searched for under the
    // decor view and a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEBInfoActivity_ViewBinding(final CEBInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing view or a view of the
    // wrong type fails with a readable message.
    view = Utils.findRequiredView(source, R.id.logoIv, "field 'logoIv' and method 'openLogoMenuWindow'");
    target.logoIv = Utils.castView(view, R.id.logoIv, "field 'logoIv'", ImageView.class);
    logoIvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLogoMenuWindow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftBackIV1, "field 'leftBackIV1' and method 'toleftBank'");
    target.leftBackIV1 = Utils.castView(view, R.id.leftBackIV1, "field 'leftBackIV1'", ImageView.class);
    leftBackIV1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toleftBank();
      }
    });
    // Shares openLogoMenuWindow with logoIv; the clicked view is passed in, so the handler can
    // tell the two sources apart.
    view = Utils.findRequiredView(source, R.id.rightDownIv, "field 'rightDownIv' and method 'openLogoMenuWindow'");
    target.rightDownIv = Utils.castView(view, R.id.rightDownIv, "field 'rightDownIv'", ImageView.class);
    rightDownIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLogoMenuWindow(p0);
      }
    });
    // The edit text and its icon both call openDialog, which takes no argument, so either view
    // triggers the same action.
    view = Utils.findRequiredView(source, R.id.circleNameET, "field 'circleNameET' and method 'openDialog'");
    target.circleNameET = Utils.castView(view, R.id.circleNameET, "field 'circleNameET'", EditText.class);
    circleNameETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.circleNameIV, "field 'circleNameIV' and method 'openDialog'");
    target.circleNameIV = Utils.castView(view, R.id.circleNameIV, "field 'circleNameIV'", ImageView.class);
    circleNameIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialog();
      }
    });
    // Views without a handler are found and cast in one step and get no private reference, because
    // unbind only needs to null their target fields.
    target.circleBgLabel = Utils.findRequiredViewAsType(source, R.id.circleBgLabel, "field 'circleBgLabel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mainBgLayout, "field 'mainBgLayout' and method 'openMainMenuWindow'");
    target.mainBgLayout = Utils.castView(view, R.id.mainBgLayout, "field 'mainBgLayout'", RelativeLayout.class);
    mainBgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMainMenuWindow(p0);
      }
    });
    target.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
    target.bgRG = Utils.findRequiredViewAsType(source, R.id.bgRG, "field 'bgRG'", TagFlowLayout.class);
    target.bgRL = Utils.findRequiredViewAsType(source, R.id.bgRL, "field 'bgRL'", RelativeLayout.class);
    target.descLabel = Utils.findRequiredViewAsType(source, R.id.descLabel, "field 'descLabel'", RelativeLayout.class);
    target.joinTypeLabel = Utils.findRequiredViewAsType(source, R.id.joinTypeLabel, "field 'joinTypeLabel'", RelativeLayout.class);
    target.verifySwitch = Utils.findRequiredViewAsType(source, R.id.verifySwitch, "field 'verifySwitch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'submitEdit'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitEdit();
      }
    });
    target.descET = Utils.findRequiredViewAsType(source, R.id.descET, "field 'descET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CEBInfoActivity target = this.target;
    // This check stops a second unbind, because the field is cleared on the next line and any
    // later call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.leftBackIV1 = null;
    target.rightDownIv = null;
    target.circleNameET = null;
    target.circleNameIV = null;
    target.circleBgLabel = null;
    target.mainBgLayout = null;
    target.topImage = null;
    target.bgRG = null;
    target.bgRL = null;
    target.descLabel = null;
    target.joinTypeLabel = null;
    target.verifySwitch = null;
    target.submitBtn = null;
    target.descET = null;

    // Removing each listener drops the anonymous object that holds the activity, so the views no
    // longer keep the activity reachable.
    logoIvView.setOnClickListener(null);
    logoIvView = null;
    leftBackIV1View.setOnClickListener(null);
    leftBackIV1View = null;
    rightDownIvView.setOnClickListener(null);
    rightDownIvView = null;
    circleNameETView.setOnClickListener(null);
    circleNameETView = null;
    circleNameIVView.setOnClickListener(null);
    circleNameIVView = null;
    mainBgLayoutView.setOnClickListener(null);
    mainBgLayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
