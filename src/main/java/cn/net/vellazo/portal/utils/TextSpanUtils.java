/*
 * Two text helpers: one caps a count for display, one joins two strings with a different
 * foreground colour on each part.
 */
package cn.net.vellazo.portal.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class TextSpanUtils {

    public static String unreadCountShowRule(int count) {
        // Only the upper end is capped: 150 gives "99", 7 gives "7", and a negative count is
        // returned unchanged.
        return String.valueOf(Math.min(count, 99));
    }

    public static SpannableStringBuilder getTextTwoColor(String str1, int color1, String str2, int color2){
        SpannableStringBuilder ss = new SpannableStringBuilder(str1 + str2);
        // For "Hi " and "there", color1 covers 0 to 3 and color2 covers 3 to 8.
        ss.setSpan(new ForegroundColorSpan(color1), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color2), str1.length(), (str1 + str2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
