/*
 * Wires a SelectCircleInforPop to its views. The constructor finds all eighteen target views under
 * source, stores each in the matching target field, and gives the eight clickable ones a debounced
 * listener that forwards the tapped view to target.onViewClicked. References to those eight views
 * are also kept here, so unbind can null the target's fields and still strip the listeners. The
 * target field doubles as the bound flag, so unbind succeeds only once.
 */
package cn.net.vellazo.portal.module.circle.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class SelectCircleInforPop_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private SelectCircleInforPop target;

    private View viewInsertCricleTv;
    private View viewLayoutPopSelectInfoClose;
    private View viewLayoutPopSelectInfoItem1;
    private View viewLayoutPopSelectInfoItem2;
    private View viewLayoutPopSelectInfoItem3;
    private View viewLayoutPopSelectInfoMsgIv;
    private View viewLayoutPopSelectMsgCancel;
    private View viewLayoutPopSelectMsgCommit;

    /**
     * Must run on the UI thread because it reads views and sets listeners on them.
     */
    @UiThread
    public SelectCircleInforPop_ViewBinding(final SelectCircleInforPop target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between its lookup and its cast.
        View view;
        // Plain bindings: each lookup throws IllegalStateException with the quoted description if
        // the id is missing or the view is not the stated class, so a layout mismatch fails at
        // bind time rather than later.
        target.layoutPopSelectInfoItem1Cb = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item1_cb, "field 'layoutPopSelectInfoItem1Cb'", CheckBox.class);
        target.layoutPopSelectInfoItem1Iv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item1_iv, "field 'layoutPopSelectInfoItem1Iv'", ImageView.class);
        target.layoutPopSelectInfoItem1Tv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item1_tv, "field 'layoutPopSelectInfoItem1Tv'", TextView.class);
        target.layoutPopSelectInfoItem2Cb = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item2_cb, "field 'layoutPopSelectInfoItem2Cb'", CheckBox.class);
        target.layoutPopSelectInfoItem2Iv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item2_iv, "field 'layoutPopSelectInfoItem2Iv'", ImageView.class);
        target.layoutPopSelectInfoItem2Tv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item2_tv, "field 'layoutPopSelectInfoItem2Tv'", TextView.class);
        target.layoutPopSelectInfoItem3Iv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item3_iv, "field 'layoutPopSelectInfoItem3Iv'", ImageView.class);
        target.layoutPopSelectInfoItem3Tv = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_item3_tv, "field 'layoutPopSelectInfoItem3Tv'", TextView.class);
        // Clickable views take two steps: findRequiredView fetches the plain View, castView
        // narrows it for the field, and the untyped reference is saved for unbind and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.insert_cricle_tv, "field 'insertCricleTv' and method 'onViewClicked'");
        target.insertCricleTv = Utils.castView(view, R.id.insert_cricle_tv, "field 'insertCricleTv'", TextView.class);
        viewInsertCricleTv = view;
        // Each clickable view gets its own DebouncingOnClickListener, which passes p0, the clicked
        // view, on so that onViewClicked can switch on its id; a repeat click that lands before
        // the posted re-enable runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The listener above uses target and p0, not the view variable, so reusing view for this
        // next lookup leaves earlier listeners intact.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_close, "field 'layoutPopSelectInfoClose' and method 'onViewClicked'");
        target.layoutPopSelectInfoClose = Utils.castView(view, R.id.layout_pop_select_info_close, "field 'layoutPopSelectInfoClose'", ImageView.class);
        viewLayoutPopSelectInfoClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title row is bound for display only and gets no listener.
        target.layoutPopSelectInfoTitle = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_title, "field 'layoutPopSelectInfoTitle'", LinearLayout.class);
        // The three item rows are clickable as whole RelativeLayouts; their CheckBox, ImageView
        // and TextView children bound above get no listener of their own here.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_item1, "field 'layoutPopSelectInfoItem1' and method 'onViewClicked'");
        target.layoutPopSelectInfoItem1 = Utils.castView(view, R.id.layout_pop_select_info_item1, "field 'layoutPopSelectInfoItem1'", RelativeLayout.class);
        viewLayoutPopSelectInfoItem1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_item2, "field 'layoutPopSelectInfoItem2' and method 'onViewClicked'");
        target.layoutPopSelectInfoItem2 = Utils.castView(view, R.id.layout_pop_select_info_item2, "field 'layoutPopSelectInfoItem2'", RelativeLayout.class);
        viewLayoutPopSelectInfoItem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_item3, "field 'layoutPopSelectInfoItem3' and method 'onViewClicked'");
        target.layoutPopSelectInfoItem3 = Utils.castView(view, R.id.layout_pop_select_info_item3, "field 'layoutPopSelectInfoItem3'", RelativeLayout.class);
        viewLayoutPopSelectInfoItem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The message EditText gets no listener; only the ImageView beside it is routed to
        // onViewClicked.
        target.layoutPopSelectInfoMsgEt = Utils.findRequiredViewAsType(source, R.id.layout_pop_select_info_msg_et, "field 'layoutPopSelectInfoMsgEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_pop_select_info_msg_iv, "field 'layoutPopSelectInfoMsgIv' and method 'onViewClicked'");
        target.layoutPopSelectInfoMsgIv = Utils.castView(view, R.id.layout_pop_select_info_msg_iv, "field 'layoutPopSelectInfoMsgIv'", ImageView.class);
        viewLayoutPopSelectInfoMsgIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel and commit go to the same handler, and the id of p0 is the only thing that
        // separates them.
        view = Utils.findRequiredView(source, R.id.layout_pop_select_msg_cancel, "field 'layoutPopSelectMsgCancel' and method 'onViewClicked'");
        target.layoutPopSelectMsgCancel = Utils.castView(view, R.id.layout_pop_select_msg_cancel, "field 'layoutPopSelectMsgCancel'", TextView.class);
        viewLayoutPopSelectMsgCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pop_select_msg_commit, "field 'layoutPopSelectMsgCommit' and method 'onViewClicked'");
        target.layoutPopSelectMsgCommit = Utils.castView(view, R.id.layout_pop_select_msg_commit, "field 'layoutPopSelectMsgCommit'", TextView.class);
        viewLayoutPopSelectMsgCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the rest of the method can still reach the popup after the field is
        // cleared.
        SelectCircleInforPop target = this.target;
        // A second unbind throws here, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the popup no longer holds its views; any later use of these fields inside the
        // popup throws NullPointerException.
        target.layoutPopSelectInfoItem1Cb = null;
        target.layoutPopSelectInfoItem1Iv = null;
        target.layoutPopSelectInfoItem1Tv = null;
        target.layoutPopSelectInfoItem2Cb = null;
        target.layoutPopSelectInfoItem2Iv = null;
        target.layoutPopSelectInfoItem2Tv = null;
        target.layoutPopSelectInfoItem3Iv = null;
        target.layoutPopSelectInfoItem3Tv = null;
        target.insertCricleTv = null;
        target.layoutPopSelectInfoClose = null;
        target.layoutPopSelectInfoTitle = null;
        target.layoutPopSelectInfoItem1 = null;
        target.layoutPopSelectInfoItem2 = null;
        target.layoutPopSelectInfoItem3 = null;
        target.layoutPopSelectInfoMsgEt = null;
        target.layoutPopSelectInfoMsgIv = null;
        target.layoutPopSelectMsgCancel = null;
        target.layoutPopSelectMsgCommit = null;

        // Listeners are removed through the saved references because the target's fields are
        // already null at this point; each reference is dropped right after.
        viewInsertCricleTv.setOnClickListener(null);
        viewInsertCricleTv = null;
        viewLayoutPopSelectInfoClose.setOnClickListener(null);
        viewLayoutPopSelectInfoClose = null;
        viewLayoutPopSelectInfoItem1.setOnClickListener(null);
        viewLayoutPopSelectInfoItem1 = null;
        viewLayoutPopSelectInfoItem2.setOnClickListener(null);
        viewLayoutPopSelectInfoItem2 = null;
        viewLayoutPopSelectInfoItem3.setOnClickListener(null);
        viewLayoutPopSelectInfoItem3 = null;
        viewLayoutPopSelectInfoMsgIv.setOnClickListener(null);
        viewLayoutPopSelectInfoMsgIv = null;
        viewLayoutPopSelectMsgCancel.setOnClickListener(null);
        viewLayoutPopSelectMsgCancel = null;
        viewLayoutPopSelectMsgCommit.setOnClickListener(null);
        viewLayoutPopSelectMsgCommit = null;
    }
}
