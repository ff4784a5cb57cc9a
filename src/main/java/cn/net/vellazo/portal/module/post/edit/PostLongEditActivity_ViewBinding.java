/*
 * Looks up the long post editor's child views inside a root view, stores them into the activity's
 * fields, and attaches click handlers so that taps call the activity's methods. The constructor
 * must run after the layout exists. Each lookup is required, so a missing id or a view of the
 * wrong type throws at once. unbind undoes the work: it clears every field it set and detaches
 * every listener it added. A second call to unbind throws.
 */
package cn.net.vellazo.portal.module.post.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.Edit.RichTextEditor;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.header.NavView;

public class PostLongEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views and clicks; it is non-null from construction until unbind, and
     * null afterwards marks the binding as cleared.
     */
    private PostLongEditActivity target;

    /**
     * Clickable views are kept separately from the activity's fields so unbind can detach their
     * listeners; three of the five have no activity field at all.
     */
    private View hideTitleView;

    private View addTagView;

    private View selectCircleView;

    private View hideKeyboardView;

    private View photoView;

    @UiThread
    public PostLongEditActivity_ViewBinding(PostLongEditActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only names the field in the exception raised when the id is missing or
        // the view is not an EditText.
        target.postTitleEt = Utils.findRequiredViewAsType(source, R.id.post_title_et, "field 'postTitleEt'", EditText.class);
        target.postSelectCirTv = Utils.findRequiredViewAsType(source, R.id.post_select_cir_tv, "field 'postSelectCirTv'", TextView.class);
        target.postSelectedCirCl = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_cl, "field 'postSelectedCirCl'", ConstraintLayout.class);
        target.postSelectedCirThemeTv = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_theme_tv, "field 'postSelectedCirThemeTv'", TextView.class);
        target.postSelectedCirClTv = Utils.findRequiredViewAsType(source, R.id.post_selected_cir_cl_tv, "field 'postSelectedCirClTv'", TextView.class);
        target.postCirIv = Utils.findRequiredViewAsType(source, R.id.post_cir_iv, "field 'postCirIv'", ImageView.class);
        target.postLocationTv = Utils.findRequiredViewAsType(source, R.id.post_location_tv, "field 'postLocationTv'", TextView.class);
        target.postEditModelTv = Utils.findRequiredViewAsType(source, R.id.post_edit_model_tv, "field 'postEditModelTv'", TextView.class);
        target.richTextEd = Utils.findRequiredViewAsType(source, R.id.rich_text_ed, "field 'richTextEd'", RichTextEditor.class);
        // One lookup serves two purposes: the view is cast into the mEditHideTitleTv field and
        // also becomes the click target for hideTitle.
        view = Utils.findRequiredView(source, R.id.edit_hide_title_tv, "field 'mEditHideTitleTv' and method 'hideTitle'");
        target.mEditHideTitleTv = Utils.castView(view, R.id.edit_hide_title_tv, "field 'mEditHideTitleTv'", TextView.class);
        hideTitleView = view;
        // The debouncing listener funnels taps into doClick, which forwards them to the activity;
        // repeated rapid taps are filtered before they reach hideTitle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideTitle();
            }
        });
        // The add-tag text view is handled the same way: it is stored as a field and its taps call
        // addTag.
        view = Utils.findRequiredView(source, R.id.edit_add_tag_tv, "field 'mEditAddTagTv' and method 'addTag'");
        target.mEditAddTagTv = Utils.castView(view, R.id.edit_add_tag_tv, "field 'mEditAddTagTv'", TextView.class);
        addTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTag();
            }
        });
        target.mEditFlowLayout = Utils.findRequiredViewAsType(source, R.id.edit_flow_layout, "field 'mEditFlowLayout'", TagFlowLayout.class);
        target.mNavview = Utils.findRequiredViewAsType(source, R.id.navview, "field 'mNavview'", NavView.class);
        // R.id.instance is bound only for its click, so the view lives in selectCircleView and not
        // in an activity field.
        view = Utils.findRequiredView(source, R.id.instance, "method 'selectCircle'");
        selectCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCircle();
            }
        });
        // Taps on this view call hindKeyboard on the activity, under that exact method name.
        view = Utils.findRequiredView(source, R.id.hide_keyboard_view, "method 'hindKeyboard'");
        hideKeyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hindKeyboard();
            }
        });
        // The photo view likewise has no field; its taps call photo.
        view = Utils.findRequiredView(source, R.id.add_photo_view, "method 'photo'");
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.photo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any clearing, so a
        // repeated unbind hits the null check and throws instead of clearing twice.
        PostLongEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postTitleEt = null;
        target.postSelectCirTv = null;
        target.postSelectedCirCl = null;
        target.postSelectedCirThemeTv = null;
        target.postSelectedCirClTv = null;
        target.postCirIv = null;
        target.postLocationTv = null;
        target.postEditModelTv = null;
        target.richTextEd = null;
        target.mEditHideTitleTv = null;
        target.mEditAddTagTv = null;
        target.mEditFlowLayout = null;
        target.mNavview = null;

        // Setting each listener to null drops the anonymous listeners, which hold the activity;
        // the stored views are then released too.
        hideTitleView.setOnClickListener(null);
        hideTitleView = null;
        addTagView.setOnClickListener(null);
        addTagView = null;
        selectCircleView.setOnClickListener(null);
        selectCircleView = null;
        hideKeyboardView.setOnClickListener(null);
        hideKeyboardView = null;
        photoView.setOnClickListener(null);
        photoView = null;
    }
}
