/* Stand-in for Umeng push (com.umeng.umsdk:push needs Umeng common, which Maven Central lacks): records what it is given; no push arrives here. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String custom;
    public Map<String, String> extra = new HashMap<>();
}
