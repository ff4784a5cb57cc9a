package cn.net.vellazo.portal.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class Utils {

    private static long lastClickTime;

    public static boolean checkListNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static String getText(String text) {
        return text == null ? "" : text;
    }

    /**
     * 关闭 PopupWindow 或 Dialog
     */
    public static void closeDialog(Object dialog) {
        if (dialog instanceof PopupWindow && ((PopupWindow) dialog).isShowing()) {
            ((PopupWindow) dialog).dismiss();
        } else if (dialog instanceof Dialog && ((Dialog) dialog).isShowing()) {
            ((Dialog) dialog).dismiss();
        }
    }

    /**
     * 500ms 内的重复点击返回 true
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void hideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 校验输入: 0 昵称, 1 名称, 3 真实姓名, 4 身份证号, 5 简介, 6 关键词; 不合法时提示并返回 false
     */
    public static boolean isPatternMatch(Context context, String text, int type) {
        String regex;
        String tip;
        switch (type) {
            case 0:
            case 1:
                regex = "^[\\u4e00-\\u9fa5a-zA-Z0-9_\\-]+$";
                tip = "只能包含中文、字母、数字、下划线";
                break;
            case 3:
                regex = "^[\\u4e00-\\u9fa5·]{2,20}$";
                tip = "请输入正确的姓名";
                break;
            case 4:
                regex = "^(\\d{15}|\\d{17}[\\dXx])$";
                tip = "请输入正确的身份证号";
                break;
            default:
                if (isContainsEmoji(text)) {
                    ToastUtil.showToast(context, "不能包含表情");
                    return false;
                }
                return true;
        }
        if (text == null || !Pattern.matches(regex, text)) {
            ToastUtil.showToast(context, tip);
            return false;
        }
        return true;
    }

    /**
     * 两个时间戳(毫秒)之间的秒数
     */
    public static int getTimeM(long start, long end) {
        return (int) ((end - start) / 1000);
    }

    /**
     * 分转元
     */
    public static String changeF2Y(int fen) {
        return BigDecimal.valueOf(fen).divide(new BigDecimal(100)).toString();
    }

    public static boolean isNumber(String text) {
        return !TextUtils.isEmpty(text) && Pattern.matches("^-?\\d+$", text);
    }

    /**
     * @param day yyyyMMdd
     */
    public static boolean isToday(String day) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()).equals(day);
    }

    /**
     * 数字转中文大写, 如 12 -> 十二
     */
    public static String number2Upercase(int number) {
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (number < 10) {
            return number < 0 ? String.valueOf(number) : digits[number];
        }
        if (number < 100) {
            return (number / 10 == 1 ? "" : digits[number / 10]) + "十" + (number % 10 == 0 ? "" : digits[number % 10]);
        }
        return String.valueOf(number);
    }

    public static int strParseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isContainsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            int type = Character.getType(text.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }
}
