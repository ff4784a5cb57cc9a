/*
 * Names the publish tabs, each with a key and a display description; value maps a key back to a
 * tab.
 */
package cn.net.vellazo.portal.module.publish;

public enum PublishTab {
    main("main", "首页"),
    topic("topic", "话题页面"),
    circle("circle", "圈子");

    private String tab;
    private String desc;

    PublishTab(String key, String desc) {
        this.tab = key;
        this.desc = desc;
    }


    /**
     * Matches the constant name, not the tab field; for example "topic" gives topic, while an
     * unknown or null key gives main.
     */
    public static PublishTab value(String key) {
        for (PublishTab tab : values()) {
            if (tab.toString().equals(key)) {
                return tab;
            }
        }
        return PublishTab.main;
    }


    public String getDesc() {
        return desc;
    }

    public String getTab() {
        return tab;
    }
}
