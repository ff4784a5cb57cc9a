/*
 * Holds the logged-in user for the whole process, backed by Cfsp. getUser returns the cached bean;
 * when nothing is cached, it parses the JSON stored under "USERINFO" and caches the result.
 * saveUser updates both the cache and the stored JSON. getUserId, getToken2 and isLogin all build
 * on getUser. The token, phone and exit-circle values live under separate keys and are read with
 * an empty-string default.
 */
package cn.net.vellazo.portal.session;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

public class UserSession {

    private static UserBean currentUser;

    /**
     * Clears all stored values and drops the cache, so getUser cannot return the old user. The
     * token key is written last.
     */
    public static void logout(Context context) {
        Cfsp.getInstance().removeAll();
        currentUser = null;
        saveUserToken(null);
    }

    public static void saveUser(UserBean user) {
        currentUser = user;
        Cfsp.getInstance().putString("USERINFO", JsonUtils.toJson(user));
    }

    public static void saveExitCircle(String exitCircle) {
        Cfsp.getInstance().putString("exit_circle", exitCircle);
    }

    public static String getExitCircle() {
        return Cfsp.getInstance().getString("exit_circle", "");
    }

    public static void saveUserToken(String userToken) {
        Cfsp.getInstance().putString("nim_uc_userToken", userToken);
    }

    public static String getUserToken() {
        return Cfsp.getInstance().getString("nim_uc_userToken", "");
    }

    public static void saveUserPhone(String phone) {
        Cfsp.getInstance().putString("USER_PHONE", phone);
    }

    public static String getUserPhone() {
        return Cfsp.getInstance().getString("USER_PHONE", "");
    }

    /**
     * Returns 0 when no user is cached or stored.
     */
    public static long getUserId() {
        return getUser() == null ? 0 : getUser().getId();
    }

    public static UserBean getUser() {
        if (currentUser != null) {
            return currentUser;
        }
        String result = Cfsp.getInstance().getString("USERINFO");
        if (!TextUtils.isEmpty(result)) {
            currentUser = JsonUtils.fromJson(result, UserBean.class);
            return currentUser;
        }
        return null;
    }

    public static String getToken2() {
        return getUser() == null ? "" : getUser().getToken();
    }

    /**
     * Login depends on the token inside the user bean, not on getUserToken. A stored user with an
     * empty token counts as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken2());
    }
}
