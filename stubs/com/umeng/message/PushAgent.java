/* Stand-in for Umeng push: com.umeng.umsdk:push 6.0.1, the only version served, can't load here: 161 of its
 * 300 class files of version 51 carry no stack-map frames (made for Android's dex alone), and the JVM refuses
 * them (VerifyError "Expecting a stackmap frame at branch target 31" in PushAgent.setDisplayNotificationNumber,
 * from PushAgent.getInstance). Records what it is given; no push arrives here. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.tag.TagManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushAgent {
    private static final String TAG = "UmengPush";
    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();
    private final Map<String, String> aliases = new LinkedHashMap<>();
    private IUmengRegisterCallback registerCallback;
    private UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Kept; the device token never comes, as there is no push service to hand one out. */
    public void register(IUmengRegisterCallback callback) {
        registerCallback = callback;
        Log.d(TAG, "register");
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** The handler a tapped notification goes to (the app's, once set). */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void onAppStart() {
        Log.d(TAG, "onAppStart");
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.put(type, alias);
        Log.d(TAG, "alias " + aliases);
        callBack.onMessage(true, alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed = alias.equals(aliases.get(type));
        if (removed) {
            aliases.remove(type);
        }
        Log.d(TAG, "alias " + aliases);
        callBack.onMessage(removed, alias);
    }
}
