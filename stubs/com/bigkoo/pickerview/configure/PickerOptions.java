/* Stand-in for Android-PickerView 4.x (contrarywind, com.bigkoo.pickerview; not served by Maven Central): only what the app calls. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/** Settings a builder collects for its picker view. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public Integer textColorCancel;
    public Integer textColorConfirm;
    public boolean isCenterLabel = true;
    public String label1 = "";
    public String label2 = "";
    public boolean[] type = {true, true, true, false, false, false};
}
