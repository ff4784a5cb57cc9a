/*
 * Binds AutoReplyListActivity's view fields from the inflated layout and wires btn_add and
 * select_finish_tv to call toAddItem through debouncing click listeners. unbind clears those
 * fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package cn.net.vellazo.portal.nim.autoreply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class AutoReplyListActivity_ViewBinding implements Unbinder {
    private AutoReplyListActivity target;

    /**
     * Kept so unbind can remove the btn_add click listener.
     */
    private View view2131296445;

    /**
     * Kept so unbind can remove the select_finish_tv click listener.
     */
    private View view2131298503;

    @UiThread
    public AutoReplyListActivity_ViewBinding(final AutoReplyListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type, so the
        // layout and field types must agree.
        target.replyListRV = Utils.findRequiredViewAsType(source, R.id.replyList, "field 'replyListRV'", RecyclerView.class);
        target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", LinearLayout.class);
        target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodataView, "field 'nodataView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'toAddItem'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
        view2131296445 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the editor
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAddItem();
            }
        });
        // This view also triggers toAddItem, the same action as btn_add.
        view = Utils.findRequiredView(source, R.id.select_finish_tv, "field 'selectFinishTV' and method 'toAddItem'");
        target.selectFinishTV = Utils.castView(view, R.id.select_finish_tv, "field 'selectFinishTV'", TextView.class);
        view2131298503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAddItem();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoReplyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail the check above.
        this.target = null;

        target.replyListRV = null;
        target.dataView = null;
        target.nodataView = null;
        target.btnAdd = null;
        target.selectFinishTV = null;

        // Removing the listeners drops their reference to the activity.
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
        view2131298503.setOnClickListener(null);
        view2131298503 = null;
    }
}
