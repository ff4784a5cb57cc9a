/*
 * Mutable message whose public fields give the refresh button's visibility and the tab index it
 * applies to.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 刷新按钮点击后的回调
 */
public class MainRefreshEB {
    public boolean isRefreshVisible;
    public int tabIndex;
    /**
     * From the home tab's feeds (tab 0).
     */
    public MainRefreshEB(boolean isRefreshVisible) {
        // Delegates with tab index 0, so MainRefreshEB(true) builds the same state as
        // MainRefreshEB(true, 0).
        this(isRefreshVisible, 0);
    }

    public MainRefreshEB(boolean isRefreshVisible, int tabIndex) {
        this.isRefreshVisible = isRefreshVisible;
        this.tabIndex = tabIndex;
    }
}
