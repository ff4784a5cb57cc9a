/*
 * Carries one public, mutable int index. The constructor performs no range check.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 切换shop子Tab
 */
public class MainShopTabSelectedEB {
    public int index;
    public MainShopTabSelectedEB(int index) {
        this.index = index;
    }
}
