/*
 * Binds ProductCircleActivity's view fields to their layout views and wires three clicks: rl_rate
 * to gotoCommentDetail, iv_back to clickBack and rl_add_group to clickAddGroup. Every lookup is
 * required, so a missing id or a wrong view type fails while binding, with the quoted field or
 * method description in the error. The three clickable views are kept so unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import cn.net.vellazo.portal.module.playphone.view.StarGradeBar;

import com.androidkun.xtablayout.XTabLayout;

public class ProductCircleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private ProductCircleActivity target;

  /**
   * Click views kept only so unbind can remove their listeners.
   */
  private View rateView;

  private View backView;

  private View addGroupView;

  /**
   * source is the root view searched for each id; every field is assigned before any listener is
   * attached.
   */
  @UiThread
  public ProductCircleActivity_ViewBinding(final ProductCircleActivity target, View source) {
    this.target = target;

    View view;
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user_wrap, "field 'rvUser'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivCover'", ImageView.class);
    target.tvTakeNow = Utils.findRequiredViewAsType(source, R.id.tv_take_now, "field 'tvTakeNow'", TextView.class);
    target.tabCircleMain = Utils.findRequiredViewAsType(source, R.id.tabCircleMain, "field 'tabCircleMain'", XTabLayout.class);
    target.viewPagerCircleMain = Utils.findRequiredViewAsType(source, R.id.viewPagerCircleMain, "field 'viewPagerCircleMain'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvUseNumber = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUseNumber'", TextView.class);
    target.tvRateNumber = Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tvRateNumber'", TextView.class);
    target.rvRate = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvRate'", RecyclerView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tvTip2'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tips_3, "field 'tvTip3'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tips_4, "field 'tvTip4'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tips_5, "field 'tvTip5'", TextView.class);
    target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.tv_tips_6, "field 'tvTip6'", TextView.class);
    target.tvRate1 = Utils.findRequiredViewAsType(source, R.id.tv_rate_1, "field 'tvRate1'", TextView.class);
    target.tvRate2 = Utils.findRequiredViewAsType(source, R.id.tv_rate_2, "field 'tvRate2'", TextView.class);
    target.tvRate3 = Utils.findRequiredViewAsType(source, R.id.tv_rate_3, "field 'tvRate3'", TextView.class);
    target.tvRate4 = Utils.findRequiredViewAsType(source, R.id.tv_rate_4, "field 'tvRate4'", TextView.class);
    target.tvRate5 = Utils.findRequiredViewAsType(source, R.id.tv_rate_5, "field 'tvRate5'", TextView.class);
    target.tvRate6 = Utils.findRequiredViewAsType(source, R.id.tv_rate_6, "field 'tvRate6'", TextView.class);
    target.starGradeBar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'starGradeBar'", StarGradeBar.class);
    target.rlShort = Utils.findRequiredViewAsType(source, R.id.rl_short, "field 'rlShort'", RelativeLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.llSheet = Utils.findRequiredViewAsType(source, R.id.ll_sheet, "field 'llSheet'", LinearLayout.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    // rl_rate is both a field and a click target, so it is found once as a plain View, then cast;
    // the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.rl_rate, "field 'rlRate' and method 'gotoCommentDetail'");
    target.rlRate = Utils.castView(view, R.id.rl_rate, "field 'rlRate'", RelativeLayout.class);
    rateView = view;
    // ButterKnife's debouncing listener ignores extra taps that arrive right after one it has
    // handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoCommentDetail();
      }
    });
    // iv_back has no field; it is found only to attach the back handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    // rl_add_group likewise has no field and only drives clickAddGroup.
    view = Utils.findRequiredView(source, R.id.rl_add_group, "method 'clickAddGroup'");
    addGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddGroup();
      }
    });
  }

  /**
   * A second call throws IllegalStateException. The target is copied to a local before the field
   * is cleared, so the nulling below still reaches the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUser = null;
    target.ivCover = null;
    target.tvTakeNow = null;
    target.tabCircleMain = null;
    target.viewPagerCircleMain = null;
    target.tvName = null;
    target.tvType = null;
    target.tvShort = null;
    target.tvRating = null;
    target.tvUseNumber = null;
    target.tvRateNumber = null;
    target.rvRate = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.tvTip4 = null;
    target.tvTip5 = null;
    target.tvTip6 = null;
    target.tvRate1 = null;
    target.tvRate2 = null;
    target.tvRate3 = null;
    target.tvRate4 = null;
    target.tvRate5 = null;
    target.tvRate6 = null;
    target.starGradeBar = null;
    target.rlShort = null;
    target.rlGroup = null;
    target.llSheet = null;
    target.llEvaluation = null;
    target.rlRate = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // activity.
    rateView.setOnClickListener(null);
    rateView = null;
    backView.setOnClickListener(null);
    backView = null;
    addGroupView.setOnClickListener(null);
    addGroupView = null;
  }
}
