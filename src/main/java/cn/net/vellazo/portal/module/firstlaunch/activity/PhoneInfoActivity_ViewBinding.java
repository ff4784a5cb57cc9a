/*
 * Connects the fields of a PhoneInfoActivity to views looked up under one root view, and wires the
 * skip and next-step views to call toMainActivity and toNextStep on click. unbind undoes all of
 * this. It nulls every field and detaches both listeners, so the activity can no longer be reached
 * through this object. Each required lookup fails with an exception if the view is missing or of
 * the wrong type, and the description string names the field or method in that error.
 */
package cn.net.vellazo.portal.module.firstlaunch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class PhoneInfoActivity_ViewBinding implements Unbinder {
    private PhoneInfoActivity target;
    /**
     * Holds the skip view only so that unbind can remove its listener; view2131297658 does the
     * same for the next-step view.
     */
    private View view2131298200;
    private View view2131297658;

    @UiThread
    public PhoneInfoActivity_ViewBinding(PhoneInfoActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist in the
        // activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneInfoActivity_ViewBinding(final PhoneInfoActivity target, View source) {
        this.target = target;
        target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phoneImg, "field 'phoneImg'", ImageView.class);
        target.phoneModelLabel = Utils.findRequiredViewAsType(source, R.id.phoneModelLabel, "field 'phoneModelLabel'", TextView.class);
        // The lookup and the cast are separate steps because this one view serves both as a field
        // and as a click target; the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.skipTV, "field 'skipTV' and method 'toMainActivity'");
        target.skipTV = Utils.castView(view, R.id.skipTV, "field 'skipTV'", TextView.class);
        this.view2131298200 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double
        // tap does not start toMainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMainActivity();
            }
        });
        target.descLabel = Utils.findRequiredViewAsType(source, R.id.descLabel, "field 'descLabel'", TextView.class);
        target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", LinearLayout.class);
        target.giftsRV = Utils.findRequiredViewAsType(source, R.id.giftsRV, "field 'giftsRV'", RecyclerView.class);
        target.appRiseFL = Utils.findRequiredViewAsType(source, R.id.appRiseFL, "field 'appRiseFL'", TagFlowLayout.class);
        target.leftRankDescTV = Utils.findRequiredViewAsType(source, R.id.leftRankDescTV, "field 'leftRankDescTV'", TextView.class);
        target.leftRankTV = Utils.findRequiredViewAsType(source, R.id.leftRankTV, "field 'leftRankTV'", TextView.class);
        target.rightRankDescTV = Utils.findRequiredViewAsType(source, R.id.rightRankDescTV, "field 'rightRankDescTV'", TextView.class);
        target.rightRankTV = Utils.findRequiredViewAsType(source, R.id.rightRankTV, "field 'rightRankTV'", TextView.class);
        // Same pattern as the skip view: it is kept as a field, cast to TextView, and remembered
        // in view2131297658 for unbind.
        View view2 = Utils.findRequiredView(source, R.id.nextStepTV, "field 'nextStepTV' and method 'toNextStep'");
        target.nextStepTV = Utils.castView(view2, R.id.nextStepTV, "field 'nextStepTV'", TextView.class);
        this.view2131297658 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNextStep();
            }
        });
        target.rightRankLayout = Utils.findRequiredViewAsType(source, R.id.rightRankLayout, "field 'rightRankLayout'", LinearLayout.class);
        target.giftLayout = Utils.findRequiredViewAsType(source, R.id.giftLayout, "field 'giftLayout'", LinearLayout.class);
        target.gifts_tip_tv = Utils.findRequiredViewAsType(source, R.id.gifts_tip_tv, "field 'gifts_tip_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneInfoActivity target = this.target;
        // A null target marks the binding as already cleared, so a second unbind call throws
        // instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.phoneImg = null;
            target.phoneModelLabel = null;
            target.skipTV = null;
            target.descLabel = null;
            target.centerLayout = null;
            target.giftsRV = null;
            target.appRiseFL = null;
            target.leftRankDescTV = null;
            target.leftRankTV = null;
            target.rightRankDescTV = null;
            target.rightRankTV = null;
            target.nextStepTV = null;
            target.rightRankLayout = null;
            target.giftLayout = null;
            target.gifts_tip_tv = null;
            // The anonymous listeners capture the target, so removing them from the views drops
            // the last path from the views back to the activity.
            this.view2131298200.setOnClickListener(null);
            this.view2131298200 = null;
            this.view2131297658.setOnClickListener(null);
            this.view2131297658 = null;
        }
    }
}
