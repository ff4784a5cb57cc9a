/*
 * Connects a TopicMediaActivity to its inflated layout. The constructor first lets the parent
 * binding attach the shared list views. It then stores three TextViews on the activity and routes
 * taps on the back area, through a listener that filters rapid repeat clicks, to clickBack. unbind
 * reverses this in the opposite order, clearing its own fields and listener before handing off to
 * the parent.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

public class TopicMediaActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private TopicMediaActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backView;

  @UiThread
  public TopicMediaActivity_ViewBinding(final TopicMediaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAsc = Utils.findRequiredViewAsType(source, R.id.tv_asc, "field 'tvAsc'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    TopicMediaActivity target = this.target;
    // unbind sets target to null, so a second call throws; unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAsc = null;
    target.tvDesc = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
