/*
 * Fixed set of actions offered by BottomDialog, each pairing a label string with a color resource
 * id used for that row's text.
 */
package cn.net.vellazo.portal.module.playphone.dialog;

import cn.net.vellazo.portal.R;

public enum DialogItem {

    TOP("置顶", R.color.gfan_color_00B4B4),
    TOP_CANCEL("取消置顶", R.color.gfan_color_00B4B4),
    ATTENTION_CANCEL("取消关注", R.color.gfan_color_00B4B4),
    DELETE("删除", R.color.gfan_color_fe3333),
    CANCEL("取消", R.color.gfan_color_999999);

    DialogItem(String itemName, int itemColorId) {
        this.itemName = itemName;
        this.itemColorId = itemColorId;
    }

    private String itemName;
    private int itemColorId;

    public String getItemName() {
        return itemName;
    }

    /**
     * Enum constants are single shared instances, so a setter call changes the label or color for
     * every later dialog that uses that constant.
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemColorId() {
        return itemColorId;
    }

    public void setItemColorId(int itemColorId) {
        this.itemColorId = itemColorId;
    }
}
