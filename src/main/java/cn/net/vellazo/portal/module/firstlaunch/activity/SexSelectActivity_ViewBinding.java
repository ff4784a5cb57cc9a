/*
 * Binds the two gender checkboxes and the finish button of SexSelectActivity under a root view,
 * and routes clicks on finishBtn and skipTV to toFinish and toSkip. unbind nulls the fields and
 * removes both click listeners. It throws if it is called a second time.
 */
package cn.net.vellazo.portal.module.firstlaunch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class SexSelectActivity_ViewBinding implements Unbinder {
    private SexSelectActivity target;
    /**
     * Remembers the finish view, and view2131298200 the skip view, so unbind can detach their
     * listeners.
     */
    private View view2131296892;
    private View view2131298200;

    @UiThread
    public SexSelectActivity_ViewBinding(SexSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SexSelectActivity_ViewBinding(final SexSelectActivity target, View source) {
        this.target = target;
        target.manCheckBox = Utils.findRequiredViewAsType(source, R.id.manCheckbox, "field 'manCheckBox'", CheckBox.class);
        target.womanCheckBox = Utils.findRequiredViewAsType(source, R.id.womanCheckbox, "field 'womanCheckBox'", CheckBox.class);
        // finishBtn is both a field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'toFinish'");
        target.finishBtn = Utils.castView(view, R.id.finishBtn, "field 'finishBtn'", TextView.class);
        this.view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish();
            }
        });
        // skipTV is not stored in any activity field; it is bound only for its click, so no cast
        // is needed.
        View view2 = Utils.findRequiredView(source, R.id.skipTV, "method 'toSkip'");
        this.view2131298200 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSkip();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SexSelectActivity target = this.target;
        // A null target means unbind already ran; clearing again would fail on the null views
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.manCheckBox = null;
            target.womanCheckBox = null;
            target.finishBtn = null;
            // Removing the listeners drops their captured reference to the activity.
            this.view2131296892.setOnClickListener(null);
            this.view2131296892 = null;
            this.view2131298200.setOnClickListener(null);
            this.view2131298200 = null;
        }
    }
}
