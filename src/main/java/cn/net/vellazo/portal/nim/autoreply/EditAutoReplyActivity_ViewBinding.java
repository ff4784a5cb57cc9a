/*
 * Binds the activity's view fields to layout views by id, wires their click handlers and undoes
 * both on unbind. The constructor looks up each required view and casts it to the field's type.
 * For each clickable view it keeps the view in a field here and attaches a
 * DebouncingOnClickListener that calls the matching activity method: addBtn and firstAddBtn both
 * call toShowAddDialog, while firstAddUserGuideTV and addBtn_UserGuide both call toAddUserGuide.
 * unbind may follow the constructor only once; it nulls every bound field on the activity and
 * detaches all six listeners.
 */
package cn.net.vellazo.portal.nim.autoreply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class EditAutoReplyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which treats null here as a sign it has already run.
     */
    private EditAutoReplyActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener after the activity's fields
     * are nulled.
     */
    private View addBtnView;

    private View finishView;

    private View delBtnView;

    private View firstAddBtnView;

    private View firstAddUserGuideView;

    private View addUserGuideBtnView;

    /**
     * Must run on the UI thread, as the annotation states, because it touches views and sets
     * listeners.
     */
    @UiThread
    public EditAutoReplyActivity_ViewBinding(final EditAutoReplyActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the id is missing from the layout or the view has another type,
        // and the message names the field, so the layout must contain every id used here.
        target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", TagFlowLayout.class);
        target.contentET = Utils.findRequiredViewAsType(source, R.id.auto_reply, "field 'contentET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.auto_reply_add_keyword_btn, "field 'addBtn' and method 'toShowAddDialog'");
        target.addBtn = Utils.castView(view, R.id.auto_reply_add_keyword_btn, "field 'addBtn'", TextView.class);
        addBtnView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toShowAddDialog();
            }
        });
        target.textHint = Utils.findRequiredViewAsType(source, R.id.auto_reply_text_hint, "field 'textHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auto_reply_bottom_delete, "field 'tvFinish' and method 'toSave'");
        target.tvFinish = Utils.castView(view, R.id.auto_reply_bottom_delete, "field 'tvFinish'", TextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.del, "field 'delBtn' and method 'toDelItem'");
        target.delBtn = Utils.castView(view, R.id.del, "field 'delBtn'", TextView.class);
        delBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDelItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.first_add_btn, "field 'firstAddBtn' and method 'toShowAddDialog'");
        target.firstAddBtn = Utils.castView(view, R.id.first_add_btn, "field 'firstAddBtn'", TextView.class);
        firstAddBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toShowAddDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.first_add_user_guide_tv, "field 'firstAddUserGuideTV' and method 'toAddUserGuide'");
        target.firstAddUserGuideTV = Utils.castView(view, R.id.first_add_user_guide_tv, "field 'firstAddUserGuideTV'", TextView.class);
        firstAddUserGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAddUserGuide();
            }
        });
        target.keywordLabel = Utils.findRequiredViewAsType(source, R.id.keyword_label, "field 'keywordLabel'", TextView.class);
        target.relativeLay1 = Utils.findRequiredViewAsType(source, R.id.relative_lay_1, "field 'relativeLay1'", RelativeLayout.class);
        target.userguidedevide = Utils.findRequiredView(source, R.id.user_guide_devide, "field 'userguidedevide'");
        view = Utils.findRequiredView(source, R.id.add_btn_user_guide, "field 'addBtn_UserGuide' and method 'toAddUserGuide'");
        target.addBtn_UserGuide = Utils.castView(view, R.id.add_btn_user_guide, "field 'addBtn_UserGuide'", TextView.class);
        addUserGuideBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAddUserGuide();
            }
        });
        target.userRECV = Utils.findRequiredViewAsType(source, R.id.user_recv, "field 'userRECV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAutoReplyActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagflowlayout = null;
        target.contentET = null;
        target.addBtn = null;
        target.textHint = null;
        target.tvFinish = null;
        target.delBtn = null;
        target.firstAddBtn = null;
        target.firstAddUserGuideTV = null;
        target.keywordLabel = null;
        target.relativeLay1 = null;
        target.userguidedevide = null;
        target.addBtn_UserGuide = null;
        target.userRECV = null;

        // The listeners reach the activity through target, so they are detached along with the
        // stored views.
        addBtnView.setOnClickListener(null);
        addBtnView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        delBtnView.setOnClickListener(null);
        delBtnView = null;
        firstAddBtnView.setOnClickListener(null);
        firstAddBtnView = null;
        firstAddUserGuideView.setOnClickListener(null);
        firstAddUserGuideView = null;
        addUserGuideBtnView.setOnClickListener(null);
        addUserGuideBtnView = null;
    }
}
