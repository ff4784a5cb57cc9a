/*
 * Holds one public int index, with no bounds validation.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * TabLayout切换
 */
public class MainTabSelectedEB {
    public int index;
    public MainTabSelectedEB(int index) {
        this.index = index;
    }
}
