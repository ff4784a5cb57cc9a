package cn.net.vellazo.portal.utils.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import cn.net.vellazo.portal.utils.ChineseLengthFilter;

/**
 * 长度限制, 非单字节字符按两个计算; 超出时整段输入不接受
 */
public class EditTextFilter implements InputFilter {

    private final int maxLen;

    public EditTextFilter(int maxLen) {
        this.maxLen = maxLen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (ChineseLengthFilter.getCharacterNum(result) > maxLen) {
            return "";
        }
        return null;
    }
}
