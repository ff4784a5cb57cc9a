/*
 * Binds MyTeamActivity's title bar, prize label and member count label from a source view into the
 * activity's fields. It also wires the prize label's click to the activity's sort handlers. unbind
 * clears those fields and the click listener, and it may run only once per binding.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;
import cn.net.vellazo.portal.widget.header.NavView;

public class MyTeamActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {

  private MyTeamActivity target;

  private View prizeView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title,
        "field 'navTitle'", NavView.class);
    // The prize view is kept in prizeView so unbind can detach its click listener later.
    View prize = Utils.findRequiredView(source, R.id.tv_my_prize,
        "field 'tvMyPrize', method 'sortPrize', and method 'getShowPopwindow'");
    target.tvMyPrize = Utils.castView(prize, R.id.tv_my_prize,
        "field 'tvMyPrize'", TextView.class);
    prizeView = prize;
    // Each accepted click calls sortPrize and then getShowPopwindow; DebouncingOnClickListener
    // filters out rapid repeated clicks.
    prize.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortPrize();
        target.getShowPopwindow();
      }
    });
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count,
        "field 'tvMemberCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.tvMyPrize = null;
    target.tvMemberCount = null;

    prizeView.setOnClickListener(null);
    prizeView = null;

    super.unbind();
  }
}
