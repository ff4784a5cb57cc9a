package cn.net.vellazo.portal.nim;

public class StringUtil {

    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }
}
