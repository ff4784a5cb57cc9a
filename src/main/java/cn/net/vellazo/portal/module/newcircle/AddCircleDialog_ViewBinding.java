/*
 * Connects an AddCircleDialog to its inflated layout. The constructor finds each required view by
 * id inside the source view, casts it into the dialog's package-private fields, and attaches
 * debounced click listeners: the close area calls clickDismiss and the confirm text calls
 * onViewClicked. unbind reverses all of this exactly once, nulling the dialog's fields and
 * detaching both listeners. The target reference doubles as the "already unbound" flag.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class AddCircleDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private AddCircleDialog target;

    /**
     * Kept only so unbind can detach the listeners from these views.
     */
    private View viewClose;
    private View viewConfirm;

    @UiThread
    public AddCircleDialog_ViewBinding(AddCircleDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.rlNewAddCircleDialogClose, "field 'rlNewAddCircleDialogClose' and method 'clickDismiss'");
        target.rlNewAddCircleDialogClose = Utils.castView(view, R.id.rlNewAddCircleDialogClose, "field 'rlNewAddCircleDialogClose'", RelativeLayout.class);
        viewClose = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a double tap does not dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDismiss();
            }
        });
        target.editTextNewCircleAddDialog = Utils.findRequiredViewAsType(source, R.id.editTextNewCircleAddDialog, "field 'editTextNewCircleAddDialog'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvNewAddCircleDialogConfirm, "field 'tvNewAddCircleDialogConfirm' and method 'onViewClicked'");
        target.tvNewAddCircleDialogConfirm = Utils.castView(view, R.id.tvNewAddCircleDialogConfirm, "field 'tvNewAddCircleDialogConfirm'", TextView.class);
        viewConfirm = view;
        // The same debouncing keeps a double tap from delivering the text to the callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tvTextSize, "field 'tvTextSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCircleDialog target = this.target;
        // Calling unbind a second time fails here instead of hitting nulls below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNewAddCircleDialogClose = null;
        target.editTextNewCircleAddDialog = null;
        target.tvNewAddCircleDialogConfirm = null;
        target.tvTextSize = null;

        // Detaching the listeners drops their references to the dialog so the views no longer hold
        // it.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
