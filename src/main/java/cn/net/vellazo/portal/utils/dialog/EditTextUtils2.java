package cn.net.vellazo.portal.utils.dialog;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止输入空格, 并限制最大长度
 */
public class EditTextUtils2 extends InputFilter.LengthFilter {

    public EditTextUtils2(int maxLen) {
        super(maxLen);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".equals(source.toString())) {
            return "";
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
