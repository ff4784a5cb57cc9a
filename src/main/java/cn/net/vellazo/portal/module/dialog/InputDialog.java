/*
 * Builds a text-entry dialog from the dialog_reply layout and passes confirmed text to an
 * InputConfirmListener. The constructor does all the setup: title, hint, optional starting text
 * and length filter. It then wires the ensure button, plus a watcher that enables the button only
 * while the trimmed text is non-empty. Callers then call show(). The click handler never dismisses
 * the dialog, so the caller closes it through getDialog().
 */
package cn.net.vellazo.portal.module.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.EditTextFilter;

public class InputDialog{

    private EditText editText;
    private AlertDialog dialog;

    public InputDialog(final Context context, final int patternType,
                       String originalString, String title, int textMaxSize,String hint,
                       final InputConfirmListener listener) {


        View mDialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_reply, null, false);

        dialog = new AlertDialog.Builder(context).setView(mDialogView).create();


        TextView tapTitleView = (TextView) mDialogView.findViewById(R.id.tv_title);
        tapTitleView.setText(title);

        editText = (EditText) mDialogView.findViewById(R.id.et_reply);

        editText.setHint(hint);

        // A null original leaves the field empty. Otherwise the cursor goes after the last
        // character, so "abc" puts it at index 3.
        if (originalString!=null) {
            editText.setText(originalString);
            editText.setSelection(originalString.length());

        }

        // A limit of 0 or less installs no filter. setFilters replaces any filters the layout
        // declared rather than adding to them.
        if (textMaxSize>0){

            editText.setFilters(new InputFilter[]{new EditTextFilter(textMaxSize)});

        }


        final Button ensureButton = (Button) mDialogView.findViewById(R.id.btn_ensure);

        ensureButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String string = editText.getText().toString();


                // Validation sees the untrimmed text, but the listener gets it trimmed: "  hi " is
                // checked as typed and delivered as "hi". A failed match just returns and leaves
                // the dialog open.
                if (!Utils.isPatternMatch(context,string, patternType)){
                    return;
                }

                listener.onConfirm(string.trim());
            }
        });

        // The watcher is added after the starting text is set, so that text does not trigger it.
        // Until the first edit, the button's enabled state comes from the layout.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Whitespace-only input such as "   " trims to empty and disables the button. The
                // text colour switches together with the enabled state.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {

                    ensureButton.setEnabled(false);
                    ensureButton.setTextColor(Color.parseColor("#ffebf7fa"));

                }else {
                    ensureButton.setEnabled(true);
                    ensureButton.setTextColor(Color.parseColor("#00b4b4"));

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Does nothing when no dialog exists. The window is sized to full width and content height
     * only after show() has run.
     */
    public void show(){
        if (dialog!=null){
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }

    }


    /**
     * Receives the trimmed text once it has passed the pattern check.
     */
    public interface InputConfirmListener{

        void onConfirm(String string);

    }

}
