/*
 * Attaches a PostEditActivity to its layout. The constructor looks up each required view by id and
 * writes it into the matching activity field. The editing panel buttons, the hide-title and
 * add-tag labels and the circle picker row each get a debounced listener that calls the matching
 * activity method. Views that carry a listener are also kept here so unbind can detach them.
 * unbind runs once and leaves every bound activity field null.
 */
package cn.net.vellazo.portal.module.post.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.portal.widget.emoji.PostEmoticonsKeyBoard;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.header.NavView;

public class PostEditActivity_ViewBinding implements Unbinder {
  private PostEditActivity target;

  /**
   * One field per clickable view; each holds its view only so unbind can remove that view's
   * listener.
   */
  private View photoView;

  private View videoView;

  private View faceView;

  private View linkView;

  private View aboutView;

  private View hideTitleView;

  private View addTagView;

  private View selectCircleView;

  @UiThread
  public PostEditActivity_ViewBinding(final PostEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class, so a mismatch between layout and activity shows up as soon as the activity
    // binds.
    target.postEmoticonsKeyBoard = Utils.findRequiredViewAsType(source, R.id.post_emoticons_keyboard, "field 'postEmoticonsKeyBoard'", PostEmoticonsKeyBoard.class);
    target.postEditContentEt = Utils.findRequiredViewAsType(source, R.id.post_edit_content_et, "field 'postEditContentEt'", PostEditText.class);
    target.postEditTitleEt = Utils.findRequiredViewAsType(source, R.id.post_edit_title_et, "field 'postEditTitleEt'", EditText.class);
    target.postSelectCirTv = Utils.findRequiredViewAsType(source, R.id.post_select_cir_tv, "field 'postSelectCirTv'", TextView.class);
    target.postSelectedCirCl = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_cl, "field 'postSelectedCirCl'", ConstraintLayout.class);
    target.postSelectedCirThemeTv = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_theme_tv, "field 'postSelectedCirThemeTv'", TextView.class);
    target.postSelectedCirClTv = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_cl_tv, "field 'postSelectedCirClTv'", TextView.class);
    target.postCirIv = Utils.findRequiredViewAsType(source, R.id.post_cir_iv, "field 'postCirIv'", ImageView.class);
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.edit_panel_photo_iv, "field 'mEditPanelPhotoIv' and method 'photo'");
    target.mEditPanelPhotoIv = Utils.castView(view, R.id.edit_panel_photo_iv, "field 'mEditPanelPhotoIv'", ImageView.class);
    photoView = view;
    // Each button gets its own debounced listener, so a quick double tap does not call photo
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_panel_video_iv, "field 'mEditPanelVideoIv' and method 'video'");
    target.mEditPanelVideoIv = Utils.castView(view, R.id.edit_panel_video_iv, "field 'mEditPanelVideoIv'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.video();
      }
    });
    // The handler is called by the exact name seitchFace, so the name here and the method in
    // PostEditActivity must change together.
    view = Utils.findRequiredView(source, R.id.edit_panel_face_iv, "field 'mEditPanelFaceIv' and method 'seitchFace'");
    target.mEditPanelFaceIv = Utils.castView(view, R.id.edit_panel_face_iv, "field 'mEditPanelFaceIv'", ImageView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seitchFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_panel_link_iv, "field 'mEditPanelLinkIv' and method 'intentLink'");
    target.mEditPanelLinkIv = Utils.castView(view, R.id.edit_panel_link_iv, "field 'mEditPanelLinkIv'", ImageView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentLink();
      }
    });
    // The id, field and handler spellings here must match the layout and PostEditActivity exactly,
    // or the lookup or the call fails.
    view = Utils.findRequiredView(source, R.id.edit_panel_abhout_iv, "field 'mEditPanelAbhoutIv' and method 'intentABout'");
    target.mEditPanelAbhoutIv = Utils.castView(view, R.id.edit_panel_abhout_iv, "field 'mEditPanelAbhoutIv'", ImageView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intentABout();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_hide_title_tv, "field 'mEditHideTitleTv' and method 'hideTitle'");
    target.mEditHideTitleTv = Utils.castView(view, R.id.edit_hide_title_tv, "field 'mEditHideTitleTv'", TextView.class);
    hideTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_add_tag_tv, "field 'mEditAddTagTv' and method 'addTag'");
    target.mEditAddTagTv = Utils.castView(view, R.id.edit_add_tag_tv, "field 'mEditAddTagTv'", TextView.class);
    addTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTag();
      }
    });
    // The tag flow layout, both media recyclers and the nav view are only fields; they get no
    // click binding here.
    target.mEditFlowLayout = Utils.findRequiredViewAsType(source, R.id.edit_flow_layout, "field 'mEditFlowLayout'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_post_image_selector, "field 'mRecyclerView'", RecyclerView.class);
    target.mNavview = Utils.findRequiredViewAsType(source, R.id.post_navview, "field 'mNavview'", NavView.class);
    target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.rv_post_video_selector, "field 'mRecyclerViewVideo'", RecyclerView.class);
    // The circle picker row is only a click target, with no activity field, so selectCircleView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.post_cir_layout, "method 'selectCircle'");
    selectCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCircle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostEditActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so no view access may
    // follow unbind.
    target.postEmoticonsKeyBoard = null;
    target.postEditContentEt = null;
    target.postEditTitleEt = null;
    target.postSelectCirTv = null;
    target.postSelectedCirCl = null;
    target.postSelectedCirThemeTv = null;
    target.postSelectedCirClTv = null;
    target.postCirIv = null;
    target.mEditPanelPhotoIv = null;
    target.mEditPanelVideoIv = null;
    target.mEditPanelFaceIv = null;
    target.mEditPanelLinkIv = null;
    target.mEditPanelAbhoutIv = null;
    target.mEditHideTitleTv = null;
    target.mEditAddTagTv = null;
    target.mEditFlowLayout = null;
    target.mRecyclerView = null;
    target.mNavview = null;
    target.mRecyclerViewVideo = null;

    // Each listener is removed before its view reference is nulled, because afterwards this class
    // could no longer reach the view.
    photoView.setOnClickListener(null);
    photoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    hideTitleView.setOnClickListener(null);
    hideTitleView = null;
    addTagView.setOnClickListener(null);
    addTagView = null;
    selectCircleView.setOnClickListener(null);
    selectCircleView = null;
  }
}
