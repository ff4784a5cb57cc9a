/*
 * Finds DiamondWithdrawActivity's six views in source and stores them in its fields. Taps on
 * tvWithdrawWechat and tvRules go to onViewClicked with the tapped view, which switches on its id.
 * unbind, allowed once, clears the fields and detaches both listeners.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class DiamondWithdrawActivity_ViewBinding implements Unbinder {
    private DiamondWithdrawActivity target;

    private View withdrawWechatView;

    private View rulesView;

    @UiThread
    public DiamondWithdrawActivity_ViewBinding(final DiamondWithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tvDiamonds, "field 'tvDiamonds'", TextView.class);
        // One lookup serves both the field and the click listener. The description string shows up
        // in the exception if the id is missing or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvWithdrawWechat, "field 'tvWithdrawWechat' and method 'onViewClicked'");
        target.tvWithdrawWechat = Utils.castView(view, R.id.tvWithdrawWechat, "field 'tvWithdrawWechat'", TextView.class);
        withdrawWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onViewClicked tell the two buttons apart by id. A tap that lands
                // before the previous debounced click has finished is dropped.
                target.onViewClicked(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.etWithdrawMoney, "field 'etWithdrawMoney'", EditText.class);
        target.lDiamond = Utils.findRequiredViewAsType(source, R.id.lDiamond, "field 'lDiamond'", LinearLayout.class);
        target.ivDiamondBg = Utils.findRequiredViewAsType(source, R.id.ivDiamondBg, "field 'ivDiamondBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvRules, "method 'onViewClicked'");
        rulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiamondWithdrawActivity target = this.target;
        // A null target means unbind already ran, so failing here avoids a second pass over
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDiamonds = null;
        target.tvWithdrawWechat = null;
        target.tvMoney = null;
        target.etWithdrawMoney = null;
        target.lDiamond = null;
        target.ivDiamondBg = null;

        // Removing the listeners drops their references to the activity so the views cannot keep
        // it reachable.
        withdrawWechatView.setOnClickListener(null);
        withdrawWechatView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
    }
}
