/* Stand-in for the string helper of Alibaba anet: it ships only inside the Umeng push AAR, which can't load here
 * (see com.umeng.message.PushAgent). Only what the app calls. */
package anet.channel.util;

public class StringUtils {
    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
