package cn.net.vellazo.portal.nim;

import com.netease.nim.uikit.impl.NimUIKitImpl;

/**
 * 云信当前账号
 */
public class NimAccountStore {

    public static void saveAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static void clear() {
        NimUIKitImpl.setAccount(null);
    }
}
