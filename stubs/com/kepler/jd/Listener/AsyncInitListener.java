/* Stand-in for the JD Kepler SDK (not served by Maven Central): lets the code run; there is no JD app here. */
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
