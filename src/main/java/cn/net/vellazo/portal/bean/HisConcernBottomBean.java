/*
 * Wraps a title, a count and a list of HisConcernBean.UserFollowListBean entries as a single
 * IViewItem.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

/**
 * Every instance reports item type 0, the same value the other IViewItem beans in this package return.
 */
public class HisConcernBottomBean implements IViewItem {
    private String title;
    /**
     * Stored separately from userList; nothing sets it from the list size.
     */
    private int concernNum;
    private List<HisConcernBean.UserFollowListBean> userList;


    @Override
    public int getIViewItemType() {
        return 0;
    }

    public int getConcernNum() {
        return concernNum;
    }

    public void setConcernNum(int concernNum) {
        this.concernNum = concernNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored reference, or null until setUserList runs.
     */
    public List<HisConcernBean.UserFollowListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<HisConcernBean.UserFollowListBean> userList) {
        this.userList = userList;
    }
}
