/*
 * Looks up NewTopicActivity's views in a source view, assigns them to its fields, and attaches
 * debounced click handlers for follow, back and share. unbind then clears the fields and detaches
 * those handlers, and it may run only once.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;

import com.androidkun.xtablayout.XTabLayout;

public class NewTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewTopicActivity target;

  /**
   * The three clicked views are kept so that unbind can remove their listeners. Back and share
   * have no field of their own on the activity.
   */
  private View viewAttention;

  private View viewBack;

  private View viewShare;

  @UiThread
  public NewTopicActivity_ViewBinding(final NewTopicActivity target, View source) {
    this.target = target;

    View view;
    // The tv_attention view is looked up once and used both for the tvAttention field and for the
    // clickAttention handler.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'clickAttention'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewAttention = view;
    // The debounced listener lets a quick double tap reach clickAttention only once, so only one
    // follow request is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAttention();
      }
    });
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has a different type, so a layout change fails at bind time.
    target.tvTopicTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'tvTopicTime'", TextView.class);
    target.tvTopicLookNumber = Utils.findRequiredViewAsType(source, R.id.tv_topic_look_number, "field 'tvTopicLookNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ShowAllTextView.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'xTabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTopicActivity target = this.target;
    // This guard stops a repeated unbind from clearing an activity that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is why its scroll listener checks
    // tvTopTitle before using it.
    target.tvAttention = null;
    target.tvTopicTime = null;
    target.tvTopicLookNumber = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rvTopic = null;
    target.llBottom = null;
    target.xTabLayout = null;
    target.viewPager = null;
    target.tvTag = null;
    target.nestedScrollView = null;
    target.tvTopTitle = null;
    target.appBarLayout = null;
    target.rootView = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
