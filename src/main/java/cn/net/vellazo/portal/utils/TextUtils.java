/*
 * Builds one styled string from two pieces of text, each coloured with its own foreground span.
 */
package cn.net.vellazo.portal.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextUtils {


    /**
     * 两段文字分别着色后拼接
     *
     * @param text1
     * @param color1
     * @param text2
     * @param color2
     * @return
     */

    public static SpannableStringBuilder getTextTwoColor(String text1 , int color1, String text2 , int color2) {
        String source = text1 + text2;
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color1);
        // The spans split at text1.length(): for "ab" and "cde", color1 covers indices 0–1 and
        // color2 covers 2–4. text1 must not be null, since the concatenation accepts null but
        // text1.length() throws.
        builder.setSpan(redSpan, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(color2);
        builder.setSpan(whiteSpan, text1.length(), source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
