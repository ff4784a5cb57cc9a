/*
 * Holds one int, is_private, stored and returned with no range check.
 */
package cn.net.vellazo.portal.bean;

public class MineIssueUpdatePostPubOrPriBean {

    private int is_private;


    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }
}
