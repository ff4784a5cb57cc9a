/*
 * Counterpart to HisFansBottomBean that holds HisFansBean.MutualFansListBean entries and also a
 * userId; all members are plain stored fields.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class HisFansTopBean implements IViewItem {
    private String title;
    private int concernNum;
    /**
     * An int that is 0 until setUserId runs; it is not checked against the entries in userList.
     */
    private int userId;
    private List<HisFansBean.MutualFansListBean> userList;

    public int getConcernNum() {
        return concernNum;
    }

    public void setConcernNum(int concernNum) {
        this.concernNum = concernNum;
    }

    /**
     * Returns the same 0 as HisFansBottomBean, so the type value does not separate top items from
     * bottom items.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public List<HisFansBean.MutualFansListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<HisFansBean.MutualFansListBean> userList) {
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
