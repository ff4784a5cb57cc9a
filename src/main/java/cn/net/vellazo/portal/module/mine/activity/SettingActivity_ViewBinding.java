/*
 * Connects SettingActivity to its layout. The constructor finds each view by id, stores it into
 * the activity's fields and attaches click listeners that call the matching activity method.
 * item_cache_num and item_tv_advise may be missing, so they are looked up optionally; every other
 * id is required. The view references kept here let unbind remove those listeners, and unbind may
 * run only once per binding.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View adviseView;

  private View safetyView;

  private View editProfileView;

  private View logoutView;

  private View pushMsgView;

  private View clearCacheView;

  private View applicationView;

  private View privacyView;

  private View gfAppView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: cacheNum becomes null instead of failing when the id is absent.
    target.cacheNum = Utils.findOptionalViewAsType(source, R.id.item_cache_num, "field 'cacheNum'", TextView.class);
    // findViewById may return null here, so tvAdvise may be null and the advise listener is
    // attached only when the view exists.
    view = source.findViewById(R.id.item_tv_advise);
    target.tvAdvise = Utils.castView(view, R.id.item_tv_advise, "field 'tvAdvise'", TextView.class);
    if (view != null) {
      adviseView = view;
      // DebouncingOnClickListener drops further clicks on any view that uses it until the main
      // thread has run the runnable it posts after the accepted click.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p) {
          target.goAdvise();
        }
      });
    }
    target.mLottery = Utils.findRequiredViewAsType(source, R.id.item_switch_lottery, "field 'mLottery'", Switch.class);
    // Required lookups throw with the quoted description when the id is missing from the layout,
    // so fields set from them are never null after construction.
    view = Utils.findRequiredView(source, R.id.btn_iv_safety, "field 'tvSafety' and method 'goSafety'");
    target.tvSafety = Utils.castView(view, R.id.btn_iv_safety, "field 'tvSafety'", TextView.class);
    safetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.goSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_edit_profile, "field 'tvEditProfile' and method 'gotoEditProfile'");
    target.tvEditProfile = Utils.castView(view, R.id.btn_iv_edit_profile, "field 'tvEditProfile'", TextView.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.gotoEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_logout, "field 'tvLogout' and method 'logOut'");
    target.tvLogout = Utils.castView(view, R.id.btn_tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_push_msg_set, "field 'tvPushMsgSet' and method 'goPushAndMsg'");
    target.tvPushMsgSet = Utils.castView(view, R.id.btn_tv_push_msg_set, "field 'tvPushMsgSet'", TextView.class);
    pushMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.goPushAndMsg();
      }
    });
    // These four views only carry a click listener; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.item_tv_clear_cache, "method 'clearCache'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tv_application, "method 'goApplication'");
    applicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.goApplication();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tv_privacy_set, "method 'goPrivacySet'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.goPrivacySet();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tv_as_gf_app, "method 'goAsGfApp'");
    gfAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.goAsGfApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheNum = null;
    target.tvAdvise = null;
    target.mLottery = null;
    target.tvSafety = null;
    target.tvEditProfile = null;
    target.tvLogout = null;
    target.tvPushMsgSet = null;

    // adviseView is the only listener view that can be null, matching the optional lookup in the
    // constructor.
    if (adviseView != null) {
      adviseView.setOnClickListener(null);
      adviseView = null;
    }
    // The rest were required in the constructor, so they are cleared without null checks.
    safetyView.setOnClickListener(null);
    safetyView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    pushMsgView.setOnClickListener(null);
    pushMsgView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    applicationView.setOnClickListener(null);
    applicationView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    gfAppView.setOnClickListener(null);
    gfAppView = null;
  }
}
