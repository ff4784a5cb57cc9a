/*
 * Wires PostingActivity to its layout. The constructor looks up the progress panel, progress bar,
 * failure panel, title, avatar, user name and percent views by id, casting each to its type. It
 * attaches debounced click listeners so the back view calls clickBack, the delete icon calls
 * clickClose and the retry view calls pushAgain. The three clicked views are kept in fields so
 * unbind can detach their listeners after nulling the activity's view fields. unbind may run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class PostingActivity_ViewBinding implements Unbinder {
  private PostingActivity target;

  private View backView;

  private View closeView;

  private View pushAgainView;

  @UiThread
  public PostingActivity_ViewBinding(final PostingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // quoted field in the error.
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llPushFailure = Utils.findRequiredViewAsType(source, R.id.llPushFailure, "field 'llPushFailure'", LinearLayout.class);
    // Bound to tv_title, unlike the tvTitle id used in NewCircleModuleActivity's layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProgressIcon = Utils.findRequiredViewAsType(source, R.id.ivProgressIcon, "field 'ivProgressIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPush1, "method 'pushAgain'");
    pushAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.pushAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProgress = null;
    target.progressBar = null;
    target.llPushFailure = null;
    target.tvTitle = null;
    target.ivProgressIcon = null;
    target.tvUserName = null;
    target.tvPercent = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the cleared activity.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    pushAgainView.setOnClickListener(null);
    pushAgainView = null;
  }
}
