/* Stand-in for the string helper of Alibaba anet (shipped inside Umeng push, not usable here): only what the app calls. */
package anet.channel.util;

public class StringUtils {
    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
