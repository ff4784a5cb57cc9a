/*
 * Binds the activity's annotated view fields and click handlers. The constructor looks up each
 * view by id under the given root and casts it to the field's type. It also attaches debouncing
 * click listeners that call copyGfId, isFailed, getPrivateLetter, goCircleMore and goBack. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind nulls every
 * bound field and listener and may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.androidkun.xtablayout.XTabLayout;

public class CircleOtherPeppleActivity_ViewBinding implements Unbinder {
  private CircleOtherPeppleActivity target;

  private View gfIdView;

  private View unAttentionView;

  private View privateLetterView;

  private View goneMoreView;

  private View backView;

  @UiThread
  public CircleOtherPeppleActivity_ViewBinding(CircleOtherPeppleActivity target) {
    // The one-argument form binds against the activity window's decor view, so every id must exist
    // somewhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleOtherPeppleActivity_ViewBinding(final CircleOtherPeppleActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw an exception naming the field when an id is missing, so the
    // layout and the field list must stay in step.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.other_people_tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.other_people_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.other_people_user_name, "field 'mUserName'", TextView.class);
    // For clickable fields, the view is fetched once, cast for the field and stored for unbind.
    // The description names both the field and the method so error messages point to either.
    view = Utils.findRequiredView(source, R.id.other_people_gf_id, "field 'mGfId' and method 'copyGfId'");
    target.mGfId = Utils.castView(view, R.id.other_people_gf_id, "field 'mGfId'", TextView.class);
    gfIdView = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other debounced click is
    // being handled, so rapid repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyGfId();
      }
    });
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.other_people_user_head_img, "field 'mUserHeadImg'", ImageView.class);
    target.mGbNum = Utils.findRequiredViewAsType(source, R.id.other_people_user_gb_num, "field 'mGbNum'", TextView.class);
    target.mPraiseNum = Utils.findRequiredViewAsType(source, R.id.other_people_praise_num, "field 'mPraiseNum'", TextView.class);
    target.mPrizeNum = Utils.findRequiredViewAsType(source, R.id.other_people_prize_num, "field 'mPrizeNum'", TextView.class);
    target.mBasicMsg = Utils.findRequiredViewAsType(source, R.id.other_people_user_basic_msg, "field 'mBasicMsg'", TextView.class);
    target.mSingle = Utils.findRequiredViewAsType(source, R.id.other_people_user_single, "field 'mSingle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_people_un_attention, "field 'unAttention' and method 'isFailed'");
    target.unAttention = Utils.castView(view, R.id.other_people_un_attention, "field 'unAttention'", TextView.class);
    unAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isFailed();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_people_private_letter, "field 'mPrivateLetter' and method 'getPrivateLetter'");
    target.mPrivateLetter = Utils.castView(view, R.id.other_people_private_letter, "field 'mPrivateLetter'", TextView.class);
    privateLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPrivateLetter();
      }
    });
    // goneI is declared as a plain View, so no cast is needed.
    target.goneI = Utils.findRequiredView(source, R.id.other_people_view_i, "field 'goneI'");
    target.goneTitle = Utils.findRequiredViewAsType(source, R.id.other_people_tv_title, "field 'goneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_people_tv_more, "field 'goneMore' and method 'goCircleMore'");
    target.goneMore = Utils.castView(view, R.id.other_people_tv_more, "field 'goneMore'", TextView.class);
    goneMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCircleMore();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_people_rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.other_people_set, "field 'mImageView'", ImageView.class);
    // The back button has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOtherPeppleActivity target = this.target;
    // target is nulled first so a repeated unbind fails fast instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mUserName = null;
    target.mGfId = null;
    target.mUserHeadImg = null;
    target.mGbNum = null;
    target.mPraiseNum = null;
    target.mPrizeNum = null;
    target.mBasicMsg = null;
    target.mSingle = null;
    target.unAttention = null;
    target.mPrivateLetter = null;
    target.goneI = null;
    target.goneTitle = null;
    target.goneMore = null;
    target.mRecyclerView = null;
    target.mImageView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    gfIdView.setOnClickListener(null);
    gfIdView = null;
    unAttentionView.setOnClickListener(null);
    unAttentionView = null;
    privateLetterView.setOnClickListener(null);
    privateLetterView = null;
    goneMoreView.setOnClickListener(null);
    goneMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
