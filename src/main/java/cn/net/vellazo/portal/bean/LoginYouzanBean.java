/*
 * Holds an access token plus a cookie key and value as three independent Strings. Nothing here
 * joins the key and value or checks that any of them is present.
 */
package cn.net.vellazo.portal.bean;

public class LoginYouzanBean {

    /**
     * access_token :
     * cookie_key :
     * cookie_value :
     */

    private String access_token;
    private String cookie_key;
    private String cookie_value;

    public String getAccess_token() {
        return access_token;
    }

    public String getCookie_key() {
        return cookie_key;
    }

    public String getCookie_value() {
        return cookie_value;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCookie_key(String cookie_key) {
        this.cookie_key = cookie_key;
    }

    public void setCookie_value(String cookie_value) {
        this.cookie_value = cookie_value;
    }
}
