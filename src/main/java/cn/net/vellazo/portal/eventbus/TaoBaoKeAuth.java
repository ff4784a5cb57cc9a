/*
 * Immutable message with one boolean success flag, set once and read through isSuccess.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 淘宝客授权
 */
public class TaoBaoKeAuth {

    private boolean success;

    public TaoBaoKeAuth(boolean success) {
        this.success = success;
    }


    public boolean isSuccess() {
        return success;
    }
}
