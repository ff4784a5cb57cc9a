/* Stand-in for Umeng push: com.umeng.umsdk:push 6.0.1, the only version served, can't load here: 161 of its
 * 300 class files of version 51 carry no stack-map frames (made for Android's dex alone), and the JVM refuses
 * them (VerifyError "Expecting a stackmap frame at branch target 31" in PushAgent.setDisplayNotificationNumber,
 * from PushAgent.getInstance). Records what it is given; no push service delivers messages here. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    /** What a tap on the notification does: one of the NOTIFICATION_GO_* values. */
    public String after_open = NOTIFICATION_GO_APP;
    public String custom;
    public Map<String, String> extra = new HashMap<>();
}
