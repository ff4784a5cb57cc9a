/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A message with up to two buttons. A colour of -99999999 or a size of -1E08F keeps the default. */
public class EasyAlertDialog extends Dialog {
    public static final int NO_TEXT_COLOR = -99999999;
    public static final float NO_TEXT_SIZE = -1E08F;

    private final LinearLayout root;
    private final TextView messageView;
    private final LinearLayout buttons;

    public EasyAlertDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        messageView = new TextView(context);
        root.addView(messageView);
        buttons = new LinearLayout(context);
        root.addView(buttons);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(root);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void addNegativeButton(CharSequence text, int color, float size, View.OnClickListener listener) {
        addButton(text, color, size, listener, 0);
    }

    public void addPositiveButton(CharSequence text, int color, float size, View.OnClickListener listener) {
        addButton(text, color, size, listener, buttons.getChildCount());
    }

    private void addButton(CharSequence text, int color, float size, View.OnClickListener listener, int index) {
        Button button = new Button(getContext());
        button.setText(text);
        if (color != NO_TEXT_COLOR) {
            button.setTextColor(color);
        }
        if (size != NO_TEXT_SIZE) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        button.setOnClickListener(listener);
        buttons.addView(button, index, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
