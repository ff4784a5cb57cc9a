/* Stand-in for Android-PickerView's WheelView 4.x (contrarywind; not served by Maven Central): only what the app calls. */
package com.contrarywind.interfaces;

/** An item of a picker wheel that gives its own text. */
public interface IPickerViewData {
    String getPickerViewText();
}
