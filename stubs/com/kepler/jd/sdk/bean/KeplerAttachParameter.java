/* Stand-in for the JD Kepler SDK (not served by Maven Central): lets the code run; there is no JD app here. */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
