package cn.net.vellazo.portal.eventbus;

/**
 * 刷新按钮点击后的回调
 */
public class MainRefreshEB {
    public boolean isRefreshVisible;
    public int tabIndex;
    /**
     * Public mutable fields; tabIndex is not range-checked against any tab count.
     */
    public MainRefreshEB(boolean isRefreshVisible, int tabIndex) {
        this.isRefreshVisible = isRefreshVisible;
        this.tabIndex = tabIndex;
    }
}
