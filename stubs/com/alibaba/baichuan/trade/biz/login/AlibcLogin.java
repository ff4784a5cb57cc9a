/* Stand-in for the Alibaba Baichuan trade SDK (not served by Maven Central): lets the code run; never signs in to Taobao. */
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

/** Taobao sign-in; the stand-in never signs in, so the session stays empty. */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    /** Refuses with 10004, a failure code the app's login callbacks handle (10003 and 10004). */
    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(10004, "淘宝登录不可用");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0, null, null);
    }
}
