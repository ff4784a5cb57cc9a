/*
 * Binds CreateTopicActivity's views with ButterKnife. It looks up each required view, casts it and
 * assigns it to the activity's package-private fields. It also attaches debounced click listeners
 * that call addBg, addRelatedTopic and editBg. The views that carry listeners are kept here so
 * that unbind can detach the listeners, and unbind also nulls every bound field on the activity.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

public class CreateTopicActivity_ViewBinding implements Unbinder {
  private CreateTopicActivity target;

  private View addTopicView;

  private View addRelatedTopicView;

  private View editBgView;

  @UiThread
  public CreateTopicActivity_ViewBinding(final CreateTopicActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if tv_add_topic is missing. castView then throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_add_topic, "field 'mTvAddTopic' and method 'addBg'");
    target.mTvAddTopic = Utils.castView(view, R.id.tv_add_topic, "field 'mTvAddTopic'", TextView.class);
    // Kept only so that unbind can clear this view's click listener.
    addTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBg();
      }
    });
    // This view is both a field and a click target: a tap opens the topic search screen through
    // addRelatedTopic.
    view = Utils.findRequiredView(source, R.id.tv_add_related_topic, "field 'mTvAddRelatedTopic' and method 'addRelatedTopic'");
    target.mTvAddRelatedTopic = Utils.castView(view, R.id.tv_add_related_topic, "field 'mTvAddRelatedTopic'", TextView.class);
    addRelatedTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRelatedTopic();
      }
    });
    // findRequiredViewAsType combines lookup and type check for views that have no click handler.
    target.mIvAddTopicBg = Utils.findRequiredViewAsType(source, R.id.iv_add_topic_bg, "field 'mIvAddTopicBg'", ImageView.class);
    target.mRlPhotoBg = Utils.findRequiredViewAsType(source, R.id.rl_photo_bg, "field 'mRlPhotoBg'", RelativeLayout.class);
    target.mEtTopicComment = Utils.findRequiredViewAsType(source, R.id.et_topic_comment, "field 'mEtTopicComment'", EditText.class);
    target.mEtTopicIntroduction = Utils.findRequiredViewAsType(source, R.id.et_topic_introduction, "field 'mEtTopicIntroduction'", EditText.class);
    target.mEtTopicLink = Utils.findRequiredViewAsType(source, R.id.et_topic_link, "field 'mEtTopicLink'", EditText.class);
    target.mEtTopicName = Utils.findRequiredViewAsType(source, R.id.et_topic_name, "field 'mEtTopicName'", EditText.class);
    target.mEtTopicCircle = Utils.findRequiredViewAsType(source, R.id.et_topic_circle, "field 'mEtTopicCircle'", EditText.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.mRvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRvCircle'", RecyclerView.class);
    target.mRvRelatedTopic = Utils.findRequiredViewAsType(source, R.id.rv_related_topic, "field 'mRvRelatedTopic'", RecyclerView.class);
    // edit_bg has a click handler but no field, so only the local reference keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.edit_bg, "method 'editBg'");
    editBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local variable before clearing the field, so the second-call check
    // and the nulling below use one value.
    CreateTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbind.
    target.mTvAddTopic = null;
    target.mTvAddRelatedTopic = null;
    target.mIvAddTopicBg = null;
    target.mRlPhotoBg = null;
    target.mEtTopicComment = null;
    target.mEtTopicIntroduction = null;
    target.mEtTopicLink = null;
    target.mEtTopicName = null;
    target.mEtTopicCircle = null;
    target.navView = null;
    target.mRvCircle = null;
    target.mRvRelatedTopic = null;

    // Clearing the listeners drops the anonymous listeners that capture the activity.
    addTopicView.setOnClickListener(null);
    addTopicView = null;
    addRelatedTopicView.setOnClickListener(null);
    addRelatedTopicView = null;
    editBgView.setOnClickListener(null);
    editBgView = null;
  }
}
