/*
 * Static helpers over the stored login state. User data goes through UserSession, while the phone,
 * the exit-circle status and the NIM token are plain strings kept in Cfsp under fixed keys. The
 * token, the id and the login check come from the cached user and fall back to empty or zero when
 * none is stored.
 */
package cn.net.vellazo.portal.module.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.Cfsp;

/**
 * Static access to stored login data. The user bean is kept by UserSession (in memory and as
 * JSON under USERINFO).
 */
public class UserInfoControl {

    /**
     * These are Cfsp keys; renaming one leaves values saved under the old key unread.
     */
    private static final String USER_PHONE = "USER_PHONE";
    private static final String EXIT_CIRCLE = "exit_circle";
    private static final String NIM_UC_USERTOKEN = "nim_uc_userToken";

    public static void saveUserInfo(UserBean userBean) {
        UserSession.saveUser(userBean);
    }

    /**
     * The same cached user as UserSession, so a log-in or log-out through either class is seen by both.
     */
    public static UserBean getUserInfo() {
        return UserSession.getUser();
    }

    /**
     * With no cached user this returns "", which isLogin treats as logged out.
     */
    public static String getUserToken() {
        if (getUserInfo() == null) {
            return "";
        } else {
            return getUserInfo().getToken();
        }
    }

    public static void saveNimToken(String token) {
        Cfsp.getInstance().putString(NIM_UC_USERTOKEN, token);
    }

    public static String getNimToken() {
        return Cfsp.getInstance().getString(NIM_UC_USERTOKEN, "");
    }

    public static void savePhone(String phone) {
        Cfsp.getInstance().putString(USER_PHONE, phone);
    }

    public static String getPhone() {
        return Cfsp.getInstance().getString(USER_PHONE, "");
    }

    public static void saveExitCircleStatus(String exitStatus) {
        Cfsp.getInstance().putString(EXIT_CIRCLE, exitStatus);
    }

    public static String getExitCircleStatus() {
        return Cfsp.getInstance().getString(EXIT_CIRCLE, "");
    }

    public static long getUserId() {
        if (getUserInfo() == null) {
            // Returns 0 when no user is cached.
            return 0;
        } else {
            return getUserInfo().getId();
        }
    }

    /**
     * Counts as logged in only when the cached user has a non-empty token, so a user bean without
     * a token counts as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * Only the UserSession data is handled here; this method does not touch the Cfsp strings such
     * as the phone or the NIM token.
     */
    public static void logout(Context mContext) {
        // 清空本地的用户数据
        UserSession.logout(mContext);
    }
}
