/*
 * Builds an AlertDialog around a card layout with a title, one text field carrying an
 * EditTextUtils2 filter, and cancel and confirm buttons. Confirm trims the input. Blank input
 * shows a toast and leaves the dialog open. Otherwise the text goes to InputCallback and the
 * dialog closes. Callers construct it, may adjust the field through getInputEditText, then call
 * show.
 */
package cn.net.vellazo.portal.module.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.EditTextUtils2;

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class EditTextDialog {
    /**
     * The dialog's input field; read on confirm and returned by getInputEditText.
     */
    private EditText mDialogContext;
    private AlertDialog mDialog;
    private EditTextDialog() {
    }

    public EditTextDialog(Context context, String content, String cardName, String hintStr, final InputCallback inputCallBack) {
        // Inflated with a null parent, so the root's layout params are not applied; the width is
        // set instead in show.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.circle_manager_main_act_card_dialog, null, false);
        mDialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        TextView mDialogTitle = (TextView) dialogView.findViewById(R.id.card_name);
        mDialogTitle.setText(cardName);
        mDialogContext=  (EditText)dialogView.findViewById(R.id.card_context);
        mDialogContext.setHint(hintStr);
        if(content!=null){
            mDialogContext.setText(content);
            mDialogContext.setSelection(content.length());//将光标移至文字末尾
        }
        // Replaces any filters already on the field with a single EditTextUtils2 filter.
        mDialogContext.setFilters(new InputFilter[]{new EditTextUtils2(20)});

        Button mDialogCancel = (Button) dialogView.findViewById(R.id.card_cancel);
        Button mDialogSure = (Button) dialogView.findViewById(R.id.card_sure);

        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is first reported to the crash-trail recorder with this class.
                CrashTrail.getInstance().onClickEventEnter(v, EditTextDialog.class);
                mDialog.dismiss();
            }
        });

        mDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EditTextDialog.class);
                String s = mDialogContext.getText().toString().trim();
                // Returning without dismissing keeps the dialog open so the user can correct the
                // input.
                if(Strings.isBlank(s)){
                    ToastUtil.showToast(context,"不能为空~");
                    return;
                }
                inputCallBack.receive(s.trim());
                mDialog.dismiss();
            }
        });
    }

    public EditText getInputEditText(){
        return mDialogContext;
    }

    public void show() {
        // A dialog made through the private constructor has no AlertDialog, and show then does
        // nothing.
        if (mDialog != null) {
            mDialog.show();
            Window window = mDialog.getWindow();
            // Runs after show so the full-width, wrap-height size applies to the window the dialog
            // has just set up.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Receives the trimmed, non-blank text when confirm is pressed.
     */
    public interface InputCallback {
        void receive(String content);
    }
}
