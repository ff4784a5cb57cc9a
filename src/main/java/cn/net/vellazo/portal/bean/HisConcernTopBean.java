/*
 * Counterpart to HisConcernBottomBean that holds HisConcernBean.AlikeFollowListBean entries
 * instead, plus a userId; all members are plain fields behind accessors.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class HisConcernTopBean implements IViewItem {
    private String title;
    private int concernNum;
    /**
     * An int that defaults to 0; it is not tied to any userId inside userList.
     */
    private int userId;
    private List<HisConcernBean.AlikeFollowListBean> userList;

    public int getConcernNum() {
        return concernNum;
    }

    public void setConcernNum(int concernNum) {
        this.concernNum = concernNum;
    }

    /**
     * Returns 0 just as HisConcernBottomBean does, so the item type alone does not tell the two
     * apart.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public List<HisConcernBean.AlikeFollowListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<HisConcernBean.AlikeFollowListBean> userList) {
        this.userList = userList;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
