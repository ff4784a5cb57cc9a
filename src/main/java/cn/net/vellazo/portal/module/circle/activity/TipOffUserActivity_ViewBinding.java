/*
 * Connects a TipOffUserActivity to its inflated layout, and unbind undoes that connection. The
 * constructor looks up six views by id, stores them in the activity's fields, and attaches click
 * handlers that call toCommit and toEditOtherReason. The two clickable views are also kept in this
 * object, so unbind can detach their listeners after the activity's fields are cleared. unbind
 * works once per instance, because the cleared target marks the binding as used.
 */
package cn.net.vellazo.portal.module.circle.activity;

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
import cn.net.vellazo.portal.widget.header.CommonListItem;

public class TipOffUserActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null is what makes a second unbind call throw.
     */
    private TipOffUserActivity target;

    private View commitView;

    private View otherReasonView;

    @UiThread
    public TipOffUserActivity_ViewBinding(final TipOffUserActivity target, View source) {
        this.target = target;


        // If the layout lacks this id, the lookup throws with the field and method named in the
        // message, so the problem shows at bind time and not on first use.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'toCommit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
        // toCommit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCommit();
            }
        });
        target.rvTipoffInfoList = Utils.findRequiredViewAsType(source, R.id.rv_tipoff_info_list, "field 'rvTipoffInfoList'", RecyclerView.class);

        View view2 = Utils.findRequiredView(source, R.id.cli_input_other_reason, "field 'cliInputOtherReason' and method 'toEditOtherReason'");
        target.cliInputOtherReason = Utils.castView(view2, R.id.cli_input_other_reason, "field 'cliInputOtherReason'", CommonListItem.class);

        otherReasonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toEditOtherReason();
            }
        });
        target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'etOtherReason'", EditText.class);
        target.fontNumLabel = Utils.findRequiredViewAsType(source, R.id.font_num_label, "field 'fontNumLabel'", TextView.class);
        target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipOffUserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are reset, so any later unbind call fails the
        // check above.
        this.target = null;

        target.tvCommit = null;
        target.rvTipoffInfoList = null;
        target.cliInputOtherReason = null;
        target.etOtherReason = null;
        target.fontNumLabel = null;
        target.rlOther = null;

        // The anonymous click handlers capture the activity, so removing them stops these views
        // from holding it.
        commitView.setOnClickListener(null);
        commitView = null;

        otherReasonView.setOnClickListener(null);
        otherReasonView = null;

    }
}
