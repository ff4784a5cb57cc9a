/*
 * Connects a RealnameVerifyActivity to its layout: the constructor stores two text inputs, three
 * images and a text view in the activity's fields. It also wires debounced clicks on the images
 * and the text view to the activity's handlers. It keeps each clicked view so that unbind can
 * detach its listener, and unbind may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class RealnameVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is also how a second unbind call is
     * detected.
     */
    private RealnameVerifyActivity target;

    /**
     * Views carrying a click listener, kept only so unbind can remove it; each listener refers to
     * the activity, so leaving them attached keeps it reachable from the views.
     */
    private View scsfzzzIVClickView;
    private View sfzzzIVClickView;
    private View sfzzfIVClickView;
    private View nextStepClickView;

    /**
     * Must run on the main thread after the layout is inflated; each lookup throws if its id is
     * missing from source, and the quoted text names the field or method in that error.
     */
    @UiThread
    public RealnameVerifyActivity_ViewBinding(RealnameVerifyActivity target, View source) {
        this.target = target;

        target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", EditText.class);
        target.idnumberET = Utils.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumberET'", EditText.class);
        // Found untyped first because the same view serves both the field and the click handler;
        // castView then checks that it really is an ImageView.
        View scsfzzzIVView = Utils.findRequiredView(source, R.id.scsfzzz, "field 'scsfzzzIV' and method 'toSelectSC'");
        target.scsfzzzIV = Utils.castView(scsfzzzIVView, R.id.scsfzzz, "field 'scsfzzzIV'", ImageView.class);
        scsfzzzIVClickView = scsfzzzIVView;
        scsfzzzIVView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toSelectSC();
            }
        });


        View sfzzzIVView = Utils.findRequiredView(source, R.id.sfzzz, "field 'sfzzzIV' and method 'toSfzzzIV'");
        target.sfzzzIV = Utils.castView(sfzzzIVView, R.id.sfzzz, "field 'sfzzzIV'", ImageView.class);
        sfzzzIVClickView = sfzzzIVView;
        sfzzzIVView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toSfzzzIV();
            }
        });


        View sfzzfIVView = Utils.findRequiredView(source, R.id.sfzzf, "field 'sfzzfIV' and method 'toSfzzfIV'");
        target.sfzzfIV = Utils.castView(sfzzfIVView, R.id.sfzzf, "field 'sfzzfIV'", ImageView.class);
        sfzzfIVClickView = sfzzfIVView;
        sfzzfIVView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toSfzzfIV();
            }
        });


        View nextStepView = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStepTV' and method 'toNextStep'");
        target.nextStepTV = Utils.castView(nextStepView, R.id.nextStep, "field 'nextStepTV'", TextView.class);
        nextStepClickView = nextStepView;
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toNextStep();
            }
        });


    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads and clears target before any other step, so a repeated call fails at once instead
        // of clearing fields twice.
        RealnameVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameET = null;
        target.idnumberET = null;
        target.scsfzzzIV = null;
        target.sfzzzIV = null;
        target.sfzzfIV = null;
        target.nextStepTV = null;

        // Removing the listeners drops their hold on the activity captured by the constructor;
        // nulling this class's fields alone would not.
        scsfzzzIVClickView.setOnClickListener(null);
        scsfzzzIVClickView = null;
        sfzzzIVClickView.setOnClickListener(null);
        sfzzzIVClickView = null;
        sfzzfIVClickView.setOnClickListener(null);
        sfzzfIVClickView = null;
        nextStepClickView.setOnClickListener(null);
        nextStepClickView = null;
    }

}
