/* Stand-in for Umeng push: com.umeng.umsdk:push 6.0.1, the only version served, can't load here: 161 of its
 * 300 class files of version 51 carry no stack-map frames (made for Android's dex alone), and the JVM refuses
 * them (VerifyError "Expecting a stackmap frame at branch target 31" in PushAgent.setDisplayNotificationNumber,
 * from PushAgent.getInstance). Records what it is given; no push arrives here. */
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public String status;
    }
}
