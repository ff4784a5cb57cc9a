package cn.net.vellazo.portal.utils.dialog;

import android.text.Editable;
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
        String text = source.subSequence(start, end).toString();
        // Typed or pasted text (dest is the field's Editable) loses its spaces; setText keeps them.
        if (dest instanceof Editable && text.contains(" ")) {
            String kept = text.replace(" ", "");
            CharSequence out = super.filter(kept, 0, kept.length(), dest, dstart, dend);
            return out != null ? out : kept;
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
