/*
 * Binds UserMainPageActivity's view fields to layout views by id and attaches the click listeners
 * that call its handlers; unbind reverses both. Two views each lead to gotoAttention (tv_gb_num
 * and tv_follow_more) and two to gotoBeanVermicelli (tv_bean_vermicelli and tv_fans_count). Each
 * clickable view is also kept in a field of this class so unbind can remove its listener.
 * Listeners are ButterKnife DebouncingOnClickListener instances, which drop rapid repeat clicks.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.androidkun.xtablayout.XTabLayout;

public class UserMainPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private UserMainPageActivity target;

  /**
   * These fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131298009;

  private View view2131298007;

  private View view2131298005;

  private View view2131297887;

  private View view2131298008;

  private View view2131297886;

  private View view2131297200;

  private View view2131297269;

  @UiThread
  public UserMainPageActivity_ViewBinding(UserMainPageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the id is missing from the
    // layout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_user_head_img, "field 'mUserHeadImg'", ImageView.class);
    // The view is looked up untyped first because it serves both as a field and as a click target,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_gb_num, "field 'mGbNum' and method 'gotoAttention'");
    target.mGbNum = Utils.castView(view, R.id.tv_gb_num, "field 'mGbNum'", TextView.class);
    view2131298009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAttention();
      }
    });
    target.mSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'mSingle'", TextView.class);
    // The follow button; its click goes to isFailed, which follows or unfollows.
    view = Utils.findRequiredView(source, R.id.iv_not_attention, "field 'unAttention' and method 'isFailed'");
    target.unAttention = Utils.castView(view, R.id.iv_not_attention, "field 'unAttention'", ImageView.class);
    view2131298007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isFailed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_letter, "field 'mPrivateLetter' and method 'getPrivateLetter'");
    target.mPrivateLetter = Utils.castView(view, R.id.tv_private_letter, "field 'mPrivateLetter'", TextView.class);
    view2131298005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPrivateLetter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bean_vermicelli, "field 'mBeanVermicelliView' and method 'gotoBeanVermicelli'");
    target.mBeanVermicelliView = Utils.castView(view, R.id.tv_bean_vermicelli, "field 'mBeanVermicelliView'", TextView.class);
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBeanVermicelli();
      }
    });
    // Kept as a plain View with no type check.
    target.mRootView = Utils.findRequiredView(source, R.id.rl_root_r, "field 'mRootView'");
    target.mTvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
    target.mIvTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_head_icon, "field 'mIvTopIcon'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.llOtherPeopleUserLabel = Utils.findRequiredViewAsType(source, R.id.ll_other_people_user_label, "field 'llOtherPeopleUserLabel'", LinearLayout.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // This view and the next three get no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_follow_more, "method 'gotoAttention'");
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_count, "method 'gotoBeanVermicelli'");
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBeanVermicelli();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The more button; its click leads to sharing through toMore.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'toMore'");
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMainPageActivity target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views after unbind.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mUserName = null;
    target.mUserHeadImg = null;
    target.mGbNum = null;
    target.mSingle = null;
    target.unAttention = null;
    target.mPrivateLetter = null;
    target.mBeanVermicelliView = null;
    target.mRootView = null;
    target.mTvTopName = null;
    target.mIvTopIcon = null;
    target.mAppBarLayout = null;
    target.llOtherPeopleUserLabel = null;
    target.tvUserLabel = null;
    target.ivSex = null;

    // Removing each listener drops the view's reference back to the activity.
    view2131298009.setOnClickListener(null);
    view2131298009 = null;
    view2131298007.setOnClickListener(null);
    view2131298007 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
  }
}
