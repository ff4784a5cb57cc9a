/*
 * Hooks the back icon and the mark-all-read text of NoticeActivity's layout to its goBack and
 * allRead methods, after the parent binding has bound the shared list views. Both listeners are
 * debounced clicks. unbind detaches both listeners and drops the view fields before the parent
 * unbinds.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

public class NoticeActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private NoticeActivity target;

  private View view2131297186;

  private View view2131297902;

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_msg_back, "method 'goBack'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_read, "method 'allRead'");
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allRead();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;

    super.unbind();
  }
}
