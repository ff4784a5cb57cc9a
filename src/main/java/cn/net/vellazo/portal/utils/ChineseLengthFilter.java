package cn.net.vellazo.portal.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class ChineseLengthFilter {
    //返回字符长度，非单字节字符按两个计算
    public static int getCharacterNum(String content) {
        if (null == content || "".equals(content)) {
            return 0;
        } else {
            return content.length() + getChineseNum(content);
        }
    }

    /**
     * A char counts as wide when a round trip through byte changes it, which is any value above
     * 127. Example: "ab中" has length 3 plus 1 wide, so getCharacterNum gives 4.
     */
    public static int getChineseNum(String context) {

        int chineseNum = 0;

        char[] temp = context.toCharArray();//将字符串转化为字符数组

        for (int i = 0; i < temp.length; i++) {

            if ((char) (byte) temp[i] != temp[i]) {//非单字节字符按中文计

                chineseNum++;

            }

        }

        return chineseNum;

    }
    /**
     * Rejects the whole insertion when the weighted total would exceed max_length; it never trims
     * it. Example with max 10 and dest "中文中文" (8): "a" gives 9 and is accepted, "中a" gives 11 and
     * is refused. dest is counted without the range being replaced.
     */
    public static void lengthFilter(EditText editText, final int max_length) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_length) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                    int dstart, int dend) {
                int destlength = getCharacterNum(dest.toString())
                        - getCharacterNum(dest.subSequence(dstart, dend).toString());
                int sourcelength = getCharacterNum(source.toString());
                if (destlength + sourcelength > max_length) {
                    return "";
                }
                return source;
            }
        }});
    }
}
