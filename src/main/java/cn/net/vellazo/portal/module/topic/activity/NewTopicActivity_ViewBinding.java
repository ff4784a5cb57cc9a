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
import butterknife.a.a_2;
import butterknife.a.b_2;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;

import com.androidkun.xtablayout.XTabLayout;

public class NewTopicActivity_ViewBinding implements Unbinder {
  private NewTopicActivity target;

  private View viewAttention;

  private View viewBack;

  private View viewShare;

  @UiThread
  public NewTopicActivity_ViewBinding(final NewTopicActivity target, View source) {
    this.target = target;

    View view;
    // tv_attention is both a bound field and a click target, so the same view is stored for
    // unbinding and gets the listener.
    view = b_2.a(source, R.id.tv_attention, "field 'tvAttention' and method 'clickAttention'");
    target.tvAttention = b_2.a(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewAttention = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.clickAttention();
      }
    });
    target.tvTopicTime = b_2.c(source, R.id.tv_topic_time, "field 'tvTopicTime'", TextView.class);
    target.tvTopicLookNumber = b_2.c(source, R.id.tv_topic_look_number, "field 'tvTopicLookNumber'", TextView.class);
    target.tvTitle = b_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = b_2.c(source, R.id.tv_content, "field 'tvContent'", ShowAllTextView.class);
    target.rvTopic = b_2.c(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.llBottom = b_2.c(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.xTabLayout = b_2.c(source, R.id.tabs, "field 'xTabLayout'", XTabLayout.class);
    target.viewPager = b_2.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTag = b_2.c(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.nestedScrollView = b_2.c(source, R.id.nsv, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvTopTitle = b_2.c(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.appBarLayout = b_2.c(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rootView = b_2.c(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // Back and share views are click-only, so only the view is kept, for clearing its listener on
    // unbind.
    view = b_2.a(source, R.id.iv_back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.clickBack();
      }
    });
    view = b_2.a(source, R.id.iv_share, "method 'clickShare'");
    viewShare = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTopicActivity target = this.target;
    // A second call fails here because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
