/* Stand-in for Android-PickerView 4.x (contrarywind, com.bigkoo.pickerview; not served by Maven Central): only what the app calls. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

/** A dialog of wheels with cancel and submit buttons; submit hands the wheels' values to onSubmit. */
public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
    }

    protected abstract NumberPicker[] createWheels();

    protected abstract void onSubmit(NumberPicker[] wheels);

    public void show() {
        NumberPicker[] wheels = createWheels();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (NumberPicker wheel : wheels) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(mPickerOptions.textContentCancel, null)
                .setPositiveButton(mPickerOptions.textContentConfirm, (d, which) -> onSubmit(wheels))
                .create();
        dialog.show();
        if (mPickerOptions.textColorCancel != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mPickerOptions.textColorCancel);
        }
        if (mPickerOptions.textColorConfirm != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mPickerOptions.textColorConfirm);
        }
    }

    protected static NumberPicker wheel(Context context, String[] values, int selected) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? null : values);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        return picker;
    }
}
