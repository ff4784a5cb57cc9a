/* Stand-in for Android-PickerView 4.x (contrarywind, com.bigkoo.pickerview; not served by Maven Central): only what the app calls. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Wheels for the fields switched on by the type (year, month, day, hour, minute, second). */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    private static int min(int field) {
        return field == Calendar.YEAR ? 1900 : field == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int max(int field) {
        return field == Calendar.YEAR ? 2100 : date.getActualMaximum(field);
    }

    @Override
    protected NumberPicker[] createWheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        for (int i = 0; i < FIELDS.length; i++) {
            if (mPickerOptions.type[i]) {
                int field = FIELDS[i];
                NumberPicker wheel = new NumberPicker(context);
                wheel.setMinValue(min(field));
                wheel.setMaxValue(max(field));
                wheel.setValue(date.get(field));
                if (field == Calendar.MONTH) {
                    wheel.setFormatter(value -> String.valueOf(value + 1));
                }
                wheel.setTag(field);
                wheels.add(wheel);
            }
        }
        return wheels.toArray(new NumberPicker[0]);
    }

    @Override
    protected void onSubmit(NumberPicker[] wheels) {
        Calendar picked = (Calendar) date.clone();
        for (NumberPicker wheel : wheels) {
            int field = (Integer) wheel.getTag();
            if (field == Calendar.DAY_OF_MONTH) {
                picked.set(field, Math.min(wheel.getValue(), picked.getActualMaximum(field)));
            } else {
                picked.set(field, wheel.getValue());
            }
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
