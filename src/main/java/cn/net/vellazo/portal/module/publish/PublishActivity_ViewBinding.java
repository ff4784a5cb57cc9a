/*
 * Connects PublishActivity to its layout by finding views by id, assigning them to the activity's
 * fields, and attaching click listeners. Every listener forwards to the one method
 * PublishActivity.onViewClicked, which has to branch on the clicked view's id. The constructor
 * does all lookups and attaches the sixteen listeners. unbind later nulls the fields, detaches
 * each listener through the sixteen stored view references, and can run only once. Both must run
 * on the UI thread.
 */
package cn.net.vellazo.portal.module.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind and serves as the marker that bindings are
   * still live.
   */
  private PublishActivity target;

  /**
   * Each of these sixteen View fields keeps one clickable view so unbind can remove its listener.
   * Some of them, from publish_circle_close_iv onward, are not stored on the activity at all.
   */
  private View view2131297654;

  private View view2131297655;

  private View view2131297633;

  private View view2131297623;

  private View view2131297652;

  private View view2131297650;

  private View view2131297629;

  private View view2131297648;

  private View view2131297632;

  private View view2131297626;

  private View view2131297636;

  private View view2131297662;

  private View view2131297663;

  private View view2131297647;

  private View view2131297658;

  private View view2131297639;

  /**
   * Lookups run in a fixed order, and any missing or wrongly typed view aborts construction with
   * an exception naming the field or method.
   */
  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view. Each view is looked up once, then cast
    // to a field type and stored for unbind.
    View view;
    target.mPublishContentET = Utils.findRequiredViewAsType(source, R.id.publish_content_et, "field 'mPublishContentET'", EditText.class);
    target.mPublishTopicTV = Utils.findRequiredViewAsType(source, R.id.publish_topic_tv, "field 'mPublishTopicTV'", TextView.class);
    // The description names both the field and onViewClicked, so a missing topic-close button
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.publish_topic_close_ib, "field 'mPublishTopicCloseIB' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton before it is assigned. A layout change
    // to another type fails here.
    target.mPublishTopicCloseIB = Utils.castView(view, R.id.publish_topic_close_ib, "field 'mPublishTopicCloseIB'", ImageButton.class);
    view2131297654 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is the final constructor parameter captured by this listener, which is why unbind
        // has to remove the listener to release the activity.
        target.onViewClicked(view);
      }
    });
    // The topic container and hidden-title label are bound as plain fields with no click handling
    // here.
    target.mPublishTopicLL1 = Utils.findRequiredViewAsType(source, R.id.publish_topic_ll1, "field 'mPublishTopicLL1'", LinearLayout.class);
    target.mPublishHideTitleTV = Utils.findRequiredViewAsType(source, R.id.publish_hide_title_tv, "field 'mPublishHideTitleTV'", TextView.class);
    // The topic row is both a field and a click source. onViewClicked tells it apart from the
    // topic close button only by id.
    view = Utils.findRequiredView(source, R.id.publish_topic_ll, "field 'mPublishTopicLL' and method 'onViewClicked'");
    target.mPublishTopicLL = Utils.castView(view, R.id.publish_topic_ll, "field 'mPublishTopicLL'", LinearLayout.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The hidden-title row also shares onViewClicked.
    view = Utils.findRequiredView(source, R.id.publish_hide_title_ll, "field 'mPublishHideTitleLL' and method 'onViewClicked'");
    target.mPublishHideTitleLL = Utils.castView(view, R.id.publish_hide_title_ll, "field 'mPublishHideTitleLL'", LinearLayout.class);
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The image list and the image and video buttons are bound without listeners. Their ImageView
    // types must match the layout.
    target.mPublishImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_image_recycler_view, "field 'mPublishImageRecyclerView'", RecyclerView.class);
    target.mPublishImageIB = Utils.findRequiredViewAsType(source, R.id.publish_image_ib, "field 'mPublishImageIB'", ImageView.class);
    target.mPublishVideoIB = Utils.findRequiredViewAsType(source, R.id.publish_video_ib, "field 'mPublishVideoIB'", ImageView.class);
    // The at button is bound as an ImageButton and reports its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.publish_at_ib, "field 'mPublishAtIB' and method 'onViewClicked'");
    target.mPublishAtIB = Utils.castView(view, R.id.publish_at_ib, "field 'mPublishAtIB'", ImageButton.class);
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The link button and the GIF indicator are fields only, with no click listener attached here.
    target.mPublishLinkIB = Utils.findRequiredViewAsType(source, R.id.publish_link_ib, "field 'mPublishLinkIB'", ImageView.class);
    target.mPublishParseGifIV = Utils.findRequiredViewAsType(source, R.id.publish_parse_gif_iv, "field 'mPublishParseGifIV'", ImageView.class);
    // The related button gets a field plus a debounced listener.
    view = Utils.findRequiredView(source, R.id.publish_related_ib, "field 'mPublishRelatedIB' and method 'onViewClicked'");
    target.mPublishRelatedIB = Utils.castView(view, R.id.publish_related_ib, "field 'mPublishRelatedIB'", ImageButton.class);
    view2131297652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The more button follows the same field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.publish_more_ib, "field 'mPublishMoreIB' and method 'onViewClicked'");
    target.mPublishMoreIB = Utils.castView(view, R.id.publish_more_ib, "field 'mPublishMoreIB'", ImageButton.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The title input, the video preview block and the circle tip, avatar and content views are
    // all listener-free fields.
    target.mPublishTitleET = Utils.findRequiredViewAsType(source, R.id.publish_title_et, "field 'mPublishTitleET'", EditText.class);
    target.mPublishVideoIV = Utils.findRequiredViewAsType(source, R.id.publish_video_iv, "field 'mPublishVideoIV'", ImageView.class);
    target.mPublishVideoDurationTV = Utils.findRequiredViewAsType(source, R.id.publish_video_duration_tv, "field 'mPublishVideoDurationTV'", TextView.class);
    target.mPublishVideoRL = Utils.findRequiredViewAsType(source, R.id.publish_video_rl, "field 'mPublishVideoRL'", RelativeLayout.class);
    target.mPublishCircleTipsLL = Utils.findRequiredViewAsType(source, R.id.publish_circle_tips_ll, "field 'mPublishCircleTipsLL'", LinearLayout.class);
    target.mPublishCircleAvatarIV = Utils.findRequiredViewAsType(source, R.id.publish_circle_avatar_iv, "field 'mPublishCircleAvatarIV'", ImageView.class);
    target.mPublishCircleContentTV = Utils.findRequiredViewAsType(source, R.id.publish_circle_content_tv, "field 'mPublishCircleContentTV'", TextView.class);
    target.mPublishCircleContentLL = Utils.findRequiredViewAsType(source, R.id.publish_circle_content_ll, "field 'mPublishCircleContentLL'", LinearLayout.class);
    // Only the outer circle row, not its avatar or content views, gets a click listener.
    view = Utils.findRequiredView(source, R.id.publish_circle_ll, "field 'mPublishCircleLL' and method 'onViewClicked'");
    target.mPublishCircleLL = Utils.castView(view, R.id.publish_circle_ll, "field 'mPublishCircleLL'", LinearLayout.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The link avatar, title and description are display fields. The surrounding link block below
    // is the click target.
    target.mPublishLinkAvatarIV = Utils.findRequiredViewAsType(source, R.id.publish_link_avatar_iv, "field 'mPublishLinkAvatarIV'", ImageView.class);
    target.mPublishLinkTitleTV = Utils.findRequiredViewAsType(source, R.id.publish_link_title_tv, "field 'mPublishLinkTitleTV'", TextView.class);
    target.mPublishLinkDescTV = Utils.findRequiredViewAsType(source, R.id.publish_link_desc_tv, "field 'mPublishLinkDescTV'", TextView.class);
    // The link block is bound as a RelativeLayout and forwards its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.publish_link_rl, "field 'mPublishLinkRL' and method 'onViewClicked'");
    target.mPublishLinkRL = Utils.castView(view, R.id.publish_link_rl, "field 'mPublishLinkRL'", RelativeLayout.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The content area is clickable too, so onViewClicked also receives taps on the region around
    // the content input.
    view = Utils.findRequiredView(source, R.id.publish_content_rl, "field 'mPublishContentRL' and method 'onViewClicked'");
    target.mPublishContentRL = Utils.castView(view, R.id.publish_content_rl, "field 'mPublishContentRL'", RelativeLayout.class);
    view2131297632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // From here on, views are bound only for clicks. No activity field holds them, so the stored
    // reference is the only one this class keeps for unbind.
    view = Utils.findRequiredView(source, R.id.publish_circle_close_iv, "method 'onViewClicked'");
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The image entry row routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.publish_image_ll, "method 'onViewClicked'");
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The video entry row routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.publish_video_ll, "method 'onViewClicked'");
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The play icon on the video preview shares the same handler.
    view = Utils.findRequiredView(source, R.id.publish_video_play_iv, "method 'onViewClicked'");
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The link entry row routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.publish_link_ll, "method 'onViewClicked'");
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The video close icon routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.publish_video_close_iv, "method 'onViewClicked'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The link close icon is the last clickable view; it routes to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.publish_link_close_iv, "method 'onViewClicked'");
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-nine activity fields stops the activity from holding views after the
    // layout is released.
    target.mPublishContentET = null;
    target.mPublishTopicTV = null;
    target.mPublishTopicCloseIB = null;
    target.mPublishTopicLL1 = null;
    target.mPublishHideTitleTV = null;
    target.mPublishTopicLL = null;
    target.mPublishHideTitleLL = null;
    target.mPublishImageRecyclerView = null;
    target.mPublishImageIB = null;
    target.mPublishVideoIB = null;
    target.mPublishAtIB = null;
    target.mPublishLinkIB = null;
    target.mPublishParseGifIV = null;
    target.mPublishRelatedIB = null;
    target.mPublishMoreIB = null;
    target.mPublishTitleET = null;
    target.mPublishVideoIV = null;
    target.mPublishVideoDurationTV = null;
    target.mPublishVideoRL = null;
    target.mPublishCircleTipsLL = null;
    target.mPublishCircleAvatarIV = null;
    target.mPublishCircleContentTV = null;
    target.mPublishCircleContentLL = null;
    target.mPublishCircleLL = null;
    target.mPublishLinkAvatarIV = null;
    target.mPublishLinkTitleTV = null;
    target.mPublishLinkDescTV = null;
    target.mPublishLinkRL = null;
    target.mPublishContentRL = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners hold the
    // activity, so a view that lives on would otherwise keep it reachable.
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
  }
}
