/*
 * Builds a table once, when the class loads, that maps each NetworkType constant's ordinal to a
 * fixed case number from 1 to 7. Code can then branch on these numbers whatever order the enum
 * declares its constants in.
 */
package com.youzan.mobile.growinganalytics;

public final class NetworkTypeSwitchMap {
    // Maps NetworkType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$youzan$mobile$growinganalytics$NetworkType = new int[NetworkType.values().length];

    static {
        // The array is sized from NetworkType.values(), so any constant not assigned below keeps
        // the default value 0.
        $SwitchMap$com$youzan$mobile$growinganalytics$NetworkType[NetworkType.WIFI.ordinal()] = 1;
        $SwitchMap$com$youzan$mobile$growinganalytics$NetworkType[NetworkType.MOBILE_2G.ordinal()] = 2;
        $SwitchMap$com$youzan$mobile$growinganalytics$NetworkType[NetworkType.MOBILE_3G.ordinal()] = 3;
        $SwitchMap$com$youzan$mobile$growinganalytics$NetworkType[NetworkType.MOBILE_4G.ordinal()] = 4;
        $SwitchMap$com$youzan$mobile$growinganalytics$NetworkType[NetworkType.MOBILE.ordinal()] = 5;
        $SwitchMap$com$youzan$mobile$growinganalytics$NetworkType[NetworkType.UNKNOWN.ordinal()] = 6;
        $SwitchMap$com$youzan$mobile$growinganalytics$NetworkType[NetworkType.NO_PERMISSION.ordinal()] = 7;
    }
}
