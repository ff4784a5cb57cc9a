/*
 * Message carrying a login state code, meant to be one of the two constants declared here. Other
 * ints are not rejected.
 */
package cn.net.vellazo.portal.eventbus;

public class LoginStateEvent {
    public static final int USER_STATE_LOGIN = 1;
    public static final int USER_STATE_LOGOUT = 2;

    private int loginState;


    public LoginStateEvent(int loginState) {
        this.loginState = loginState;
    }

    public int getLoginState() {
        return loginState;
    }
}
