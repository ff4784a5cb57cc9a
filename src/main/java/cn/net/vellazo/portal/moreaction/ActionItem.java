/*
 * Fixed set of menu entries for the more-action dialog, each carrying a label, a color resource
 * and an icon resource, where 0 means no icon.
 */
package cn.net.vellazo.portal.moreaction;

import cn.net.vellazo.portal.R;

public enum ActionItem {

    TOP("置顶", R.color.black, 0),
    TOP_CANCEL("取消置顶", R.color.black, 0),
    ATTENTION_CANCEL("取消关注", R.color.black, 0),
    DELETE("删除", R.color.red, 0),
    CANCEL("取消", R.color.color_999999, 0),
    PUBLISH_RICH_TEXT("发布长文", R.color.color_333333, R.drawable.ic_rth_paper_airplane),
    PUBLISH_ASK("发布问答", R.color.color_333333, R.drawable.ic_rth_ask);

    private String itemName;
    private int itemColorId;
    private int iconId;

    ActionItem(String itemName, int itemColorId, int iconId) {
        this.itemName = itemName;
        this.itemColorId = itemColorId;
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getItemColorId() {
        return itemColorId;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * The setters change the shared enum constant itself, so any new value is seen by every later
     * use of that constant in the process.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setItemColorId(int itemColorId) {
        this.itemColorId = itemColorId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

}
