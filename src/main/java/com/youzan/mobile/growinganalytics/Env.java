/*
 * Holds an immutable snapshot of app and device environment values and turns it into a JSON object
 * with short keys through toJson. All nine fields are set once in the constructor and never
 * change. equals and hashCode both use every field, so two snapshots with the same values count as
 * the same key in hash-based collections.
 */
package com.youzan.mobile.growinganalytics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class Env {
    @NotNull
    private final String appVersion;
    @NotNull
    private final String appChannel;
    @NotNull
    private final String os;
    @NotNull
    private final String osVersion;
    @NotNull
    private final String networkType;
    @NotNull
    private final String deviceType;
    private final int screenWidth;
    private final int screenHeight;
    @NotNull
    private final String ip;

    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("av", this.appVersion);
        json.put("ac", this.appChannel);
        json.put("os", this.os);
        json.put("osv", this.osVersion);
        json.put("net", this.networkType);
        json.put("dt", this.deviceType);
        json.put("sw", this.screenWidth);
        json.put("sh", this.screenHeight);
        json.put("ip", this.ip);
        return json;
    }

    public Env(@NotNull String appVersion, @NotNull String appChannel, @NotNull String os, @NotNull String osVersion, @NotNull String networkType, @NotNull String deviceType, int screenWidth, int screenHeight, @NotNull String ip) {
        this.appVersion = appVersion;
        this.appChannel = appChannel;
        this.os = os;
        this.osVersion = osVersion;
        this.networkType = networkType;
        this.deviceType = deviceType;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "Env(appVersion=" + this.appVersion + ", appChannel=" + this.appChannel + ", os=" + this.os + ", osVersion=" + this.osVersion + ", networkType=" + this.networkType + ", deviceType=" + this.deviceType + ", screenWidth=" + this.screenWidth + ", screenHeight=" + this.screenHeight + ", ip=" + this.ip + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, adding each one and multiplying by 31, with a
        // null field counted as 0. This keeps the result consistent with equals. For example, the
        // appVersion hash ends up multiplied by 31 to the eighth power, while the ip hash is added
        // last unmultiplied.
        int result = (this.appVersion != null ? this.appVersion.hashCode() : 0) * 31;
        result = (result + (this.appChannel != null ? this.appChannel.hashCode() : 0)) * 31;
        result = (result + (this.os != null ? this.os.hashCode() : 0)) * 31;
        result = (result + (this.osVersion != null ? this.osVersion.hashCode() : 0)) * 31;
        result = (result + (this.networkType != null ? this.networkType.hashCode() : 0)) * 31;
        result = (((result + (this.deviceType != null ? this.deviceType.hashCode() : 0)) * 31 + this.screenWidth) * 31 + this.screenHeight) * 31;
        return result + (this.ip != null ? this.ip.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise the argument must be an Env, which
        // rules out null, and all nine fields must match: strings through areEqual and screen
        // sizes through ==.
        if(this != o) {
            if(o instanceof Env) {
                Env other = (Env) o;
                if(areEqual(this.appVersion, other.appVersion) && areEqual(this.appChannel, other.appChannel) && areEqual(this.os, other.os) && areEqual(this.osVersion, other.osVersion) && areEqual(this.networkType, other.networkType) && areEqual(this.deviceType, other.deviceType) && this.screenWidth == other.screenWidth && this.screenHeight == other.screenHeight && areEqual(this.ip, other.ip)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    // Null-safe equality of two values.
    private static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal, and a null against a non-null does not. Otherwise the result
        // is first.equals(second).
        return first == null ? second == null : first.equals(second);
    }
}
