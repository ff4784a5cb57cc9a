/*
 * Bundles a title, a count and a list of HisFansBean.FansListBean entries into one IViewItem whose
 * item type is 0.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class HisFansBottomBean implements IViewItem {
    private String title;
    /**
     * Named like the field in HisConcernBottomBean but held here beside a fan list, and stored
     * apart from that list's size.
     */
    private int concernNum;
    private List<HisFansBean.FansListBean> userList;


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

    public List<HisFansBean.FansListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<HisFansBean.FansListBean> userList) {
        this.userList = userList;
    }
}
