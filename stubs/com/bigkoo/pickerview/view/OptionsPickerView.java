/* Stand-in for Android-PickerView 4.x (contrarywind, com.bigkoo.pickerview; not served by Maven Central): only what the app calls. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/** One or two linked wheels of options; submit reports the picked indexes. */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private int option1;
    private int option2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items == null ? new ArrayList<>() : options1Items;
        options2 = options2Items;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    private String[] texts(List<T> items, String label) {
        String[] texts = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = label == null || label.isEmpty() ? text : text + label;
        }
        return texts;
    }

    private List<T> second(int first) {
        return options2 == null || first >= options2.size() ? null : options2.get(first);
    }

    @Override
    protected NumberPicker[] createWheels() {
        NumberPicker first = wheel(context, texts(options1, mPickerOptions.label1), option1);
        if (options2 == null) {
            return new NumberPicker[]{first};
        }
        NumberPicker[] wheels = {first, wheel(context, texts(second(first.getValue()), mPickerOptions.label2), option2)};
        first.setOnValueChangedListener((picker, oldVal, newVal) -> {
            String[] values = texts(second(newVal), mPickerOptions.label2);
            wheels[1].setDisplayedValues(null);
            wheels[1].setMinValue(0);
            wheels[1].setMaxValue(Math.max(0, values.length - 1));
            wheels[1].setDisplayedValues(values.length == 0 ? null : values);
            wheels[1].setValue(0);
        });
        return wheels;
    }

    @Override
    protected void onSubmit(NumberPicker[] wheels) {
        if (mPickerOptions.optionsSelectListener != null && !options1.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels.length > 1 ? wheels[1].getValue() : 0, 0, null);
        }
    }
}
