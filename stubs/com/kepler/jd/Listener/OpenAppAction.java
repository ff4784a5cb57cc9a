/* Stand-in for the JD Kepler SDK (not served by Maven Central): lets the code run; there is no JD app here. */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    /** 3: the JD app is not installed, so the url is left to the caller. */
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status, String url);
}
