/*
 * Fills a MineFragment's view fields from an inflated layout and sends taps on twenty of its views
 * to the fragment's handler methods. The constructor looks up every view by id in source, casting
 * each to its field's type. For each clickable view it keeps the view in a field here and attaches
 * a debouncing listener that calls back into target. unbind later nulls the fragment's fields,
 * detaches every listener and drops target. It must run once per binding: a second call throws.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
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
import cn.net.vellazo.portal.widget.MyBanner;

/**
 * Implements Unbinder, so the fragment can keep this object as the handle that releases its views
 * when the layout goes away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private MineFragment target;

  /**
   * Each of these twenty fields holds one view that got a click listener in the constructor, kept
   * only so unbind can remove that listener again.
   */
  private View view2131299026;

  private View view2131299029;

  private View view2131297360;

  private View view2131297513;

  private View view2131297702;

  private View view2131298311;

  private View view2131297469;

  private View view2131297476;

  private View view2131297511;

  private View view2131297480;

  private View view2131297509;

  private View view2131297492;

  private View view2131297466;

  private View view2131297317;

  private View view2131297259;

  private View view2131297261;

  private View view2131297260;

  private View view2131297262;

  private View view2131296650;

  private View view2131297839;

  /**
   * Must run on the main thread, and source must already contain every id looked up below; a
   * missing id or a view of the wrong class throws instead of leaving a field null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View long enough to store it in a
    // listener field and attach the listener.
    View view;
    // Finds and casts in one call; the quoted text names the field, so a lookup failure reports
    // which field could not be bound.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDiamondNumber = Utils.findRequiredViewAsType(source, R.id.tv_diamond_number, "field 'tvDiamondNumber'", TextView.class);
    target.tvDiamondMoney = Utils.findRequiredViewAsType(source, R.id.tv_diamond_money, "field 'tvDiamondMoney'", TextView.class);
    target.tvDiamondEarnigNumbers = Utils.findRequiredViewAsType(source, R.id.tv_diamond_earnig_numbers, "field 'tvDiamondEarnigNumbers'", TextView.class);
    target.tvDiamondNumberWait = Utils.findRequiredViewAsType(source, R.id.tv_diamond_number_wait, "field 'tvDiamondNumberWait'", TextView.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.rlUserLabel = Utils.findRequiredViewAsType(source, R.id.rl_user_label, "field 'rlUserLabel'", RelativeLayout.class);
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tvUserSign'", TextView.class);
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    target.llLogined = Utils.findRequiredViewAsType(source, R.id.ll_logined, "field 'llLogined'", LinearLayout.class);
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
    // The banner view must be the app's own MyBanner class, not a plain layout, or the cast fails.
    target.bannerGfanActivitys = Utils.findRequiredViewAsType(source, R.id.banner_gfan_activitys, "field 'bannerGfanActivitys'", MyBanner.class);
    target.tvTrendsNum = Utils.findRequiredViewAsType(source, R.id.tv_trends_num, "field 'tvTrendsNum'", TextView.class);
    target.tvConcernNum = Utils.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'tvConcernNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    // For a view that is both a field and a click target, the lookup and the cast are separate
    // steps, so the same View can also be stored for unbind. The description names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tv_onekey_taobao_auth, "field 'tvOnekeyTaobaoAuth' and method 'onViewClicked'");
    target.tvOnekeyTaobaoAuth = Utils.castView(view, R.id.tv_onekey_taobao_auth, "field 'tvOnekeyTaobaoAuth'", TextView.class);
    view2131299026 = view;
    // The debouncing listener ignores further taps that arrive in the same frame as one it has
    // just handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves most of the clickable views. It receives the tapped view so it can
        // tell the sources apart, so each id here needs a matching branch in onViewClicked.
        target.onViewClicked(v);
      }
    });
    // These four unread-count text views are only assigned here; the fragment itself sets their
    // contents.
    target.tvShopUnread = Utils.findRequiredViewAsType(source, R.id.tv_shop_unread, "field 'tvShopUnread'", TextView.class);
    target.tvInterUnread = Utils.findRequiredViewAsType(source, R.id.tv_inter_unread, "field 'tvInterUnread'", TextView.class);
    target.tvNotificationUnread = Utils.findRequiredViewAsType(source, R.id.tv_notification_unread, "field 'tvNotificationUnread'", TextView.class);
    target.tvChatMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_chat_msg_unread, "field 'tvChatMsgUnread'", TextView.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    // Both lists are bound only as fields; their adapters and layout managers are not set up here.
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.rvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'rvFunctions'", RecyclerView.class);
    target.ivFansRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_fans_red_point, "field 'ivFansRedPoint'", ImageView.class);
    target.ivTeamRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_team_red_point, "field 'ivTeamRedPoint'", ImageView.class);
    target.llFunctions = Utils.findRequiredViewAsType(source, R.id.ll_functions, "field 'llFunctions'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTvMemberStatus = Utils.findRequiredViewAsType(source, R.id.tv_member_status, "field 'mTvMemberStatus'", TextView.class);
    target.mTvMemberDesp = Utils.findRequiredViewAsType(source, R.id.tv_member_desp, "field 'mTvMemberDesp'", TextView.class);
    // This view's handler takes no argument, so the callback below drops v and calls launchVipOpen
    // directly.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'launchVipOpen'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    view2131299029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchVipOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_go, "field 'mIvVIPGo' and method 'launchVipPage'");
    // The view with id iv_vip_go must be a RelativeLayout in the layout; any other class makes
    // this cast throw.
    target.mIvVIPGo = Utils.castView(view, R.id.iv_vip_go, "field 'mIvVIPGo'", RelativeLayout.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchVipPage();
      }
    });
    // From here on, views are bound only for clicks: no fragment field is assigned, so there is no
    // cast and the description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_user_home, "method 'onViewClicked'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_orders, "method 'onViewClicked'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trends, "method 'onViewClicked'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_concern, "method 'onViewClicked'");
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onViewClicked'");
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like_collection, "method 'onViewClicked'");
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_message, "method 'onViewClicked'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'onViewClicked'");
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_message, "method 'onViewClicked'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four login entries that follow also go through onViewClicked; the fragment tells them
    // apart by the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onViewClicked'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClicked'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onViewClicked'");
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo_login, "method 'onViewClicked'");
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_diamond, "method 'onViewClicked'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view calls launchWithdral, which takes no view, so the fragment cannot
    // learn which view fired it.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'launchWithdral'");
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchWithdral();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before the resets below, so a repeated call
    // fails at the null check while this call can still reach the fragment.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment's view fields are null; fragment code that touches them after
    // unbind must expect null.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvDiamondNumber = null;
    target.tvDiamondMoney = null;
    target.tvDiamondEarnigNumbers = null;
    target.tvDiamondNumberWait = null;
    target.tvUserLabel = null;
    target.rlUserLabel = null;
    target.tvUserSign = null;
    target.llNotLogin = null;
    target.llLogined = null;
    target.clBanner = null;
    target.bannerGfanActivitys = null;
    target.tvTrendsNum = null;
    target.tvConcernNum = null;
    target.tvFansNum = null;
    target.tvTeamNum = null;
    target.tvOnekeyTaobaoAuth = null;
    target.tvShopUnread = null;
    target.tvInterUnread = null;
    target.tvNotificationUnread = null;
    target.tvChatMsgUnread = null;
    target.llMyOrder = null;
    target.rvMyOrder = null;
    target.rvFunctions = null;
    target.ivFansRedPoint = null;
    target.ivTeamRedPoint = null;
    target.llFunctions = null;
    target.mNestedScrollView = null;
    target.mTitleTv = null;
    target.mTvMemberStatus = null;
    target.mTvMemberDesp = null;
    target.mTvOpenVip = null;
    target.mIvVIPGo = null;

    // Each listener captures target, so a view that keeps its listener keeps the fragment
    // reachable. Clearing the listener before dropping the field breaks that link for every
    // clickable view.
    view2131299026.setOnClickListener(null);
    view2131299026 = null;
    view2131299029.setOnClickListener(null);
    view2131299029 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    // The withdraw view is cleared last, like the others; after this the binding holds no views
    // and no fragment.
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
  }
}
