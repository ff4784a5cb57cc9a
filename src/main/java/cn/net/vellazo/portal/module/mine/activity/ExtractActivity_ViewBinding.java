/*
 * Binds ExtractActivity's views from the layout by id, routes clicks on the submit and description
 * views to its onViewClicked, and undoes both on unbind. Every lookup is a required one, so a
 * missing id or a wrong view type fails while binding rather than later. The two clickable views
 * are kept here so that their listeners can be removed in unbind.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

public class ExtractActivity_ViewBinding implements Unbinder {
  private ExtractActivity target;

  /**
   * Kept so that unbind can detach its click listener; the same view is also the target's
   * tvWithdrawWechat field.
   */
  private View viewWithdrawWechat;

  /**
   * This view has a click binding but no field on the target, so this reference is unbind's only
   * handle to it.
   */
  private View viewWithdrawalDescription;

  @UiThread
  public ExtractActivity_ViewBinding(final ExtractActivity target, View source) {
    this.target = target;

    View view;
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
    // One lookup serves both a field and a click binding; the description string names both for
    // use in the error message.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat' and method 'onViewClicked'");
    target.tvWithdrawWechat = Utils.castView(view, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat'", TextView.class);
    viewWithdrawWechat = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.lDiamond = Utils.findRequiredViewAsType(source, R.id.l_diamond, "field 'lDiamond'", RelativeLayout.class);
    target.rvMovable = Utils.findRequiredViewAsType(source, R.id.rv_movable, "field 'rvMovable'", RecyclerView.class);
    target.tvExtractRule = Utils.findRequiredViewAsType(source, R.id.tv_extract_rule, "field 'tvExtractRule'", TextView.class);
    target.llExtractRule = Utils.findRequiredViewAsType(source, R.id.ll_extract_rule, "field 'llExtractRule'", LinearLayout.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.tvWithdrawRuleText = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rule_text, "field 'tvWithdrawRuleText'", TextView.class);
    target.ivDiamondBg = Utils.findRequiredViewAsType(source, R.id.iv_diamond_bg, "field 'ivDiamondBg'", ImageView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_diamond_withdraw, "field 'navView'", NavView.class);
    // Bound for clicks only, with no matching field on the target.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_description, "method 'onViewClicked'");
    viewWithdrawalDescription = view;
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
    ExtractActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiamonds = null;
    target.tvWithdrawWechat = null;
    target.tvMoney = null;
    target.lDiamond = null;
    target.rvMovable = null;
    target.tvExtractRule = null;
    target.llExtractRule = null;
    target.rvCommon = null;
    target.tvWithdrawRuleText = null;
    target.ivDiamondBg = null;
    target.navView = null;

    // The saved views are still reachable here after the target's fields are cleared, which is
    // what lets their listeners be removed last.
    viewWithdrawWechat.setOnClickListener(null);
    viewWithdrawWechat = null;
    viewWithdrawalDescription.setOnClickListener(null);
    viewWithdrawalDescription = null;
  }
}
