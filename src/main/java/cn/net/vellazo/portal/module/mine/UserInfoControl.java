package cn.net.vellazo.portal.module.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

/**
 * Static access to stored login data. The user bean is cached in memory and persisted as JSON
 * under USERINFO.
 */
public class UserInfoControl {

    private static final String USERINFO = "USERINFO";
    private static final String USER_PHONE = "USER_PHONE";
    private static final String EXIT_CIRCLE = "exit_circle";
    private static final String NIM_UC_USERTOKEN = "nim_uc_userToken";
    private static UserBean mUserBean;

    public static void saveUserInfo(UserBean userBean) {
        mUserBean = userBean;
        Cfsp.getInstance().putString(USERINFO, JsonUtils.toJson(userBean));
    }

    public static UserBean getUserInfo() {

        // The cached bean wins over storage, so a value written to USERINFO by other means is not
        // seen until the cache is reset.
        if (mUserBean != null) {
            return mUserBean;
        }

        String userJson = Cfsp.getInstance().getString(USERINFO);
        // No stored JSON means no user: this returns null, and the getters below fall back to ""
        // or 0.
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        mUserBean = JsonUtils.fromJson(userJson, UserBean.class);
        return mUserBean;
    }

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
            return 0;
        } else {
            return getUserInfo().getId();
        }
    }

    public static boolean isLogin() {
        // Login state is taken from the token alone, so a stored user with an empty token counts
        // as logged out.
        return !TextUtils.isEmpty(getUserToken());
    }

    public static void logout(Context mContext) {
        // 清空本地的用户数据
        Cfsp.getInstance().removeAll();
        // The in-memory cache must be cleared too. Otherwise getUserInfo would keep returning the
        // old user after storage is wiped.
        mUserBean = null;
        saveNimToken(null);
    }
}
