/*
 * Shows a centered dialog where the user types a new circle name and watches a remaining-character
 * counter that starts at 40. Confirming passes the typed text to the caller's
 * StringResultCallback. The four view fields are assigned by AddCircleDialog_ViewBinding, which
 * also routes the close and confirm clicks to clickDismiss and onViewClicked. initContent reads
 * tvTextSize and the edit text, so those fields must be bound before it runs.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseCenterDialog;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.module.newcircle.listener.StringResultCallback;

public class AddCircleDialog extends BaseCenterDialog {
    RelativeLayout rlNewAddCircleDialogClose;
    EditText editTextNewCircleAddDialog;
    TextView tvNewAddCircleDialogConfirm;
    TextView tvTextSize;

    private StringResultCallback callback;

    public AddCircleDialog(@NonNull Context context, StringResultCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Package-private so the binding class can call it when the close area is tapped.
     */
    void clickDismiss() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_cirlce;
    }

    @Override
    protected void initContent() {
        int max = 40;
        // Shows the full allowance before any typing; max is only used here.
        tvTextSize.setText(String.format(mContext.getResources().getString(R.string.text_number_limits), String.valueOf(max)));
        editTextNewCircleAddDialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int strLength = s.length();
                // Remaining count is 40 minus the current length, so 12 typed characters show 28.
                // The literal 40 is separate from max above, so changing the limit means updating
                // both places.
                tvTextSize.setText(String.format(mContext.getResources().getString(R.string.text_number_limits), String.valueOf(40 - strLength)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // The dialog has no presenter.
        return null;
    }

    public void onViewClicked() {
        // Passes the text exactly as typed, untrimmed and possibly empty, and does not dismiss the
        // dialog; closing is left to the caller.
        callback.onResult(String.valueOf(editTextNewCircleAddDialog.getText()));
    }
}
