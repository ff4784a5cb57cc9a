/* Stand-in for the Alibaba Baichuan trade SDK (not served by Maven Central): lets the code run; never signs in to Taobao. */
package com.ali.auth.third.core.model;

public class Session {
    public String userid;
    public String nick;
}
