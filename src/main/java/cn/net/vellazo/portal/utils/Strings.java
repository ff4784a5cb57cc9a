package cn.net.vellazo.portal.utils;

import java.util.regex.Pattern;

public class Strings {

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isUrl(String text) {
        return text != null && Pattern.matches("^(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?$", text.trim());
    }
}
