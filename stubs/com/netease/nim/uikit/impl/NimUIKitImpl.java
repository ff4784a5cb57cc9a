/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKitImpl {
    /** The circle whose chat is opened next, and whether the user owns it (set by the app). */
    public static int circleId;
    public static boolean isCircleOwner;

    static Context context;
    static String account;
    static LocationProvider locationProvider;
    static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The view holder registered for this attachment class, or null. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(MsgAttachment attachment) {
        return attachment == null ? null : viewHolders.get(attachment.getClass());
    }
}
