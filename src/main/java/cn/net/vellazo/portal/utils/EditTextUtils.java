/*
 * Installs InputFilters on an EditText that strip spaces or reject special characters as text is
 * typed or pasted.
 */
package cn.net.vellazo.portal.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制输入辅助类
 */
public class EditTextUtils {

    /**
     * 禁止输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
                // Spaces are dropped from every insertion, typed or pasted. Returning null keeps
                // the input unchanged.
                String text = charSequence.subSequence(start, end).toString();
                if (text.contains(" ")) {// 空格
                    return text.replace(" ", "");
                }
                return null;
            }
        };
        // setFilters replaces every filter already on the view, including a maxLength set in
        // layout XML.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 禁止输入空格，但有最大长度限制
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int maxLen) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
                String text = charSequence.subSequence(start, end).toString();
                if (text.contains(" ")) {// 空格
                    return text.replace(" ", "");
                }
                return null;
            }
        };
        // Filters run in array order, so the length limit counts the text after its spaces are
        // removed.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLen)});
    }

    /**
     * 禁止输入特殊字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        // Unlike the space filters, this one scans the whole source rather than only the
        // start..end slice.
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // The class covers ASCII and full-width punctuation plus the space; letters,
                // digits, '-' and '_' pass.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // One match rejects the whole insertion, not just the matching character: pasting
                // "ab!" inserts nothing.
                if (matcher.find()) return "";
                else return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }


}
