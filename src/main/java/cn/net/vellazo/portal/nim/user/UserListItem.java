/*
 * Wraps one row of the mixed user list. Exactly one payload is set, according to the constructor
 * used: a label text, a searched user (listItem), or a user with their posts (goodItem). The
 * itemType passed in picks the layout in UserListAdapter, so it must match that payload, because
 * nothing here checks it.
 */
package cn.net.vellazo.portal.nim.user;

import cn.net.vellazo.portal.bean.UserListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserListItem implements MultiItemEntity {

    public static final int LABEL = 0;
    public static final int SEARCH_USER = 1;
    public static final int USERS_TOPICS = 2;
    /**
     * Returned by getItemType, which the multi-type adapter uses to choose a layout and a convert
     * branch.
     */
    public int itemType;
    public UserListBean.GoodListBean goodItem;
    public UserListBean.ListBeanX listItem;
    public String text;

    public UserListItem(int itemType, UserListBean.GoodListBean goodItem) {
        this.itemType = itemType;
        this.goodItem = goodItem;
    }

    public UserListItem(int itemType, UserListBean.ListBeanX listItem) {
        this.itemType = itemType;
        this.listItem = listItem;
    }

    public UserListItem(int itemType, String text) {
        this.itemType = itemType;
        this.text = text;
    }

    /**
     * Kept per item so the value belongs to this entry and not to a recycled row view.
     */
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
