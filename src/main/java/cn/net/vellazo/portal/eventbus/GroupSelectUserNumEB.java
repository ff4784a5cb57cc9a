/*
 * Immutable message carrying one count, which receivers read back through getNum.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 群组选人接口
 */
public class GroupSelectUserNumEB {
    private int num;


    public GroupSelectUserNumEB(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
